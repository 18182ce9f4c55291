/*
 * Decides whether to show QuestionDialog on a launch. It first updates launch data through
 * QuestionSPManager, then shows the dialog only when that class allows it and no fragment with the
 * dialog's tag is already present.
 */
package com.meldaNia.meldaNia.ui.question;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

public class QuestionDialogManager {

    public static void showQuestionDialog(Context context, Bundle savedInstanceState) {

        // The launch update runs before canShowDialog is read.
        QuestionSPManager.updateLaunchTimes(context, savedInstanceState);

        FragmentManager fragmentManager = getFragManager(context);
        boolean canShow = QuestionSPManager.canShowDialog(context);
        // A fragment already added under the tag, for example one restored after recreation, keeps
        // a second copy from being shown.
        boolean isShown = fragmentManager.findFragmentByTag(QuestionDialog.KEY) != null;


        if (canShow && !isShown) {
            QuestionDialog questionDialog = new QuestionDialog();

            questionDialog.setCancelable(false);
            questionDialog.show(fragmentManager, QuestionDialog.KEY);

        }


    }


    /**
     * The context must be an AppCompatActivity; any other Context makes the cast throw
     * ClassCastException.
     */
    private static FragmentManager getFragManager(Context context) {
        return ((AppCompatActivity) context).getSupportFragmentManager();
    }


}
