/*
 * A broadcast receiver that reads the ".extra.payload" string extra from each intent it receives
 * and does nothing further.
 */
package com.meldaNia.meldaNia.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SilentPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        intent.getStringExtra(".extra.payload");
    }



}
