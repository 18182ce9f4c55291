/*
 * Updates RateSPManager, then shows KegelDialogFrag only when canShowDialog allows it and no
 * fragment with the same tag is attached. The Context must be an AppCompatActivity, because the
 * fragment manager is taken by casting it.
 */
package com.meldaNia.meldaNia.kegelEndDialog;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.vimalcvs.materialrating.util.RateSPManager;

public class KegelEndDialogManager {

    public static void showRateDialog(@NonNull final Context context,
                                      Bundle extraDataBundle) {
        // This runs on every call, before canShowDialog is checked, so calls that end up showing
        // nothing still reach updateLaunchTimes.
        RateSPManager.updateLaunchTimes(context, extraDataBundle);
        final FragmentManager fragManager = getFragManager(context);

        if (RateSPManager.canShowDialog(context) && fragManager.findFragmentByTag(KegelDialogFrag.KEY) == null) {
            final KegelDialogFrag dialogFrag = new KegelDialogFrag();
            dialogFrag.setCancelable(false);
            dialogFrag.show(fragManager, KegelDialogFrag.KEY);
        }
    }

    private static FragmentManager getFragManager(@NonNull Context context) {
        // Throws ClassCastException if context is not an AppCompatActivity, for example an
        // application context.
        return ((AppCompatActivity)context).getSupportFragmentManager();
    }

}
