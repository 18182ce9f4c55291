/*
 * A non-cancelable dialog fragment with a transparent, title-free window that inflates the
 * dialog_kegel layout. Its bt_ok button starts MainMenu with the Active field's value under the
 * "Activ" extra. KegelEndDialogManager shows it under the KEY tag.
 */
package com.meldaNia.meldaNia.kegelEndDialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.meldaNia.R;
import com.meldaNia.meldaNia.MainMenu;

public class KegelDialogFrag extends DialogFragment  {
    /**
     * Sent as the "Activ" extra when OK is tapped. It is package-private, so other code in this
     * package can change the value MainMenu receives.
     */
    String Active ="KegelUPR";
    /**
     * KegelEndDialogManager uses this tag both to look up an instance that is already attached and
     * to show a new one, so two copies are not stacked.
     */
    public static final String KEY ="fragment_kegel";
    public static boolean exit = false;


    @Override
    @NonNull
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // With the title removed and the window background cleared, the inflated layout's own
        // shape shows instead of the default dialog frame.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Back presses and taps outside do not dismiss the dialog.
        dialog.setCancelable(false);

        return dialog;

    }



    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, final ViewGroup container,
                                   Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.dialog_kegel,container);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        Button ok=rootView.findViewById(R.id.bt_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is not dismissed here, so MainMenu is started on top while the
                // fragment stays attached.
                Intent intent = new Intent(getContext(), MainMenu.class);
                intent.putExtra("Activ",Active);
                startActivity(intent);
            }
        });

        return rootView;


    }


}
