/*
 * Shows a list of nine reference texts taken from string resources, plus a back button that opens
 * NotificationActivity. onCreate fills sourceList before handing it to LiteratureAdapter, which
 * renders one text per row.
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
 * LiteratureActivity - активити для списка источников
 * LiteratureAdapter - создает объекты элементов списка и заполняет данными каждый элемент
 * LiteratureItem - хранит данные об источнике
 */

public class LiteratureActivity extends AppCompatActivity {
    RecyclerView literature;
    Button backBtn;
    TextView title;

    /**
     * Filled once per activity instance by setInitialSource; a recreated activity builds a fresh
     * list, so entries are not duplicated.
     */
    ArrayList<LiteratureItem> sourceList = new ArrayList<>();
    LiteratureAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.literature_layout);
        // The list must hold its entries before the adapter is attached, since nothing later tells
        // the adapter the data changed.
        setInitialSource();
        literature = findViewById(R.id.source_list);
        title = findViewById(R.id.title_literature);
        title.setText(getString(R.string.literature));
        backBtn = findViewById(R.id.back_btn);
        literature.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LiteratureAdapter(this, sourceList);
        literature.setAdapter(adapter);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back button pushes NotificationActivity as a new screen and leaves this one
                // on the back stack.
                Intent intent = new Intent(LiteratureActivity.this, NotificationActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * The order of these calls sets the order on screen, from source_one to source_nine.
     */
    private void setInitialSource() {
        sourceList.add(new LiteratureItem(getString(R.string.source_one)));
        sourceList.add(new LiteratureItem(getString(R.string.source_two)));
        sourceList.add(new LiteratureItem(getString(R.string.source_three)));
        sourceList.add(new LiteratureItem(getString(R.string.source_four)));
        sourceList.add(new LiteratureItem(getString(R.string.source_five)));
        sourceList.add(new LiteratureItem(getString(R.string.source_six)));
        sourceList.add(new LiteratureItem(getString(R.string.source_seven)));
        sourceList.add(new LiteratureItem(getString(R.string.source_eight)));
        sourceList.add(new LiteratureItem(getString(R.string.source_nine)));
    }


}
