/*
 * Shows a settings screen: it fills three NoteItem rows, binds them to a vertical RecyclerView
 * through NoteAdapter, sets every label from string resources, and wires three taps. The rate card
 * opens the store listing for this app. The back button starts MainMenu with the extra Activ set
 * to feedback, and the plus button starts SubscriptionActivity with the extra View set to
 * person_f. setInitialData must run before the adapter is built, because the adapter receives
 * notesList as it stands at that moment.
 */
package com.meldaNia.meldaNia.ui.feedback;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaNia.R;
import com.meldaNia.meldaNia.MainMenu;
import com.meldaNia.meldaNia.ui.subscription.SubscriptionActivity;

import java.util.ArrayList;

public class NotificationActivity extends AppCompatActivity {

    RecyclerView settingsList;
    NoteAdapter adapter;
    TextView mainText;
    TextView supportText;
    TextView mainTitle;
    TextView nameRate;
    TextView toPlusText;
    TextView aboutPlusText;
    Button goToPlus;
    Button backBtn;
    ImageView imgRate;
    CardView rateUs;
    ArrayList<NoteItem> notesList = new ArrayList<>();

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_layout);
        // Runs before the adapter is created below, so the list already holds its three rows when
        // the adapter receives it.
        setInitialData();

        mainText = findViewById(R.id.main_title);
        supportText = findViewById(R.id.support_title);
        mainTitle = findViewById(R.id.title_settings);
        toPlusText = findViewById(R.id.go_to_plus);
        aboutPlusText  = findViewById(R.id.about_plus);
        goToPlus = findViewById(R.id.go_btn);
        backBtn = findViewById(R.id.back_btn);
        nameRate = findViewById(R.id.name_rate);
        rateUs = findViewById(R.id.card_rate);
        imgRate = findViewById(R.id.icon_rate);

        settingsList = findViewById(R.id.note_list);
        // Stacks the rows in one vertical scrolling column.
        settingsList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NoteAdapter(this, notesList);
        settingsList.setAdapter(adapter);

        mainTitle.setText(R.string.settingsTitle);
        mainText.setText(R.string.main_settings);
        supportText.setText(R.string.rate_settings);
        toPlusText.setText(R.string.plustext);
        aboutPlusText.setText(R.string.aboutplus);
        nameRate.setText(R.string.rate_us_text);
        goToPlus.setText(R.string.go_to_plus);

        rateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store link uses this app's own package id, so it keeps pointing at the right
                // listing if the id changes. If no installed app handles market: URIs, the tap
                // does nothing.
                String appPackage = getPackageName();
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + appPackage));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
            }
        });

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back starts MainMenu, tagged with Activ = feedback, rather than calling
                // finish().
                Intent intent = new Intent(NotificationActivity.this, MainMenu.class);
                intent.putExtra("Activ", "feedback");
                startActivity(intent);
            }
        });

        goToPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NotificationActivity.this, SubscriptionActivity.class);
                // Opens the subscription screen, passing View = person_f as its only extra.
                intent.putExtra("View", "person_f");
                startActivity(intent);
            }
        });
    }

    /**
     * Adds three rows in display order with ids 1 to 3, each with an empty second string and its
     * own drawable. It only appends, so a second call would show six rows.
     */
    private void setInitialData() {
        notesList.add(new NoteItem(getString(R.string.feedback_text), "", R.drawable.f_test, 1));
        notesList.add(new NoteItem(getString(R.string.notification_text), "", R.drawable.n_test, 2));
        notesList.add(new NoteItem(getString(R.string.literature), "", R.drawable.source_test, 3));
    }
}
