/*
 * Shows a question as a borderless, non-cancelable dialog with a radio group and a continue
 * button. Checking a radio button stores an analytics label for that choice. Pressing continue
 * with nothing checked only shows a toast. Otherwise it saves a flag in shared preferences,
 * reports the label with the locale appended to Firebase Analytics and AppMetrica, navigates to
 * another destination and closes the dialog.
 */
package com.meldaNia.meldaNia.ui.question;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.meldaNia.R;
import com.meldaNia.meldaNia.MainMenu;
import com.yandex.metrica.YandexMetrica;

public class QuestionDialog extends DialogFragment {
    /**
     * Fragment tag under which the dialog is shown; QuestionDialogManager looks it up to detect an
     * instance already added.
     */
    public static final String KEY = "question";
    FirebaseAnalytics mFirebaseAnalytics;


    /**
     * Label of the currently checked answer, written by the radio group listener and read when
     * continue is pressed; for example, checking rb_seven sets it to accept_others.
     */
    String firebaseAnswer;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog result = super.onCreateDialog(savedInstanceState);

        // With no title bar and a transparent window background, only the inflated layout's own
        // drawing is visible; setCancelable(false) stops back presses and outside touches from
        // closing it, so continue is the way out.
        result.requestWindowFeature(Window.FEATURE_NO_TITLE);
        result.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        result.setCancelable(false);

        return result;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View dialog_question = inflater.inflate(R.layout.dialog_question, container);

        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        Button btn = dialog_question.findViewById(R.id.continie_btn);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        RadioGroup rg = dialog_question.findViewById(R.id.radios);
        // The label is chosen on each change, so the value used on continue always matches the
        // last checked button.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.rb_one:
                        firebaseAnswer = getString(R.string.dialog_answer_one);
                        break;
                    case R.id.rb_two:
                        firebaseAnswer = getString(R.string.dialog_answer_two);
                        break;
                    case R.id.rb_four:
                        firebaseAnswer = getString(R.string.dialog_answer_four);
                        break;
                    case R.id.rb_five:
                        firebaseAnswer = getString(R.string.dialog_answer_five);
                        break;
                    case R.id.rb_six:
                        // These two labels are fixed strings rather than resources, so they stay
                        // the same in every locale.
                        firebaseAnswer = "not_accept _any";
                        break;
                    case R.id.rb_seven:
                        firebaseAnswer = "accept_others";
                        break;

                }

            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // View.NO_ID means no radio button is checked. The dialog stays open and only
                // shows a hint.
                if (rg.getCheckedRadioButtonId() == View.NO_ID) {
                    Toast.makeText(getContext(), getString(R.string.dialog_no_answer), Toast.LENGTH_LONG).show();
                } else {

                    // Storing "1" under "question" in Mydata2 records that an answer was
                    // submitted, and this happens before the analytics calls and navigation.
                    SharedPreferences data = getActivity().getSharedPreferences("Mydata2", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = data.edit();
                    editor.putString("question", "1");
                    editor.apply();
                    Bundle params = new Bundle();

                    String locale = getResources().getString(R.string.locale);
                    // If the locale string were en and the answer accept_others, the event name
                    // and the "question" parameter would both be accept_others_en.
                    String accept = firebaseAnswer + "_" + locale;
                    params.putString("question", accept);
                    mFirebaseAnalytics.logEvent(accept, params);
                    YandexMetrica.reportEvent(accept);
                    // Navigation goes through the static controller on MainMenu, and the dialog is
                    // dismissed afterwards.
                    MainMenu.navCo.navigate(R.id.nav_prew_ex);
                    dismiss();
                }

            }
        });

        return dialog_question;
    }


}
