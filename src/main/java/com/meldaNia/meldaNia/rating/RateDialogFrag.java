/*
 * onCreateView wires rate_bar and the rate_later button; the rest happens in the rating listener,
 * which writes the preference, then either opens the store page for this app's package id and
 * dismisses, or dismisses and asks RateDialogManager to show the feedback dialog with the same
 * rating. Later dismisses without writing anything.
 */
package com.meldaNia.meldaNia.rating;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.meldaNia.R;

/**
 * Rate dialog shown by RateDialogManager on Back at home. Any rating is saved as "rating" = "1" in
 * "Mydata2", so the next Back at home exits; four stars or more open the store page, fewer open
 * RateDialogFeedbackFrag with the rating.
 */
public class RateDialogFrag extends DialogFragment {

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.dialog_rate, container, false);
        RatingBar ratingBar = rootView.findViewById(R.id.rate_bar);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
                // Changes made in code rather than by the user's touch are ignored.
                if (!fromUser) {
                    return;
                }
                SharedPreferences.Editor ed = requireActivity().getSharedPreferences("Mydata2", Context.MODE_PRIVATE).edit();
                ed.putString("rating", "1");
                // apply writes to disk asynchronously, so the saved flag may reach storage after
                // the dialog closes.
                ed.apply();
                // The threshold is inclusive: 4.0 stars open the store, 3.5 open the feedback
                // dialog.
                if (rating >= 4) {
                    String appPackage = requireActivity().getPackageName();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackage)));
                    dismiss();
                } else {
                    // The activity is taken before dismiss() so the feedback dialog still has a
                    // context once this fragment is going away.
                    Context context = requireActivity();
                    dismiss();
                    RateDialogManager.showRateDialogFeedback(context, rating);
                }
            }
        });
        Button later = rootView.findViewById(R.id.rate_later);
        later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return rootView;
    }
}
