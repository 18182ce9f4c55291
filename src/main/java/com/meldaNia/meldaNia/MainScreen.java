/*
 * Opens MainMenu and finishes itself at once, so this screen never stays on the back stack.
 */
package com.meldaNia.meldaNia;

import android.content.Intent;
import android.os.Bundle;

import base.BaseActivity;

public final class MainScreen extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainMenu.class));
        finish();
    }
}
