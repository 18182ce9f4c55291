/*
 * The caller sets the stars with setRating before the dialog is shown; onCreateView reads the
 * field once into rate_bar, so a later setRating does not change a view already built. The value
 * lives only in this field, not in the fragment's arguments or saved state. OK just dismisses.
 */
package com.meldaNia.meldaNia.rating;

import android.app.Dialog;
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
 * Shown after a low rating: thanks the user and shows the stars given.
 */
public class RateDialogFeedbackFrag extends DialogFragment {
    private float rating;

    public void setRating(float rating) {
        this.rating = rating;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Requested here, before the dialog gets its content, so the window shows no title bar.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.dialog_rate_feedback, container, false);
        RatingBar ratingBar = rootView.findViewById(R.id.rate_bar);
        ratingBar.setRating(rating);
        Button ok = rootView.findViewById(R.id.bt_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return rootView;
    }
}
