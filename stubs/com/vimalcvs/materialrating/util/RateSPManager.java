// Stand-in for MaterialRating's RateSPManager (com.vimalcvs:materialrating): counts launches in
// SharedPreferences and says whether to ask for a rating.
package com.vimalcvs.materialrating.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

public final class RateSPManager {

    private static final String PREFS = "material_rating";
    private static final String KEY_LAUNCH_TIMES = "launch_times";
    /** Ask from the first counted launch on (MainMenu shows the dialog on each such Back). */
    private static final int LAUNCHES_BEFORE_ASK = 1;

    private RateSPManager() {
    }

    public static void updateLaunchTimes(Context context, Bundle extraData) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        prefs.edit().putInt(KEY_LAUNCH_TIMES, prefs.getInt(KEY_LAUNCH_TIMES, 0) + 1).apply();
    }

    public static boolean canShowDialog(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return prefs.getInt(KEY_LAUNCH_TIMES, 0) >= LAUNCHES_BEFORE_ASK;
    }
}
