/*
 * Shows the Kegel instruction screen, with its title and full text taken from string resources.
 * Both the back button and the system back key open MainMenu with the extra "Activ" = "KegelUPR"
 * and then finish this activity, so it is not left on the back stack.
 */
package com.meldaNia.meldaNia.ui.kegel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.meldaNia.R;
import com.meldaNia.meldaNia.MainMenu;

public class KegelInstruction extends AppCompatActivity {

    Button back;
    TextView title,description;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instruction);

        back = findViewById(R.id.back_btn);
        title = findViewById(R.id.title_kegel);
        description = findViewById(R.id.description_full);

        title.setText(getString(R.string.instructions_kegel));
        description.setText(getString(R.string.instructions_kegel_full));

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MainMenu receives this "Activ" value. onBackPressed sends the same pair, so a
                // change here must be made in both places.
                Intent intent = new Intent(KegelInstruction.this,MainMenu.class);
                intent.putExtra("Activ","KegelUPR");
                startActivity(intent);
                finish();
            }
        });


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        Intent intent = new Intent(this,MainMenu.class);
        intent.putExtra("Activ","KegelUPR");
        startActivity(intent);
        finish();
    }
}
