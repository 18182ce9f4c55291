/*
 * Shows the feedback screen: a fixed list of three entries, each with a title, a description and
 * an icon, rendered by NoteAdapter, plus a back button that opens NotificationActivity.
 */
package com.meldaNia.meldaNia.ui.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaNia.R;

import java.util.ArrayList;

/**
 * FeedBackMainActivity - активити отображает экран обратной связи
 */

public class FeedBackMainActivity extends AppCompatActivity {

    RecyclerView feedbackList;
    Button backBtn;
    TextView title;
    ArrayList<NoteItem> list = new ArrayList<>();
    NoteAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_main_layout);
        // The list is filled before the adapter is made, so the first layout already has all three
        // entries; the adapter gets this same list object.
        setInitialData();
        feedbackList = findViewById(R.id.feedback_list);
        title = findViewById(R.id.title_feedback);
        backBtn = findViewById(R.id.back_btn);
        title.setText(getString(R.string.feedback_text));
        feedbackList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NoteAdapter(this, list);
        feedbackList.setAdapter(adapter);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This starts a new NotificationActivity on top without finishing this one, so the
                // system back key returns here.
                Intent intent = new Intent(FeedBackMainActivity.this, NotificationActivity.class);
                startActivity(intent);
            }
        });
    }

    private void setInitialData() {

        // Each entry pairs a title and a description string with an icon and a number passed as
        // NoteItem's last argument.
        list.add(new NoteItem(getString(R.string.error), getString(R.string.about_error), R.drawable.bug_test, 4));
        list.add(new NoteItem(getString(R.string.send_best), getString(R.string.about_sendbest), R.drawable.b_test, 5));
        list.add(new NoteItem(getString(R.string.question), getString(R.string.about_question), R.drawable.q_test, 6));

    }
}
