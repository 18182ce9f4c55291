package com.meldaNia.meldaNia.ui.question;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

public class QuestionDialogManager {

    public static void showRateDialog(Context context, Bundle savedInstanceState) {

        // The launch count is updated on every call, before the show check.
        QuestionSPManager.updateLaunchTimes(context, savedInstanceState);

        FragmentManager fragmentManager = getFragManager(context);
        boolean canShow = QuestionSPManager.canShowDialog(context);
        // True when a dialog with this tag is already attached. This prevents stacking a second
        // copy.
        boolean canShow1 = fragmentManager.findFragmentByTag(QuestionDialog.KEY) != null;


        if (canShow && !canShow1) {
            QuestionDialog rateDialogFragment = new QuestionDialog();

            rateDialogFragment.setCancelable(false);
            rateDialogFragment.show(fragmentManager, QuestionDialog.KEY);

        }


    }


    private static FragmentManager getFragManager(Context context) {
        // The context must be an AppCompatActivity. Any other context throws ClassCastException.
        return ((AppCompatActivity) context).getSupportFragmentManager();
    }


}
