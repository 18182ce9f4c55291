/*
 * Static helpers that show the rating dialogs on an AppCompatActivity's support fragment manager.
 * showRateDialog updates RateSPManager and adds a RateDialogFrag only when canShowDialog allows
 * and nothing tagged "fragment_rate" is attached. showRateDialogFeedback always shows a
 * RateDialogFeedbackFrag carrying the given rating under that same tag, so a later showRateDialog
 * call skips while it is attached.
 */
package com.meldaNia.meldaNia.rating;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.vimalcvs.materialrating.util.RateSPManager;

public class RateDialogManager {

    public static void showRateDialog(@NonNull final Context context,
                                      Bundle extraDataBundle) {
        RateSPManager.updateLaunchTimes(context, extraDataBundle);
        final FragmentManager fragManager = getFragManager(context);

        // The tag check stops a second dialog from being added when this is called again while one
        // is still open.
        if (RateSPManager.canShowDialog(context) && fragManager.findFragmentByTag("fragment_rate") == null) {
            final RateDialogFrag rateDialogFrag = new RateDialogFrag();
            rateDialogFrag.setCancelable(false);
            rateDialogFrag.show(fragManager, "fragment_rate");
        }

    }

    public static void showRateDialogFeedback(@NonNull final Context context, float rating) {
        final FragmentManager fragManager = getFragManager(context);
        final RateDialogFeedbackFrag rateDialogFeedbackFrag = new RateDialogFeedbackFrag();
        rateDialogFeedbackFrag.setRating(rating);
        rateDialogFeedbackFrag.setCancelable(false);
        // Unlike showRateDialog, this neither consults RateSPManager nor looks for an existing
        // fragment with the tag.
        rateDialogFeedbackFrag.show(fragManager, "fragment_rate");

    }

    private static FragmentManager getFragManager(@NonNull Context context) {
        // Throws ClassCastException if context is not an AppCompatActivity.
        return ((AppCompatActivity)context).getSupportFragmentManager();
    }

}
