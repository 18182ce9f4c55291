/*
 * Shows the screen that follows an exercise session and sends the user onward. onCreate reads the
 * extras passed by the calling screen and uses the "end" extra to pick one of three panels. It
 * then wires four buttons, and each one starts another activity, passing on the "Activ" and "ex"
 * values it received so the next screen can restore its context. The personal-training OK button
 * also raises a progress counter kept in the "PersonV1" preferences.
 */
package com.meldaNia.meldaNia;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.meldaNia.ActivityActivity;
import com.meldaNia.R;
import com.meldaNia.meldaNia.ui.kegel.KegelActivity;
import com.meldaNia.meldaNia.ui.person_trainning.PersonActivityActivity;
import com.meldaNia.meldaNia.ui.person_trainning.PersonTActivity;

public class EndExercisesActivity extends AppCompatActivity {
    String end;
    /**
     * Routing key read from the "Activ" extra. The continue and close handlers compare it exactly
     * against "PersonTrain" and "KegelUPR".
     */
    public String Active;
    public String UPR;
    LinearLayout endLayout;
    RelativeLayout personLayout;
    /**
     * Count of completed personal-training days, loaded from "PersonV1" and written back by the
     * personal OK button.
     */
    int progress;
    FrameLayout CloseFrame;
    TextView titleClose;
    TextView dayPerson;
    Button btnOkPerson;
    /**
     * position is the zero-based day from the "day" extra. personIndex identifies the plan and
     * defaults to 0 when the extra is absent.
     */
    int position,personIndex;
    SharedPreferences sPref;
    String timeK;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.end_exercises_activity);
        UPR=getIntent().getStringExtra("ex");
        timeK=getIntent().getStringExtra("time");
        Active=getIntent().getStringExtra("Activ");
        end=getIntent().getStringExtra("end");
        personIndex=getIntent().getIntExtra("person",0);
        position=getIntent().getIntExtra("day",0);
        progress=0;
        sPref=getSharedPreferences("PersonV1",MODE_PRIVATE);
        // Loads the stored count so the increment below continues from the last saved day rather
        // than starting over.
        progress=sPref.getInt("progress",0);
        endLayout=findViewById(R.id.end_layout);
        CloseFrame=findViewById(R.id.fr);
        personLayout=findViewById(R.id.end_person);
        // The "yes" test runs first, so a value containing both "yes" and "persontrain" shows the
        // summary panel. Any other value falls through to the close panel, and exactly one of the
        // three views stays visible.
        if(end.contains("yes")){
        CloseFrame.setVisibility(View.GONE);
        personLayout.setVisibility(View.GONE);
        endLayout.setVisibility(View.VISIBLE);
        }else {
            if(end.contains("persontrain")){
                endLayout.setVisibility(View.GONE);
                CloseFrame.setVisibility(View.GONE);
                personLayout.setVisibility(View.VISIBLE);
            }else {
                endLayout.setVisibility(View.GONE);
                CloseFrame.setVisibility(View.VISIBLE);
                personLayout.setVisibility(View.GONE);
            }
        }

        titleClose=findViewById(R.id.textView8);
        titleClose.setText(getResources().getString(R.string.TitleOFFActivity));
        TextView descriptionClose=findViewById(R.id.textView9);
        descriptionClose.setText(getResources().getString(R.string.DesOFFACTIVITY));
        dayPerson=findViewById(R.id.day_text);
        // The day is shown one-based: a "day" extra of 0 renders as day 1, and 4 renders as day 5.
        dayPerson.setText(this.getString(R.string.day_start_person)+" "+String.valueOf(position+1)+" "+this.getString(R.string.day_end_person));
        btnOkPerson=findViewById(R.id.ButOkPerson);
        btnOkPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new count is saved with apply(), which writes asynchronously, before the
                // plan screen opens with the same personIndex.
                progress++;
                SharedPreferences.Editor ed=sPref.edit();
                ed.putInt("progress",progress);
                ed.apply();
                Intent intent=new Intent(EndExercisesActivity.this,PersonTActivity.class);
                intent.putExtra("person",personIndex);
                startActivity(intent);
            }
        });
        Button btnOk=findViewById(R.id.ButOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MainMenu reads "Activ" to pick which section to open.
                Intent intent = new Intent(EndExercisesActivity.this, MainMenu.class);
                intent.putExtra("Activ", Active);
                startActivity(intent);
            }
        });
        Button btnCont=findViewById(R.id.continium);
        btnCont.setText(getResources().getString(R.string.Continua));
        btnCont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the summary and personal panels before leaving. The close frame keeps
                // whatever visibility it already had.
                endLayout.setVisibility(View.GONE);
                personLayout.setVisibility(View.GONE);
                // Exact matches here, unlike MainMenu's substring checks. Only the Kegel route
                // passes "time" and "id".
                if(Active.equals("PersonTrain")){
                    Intent intent=new Intent(EndExercisesActivity.this,PersonActivityActivity.class);
                    intent.putExtra("position",position);
                    intent.putExtra("Activ",Active);
                    intent.putExtra("ex",UPR);
                    startActivity(intent);
                }else {
                    if (Active.equals("KegelUPR")) {
                        Intent intent = new Intent(EndExercisesActivity.this, KegelActivity.class);
                        intent.putExtra("Activ", Active);
                        intent.putExtra("ex", UPR);
                        intent.putExtra("time",timeK);
                        intent.putExtra("position",position);
                        intent.putExtra("id",getIntent().getIntExtra("id",0));
                        startActivity(intent);
                    } else {
                        // Any Activ value other than the two above goes to the general exercise
                        // screen, with only Activ and ex forwarded.
                        Intent intent = new Intent(EndExercisesActivity.this, ActivityActivity.class);
                        intent.putExtra("Activ", Active);
                        intent.putExtra("ex", UPR);
                        startActivity(intent);

                    }
                }

            }
        });
        Button BtnClose=findViewById(R.id.termina);
        BtnClose.setText(getResources().getString(R.string.termina));
        BtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Personal training returns to its plan screen and leaves this activity on the
                // back stack. Every other route goes to MainMenu and finishes this screen.
                if(Active.equals("PersonTrain")){
                    Intent intent=new Intent(EndExercisesActivity.this,PersonTActivity.class);
                    intent.putExtra("person",personIndex);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(EndExercisesActivity.this,MainMenu.class);
                    intent.putExtra("Activ", Active);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }
}
