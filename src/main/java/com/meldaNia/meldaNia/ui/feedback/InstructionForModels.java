/*
 * Shows the instructions for one device. The heading is a fixed string resource. The title and
 * body come from the "main_title_instruction" and "description_instruction" intent extras, which
 * ErrorNotification's device list is expected to provide. The back button returns to
 * ErrorNotification.
 */
package com.meldaNia.meldaNia.ui.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.meldaNia.R;

import base.BaseActivity;

public class InstructionForModels extends BaseActivity {
    public TextView mainTextView;
    public TextView instructionListView;
    public String mainTitle;
    public String description;

    @Override
    public void onCreate(final Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.model_instruction);
        getIntent().getIntExtra("id_model", 0);
        // A missing extra gives null here, and TextView.setText treats null as empty text, so the
        // screen still opens but shows a blank field.
        mainTitle = getIntent().getStringExtra("main_title_instruction");
        description = getIntent().getStringExtra("description_instruction");
        TextView titleTextView = findViewById(R.id.title_instruction);
        titleTextView.setText(R.string.info_about_error_note_title);
        mainTextView = findViewById(R.id.text_instruction);
        instructionListView = findViewById(R.id.instruction_list);
        mainTextView.setText(mainTitle);
        instructionListView.setText(description);

        Button backBtn = findViewById(R.id.back_btn);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new ErrorNotification is started instead of finishing this one, so its
                // onCreate runs again and logs its analytics event a second time.
                Intent errorNote = new Intent(InstructionForModels.this, ErrorNotification.class);
                startActivity(errorNote);

            }
        });
    }

    /**
     * onStop and onDestroy only pass through to the superclass.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
