/*
 * A help screen for notification problems. In onCreate it builds two fixed lists: five rule
 * strings and fifteen device entries. Each device entry has a number, a brand drawable, a version
 * label and two instruction strings. The rules are shown in a one-column RecyclerView through
 * RuleAdapter, and the devices in a two-column grid through ModelAdapter. Each creation also logs
 * a "screen_instruction_notification" event to Firebase and YandexMetrica. The back button opens
 * NoteSettingsActivity.
 */
package com.meldaNia.meldaNia.ui.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.meldaNia.R;
import com.yandex.metrica.YandexMetrica;

import base.BaseActivity;

import java.util.ArrayList;

import adapter.ModelAdapter;
import adapter.ModelItem;
import adapter.RuleAdapter;
import adapter.RuleItem;

public class ErrorNotification extends BaseActivity{
    public RecyclerView listRules;
    public RecyclerView listModel;

    public Button backBtn;
    /**
     * Both lists are filled only in onCreate and passed to their adapters; the references are
     * final, but the contents are not.
     */
    public final ArrayList<RuleItem> ruleItems = new ArrayList<>();
    public final ArrayList<ModelItem> modelItems = new ArrayList<>();

    @Override
    public void onCreate(final Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.error_notification_layout);
        ruleItems.add(new RuleItem(getString(R.string.rule_one)));
        ruleItems.add(new RuleItem(getString(R.string.rule_two)));
        ruleItems.add(new RuleItem(getString(R.string.rule_three)));
        ruleItems.add(new RuleItem(getString(R.string.rule_four)));
        ruleItems.add(new RuleItem(getString(R.string.rule_five)));

        // Entries are numbered 1 to 15 with no repeats. Samsung has three entries and Huawei two,
        // told apart by the version label. Brands with a single entry pass an empty label rather
        // than null.
        modelItems.add(new ModelItem(1, R.drawable.samsung, "Android 6 и Smart Manager", getString(R.string.main_text_instruction_samsung_one), getString(R.string.text_instruction_samsung_one)));
        modelItems.add(new ModelItem(2, R.drawable.samsung, "Android 7", getString(R.string.main_text_instruction_samsung_three), getString(R.string.text_instruction_samsung_three)));
        modelItems.add(new ModelItem(3, R.drawable.samsung, "Android 8.0", getString(R.string.main_text_instruction_samsung_two), getString(R.string.text_instruction_samsung_two)));
        modelItems.add(new ModelItem(4, R.drawable.zenfone, "", getString(R.string.main_text_instruction_zenphone), getString(R.string.text_instruction_zenphone)));
        modelItems.add(new ModelItem(5, R.drawable.huawei, "", getString(R.string.main_text_instruction_huewei_one), getString(R.string.text_instruction_huawei_one)));
        modelItems.add(new ModelItem(6, R.drawable.huawei, "Android 8.0", getString(R.string.main_text_instruction_huewei_two), getString(R.string.text_instruction_huawei_two)));
        modelItems.add(new ModelItem(7, R.drawable.xiaomi, "", getString(R.string.main_text_instruction_xiaomi), getString(R.string.text_instruction_xiaomi)));
        modelItems.add(new ModelItem(8, R.drawable.oneplus, "", getString(R.string.main_text_instruction_oneplus), getString(R.string.text_instruction_oneplus)));
        modelItems.add(new ModelItem(9, R.drawable.leeco, "", getString(R.string.main_text_instruction_leeco), getString(R.string.text_instruction_leeco)));
        modelItems.add(new ModelItem(10, R.drawable.lenovo, "", getString(R.string.main_text_instruction_lenovo), getString(R.string.text_instruction_lenovo)));
        modelItems.add(new ModelItem(11, R.drawable.meizu, "", getString(R.string.main_text_instruction_meizu), getString(R.string.text_instruction_meizu)));
        modelItems.add(new ModelItem(12, R.drawable.blackberry, "", getString(R.string.main_text_instruction_blacberry), getString(R.string.text_instruction_blacberry)));
        modelItems.add(new ModelItem(13, R.drawable.vivo, "", getString(R.string.main_text_instruction_vivo), getString(R.string.text_instruction_vivo)));
        modelItems.add(new ModelItem(14, R.drawable.zte, "", getString(R.string.main_text_instruction_zte), getString(R.string.text_instruction_zte)));
        modelItems.add(new ModelItem(15, R.drawable.oppo, "", getString(R.string.main_text_instruction_oppo), getString(R.string.text_instruction_oppo)));

        // The event is logged on every onCreate call, so each new creation of this activity counts
        // again.
        FirebaseAnalytics mFirebaseAnalytics;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundleCustomEvent = new Bundle();
        bundleCustomEvent.putInt("screen_instruction_notification", 1);
        mFirebaseAnalytics.logEvent("screen_instruction_notification", bundleCustomEvent);
        YandexMetrica.reportEvent("screen_instruction_notification");

        // These lookups must come after setContentView. If an id is missing from
        // error_notification_layout, findViewById returns null and the setup calls below throw.
        listRules = findViewById(R.id.list_rules);
        listModel = findViewById(R.id.list_model);
        backBtn = findViewById(R.id.back_btn);

        // The rules are shown in a single vertical column.
        listRules.setLayoutManager(new LinearLayoutManager(this));
        RuleAdapter ruleAdapter = new RuleAdapter(this, ruleItems);
        listRules.setAdapter(ruleAdapter);

        // A span count of 2 lays the fifteen devices out in eight rows, and the last row holds one
        // item.
        listModel.setLayoutManager(new GridLayoutManager(this, 2));
        ModelAdapter modelAdapter = new ModelAdapter(this, modelItems);
        listModel.setAdapter(modelAdapter);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back starts a new NoteSettingsActivity instead of finishing, so this screen
                // stays on the back stack.
                Intent notificationSet = new Intent(ErrorNotification.this, NoteSettingsActivity.class);
                startActivity(notificationSet);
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
