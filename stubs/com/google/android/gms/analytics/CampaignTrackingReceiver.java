// Stand-in for Google Analytics v4's CampaignTrackingReceiver (com.google.android.gms:play-services-analytics):
// records the install referrer it receives with android.util.Log and sends nothing.
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class CampaignTrackingReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("CampaignTrackingReceiver", intent.getAction() + " referrer=" + intent.getStringExtra("referrer"));
    }
}
