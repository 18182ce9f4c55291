/*
 * Shows a personal training plan. It downloads a JSON config from Firebase Storage, caches the raw
 * text in the "PersonV1" preferences, parses it into a PersonBtnConfig, and fills the header texts
 * and the PersonAdapter list. The same preferences file holds the per-row completion marks that
 * the adapter reads and a "progress" count shown as a bar and a percentage. The download runs
 * asynchronously, so the list starts empty and is filled when the success callback runs. The reset
 * button clears the marks and the progress.
 */
package com.meldaNia.meldaNia.ui.person_trainning;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.meldaNia.R;
import com.meldaNia.meldaNia.MainMenu;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonTActivity extends AppCompatActivity {

    RecyclerView listWeek;
    SharedPreferences sPref;
    Button back,renewBtn,openMenu;
    TextView title,description,note,percent,loadingText;
    ProgressBar progress;
    int strProgress;
    String bannerUrl;

    PersonAdapter personAdapter;
    public PersonBtnConfig config;
    /**
     * Download cap passed to getBytes: 1024 × 1024 = 1,048,576 bytes. A larger config makes the
     * task fail and reach the failure listener.
     */
    final long ONE_MEGABYTE = 1024 * 1024;
    /**
     * Taken from the "person" extra, default 0, and saved under "ip_V" in the preferences.
     */
    int personIndex;

    FirebaseStorage storage;
    StorageReference configReference;

    int progressNumber=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.person_t_activity);
        sPref = getSharedPreferences("PersonV1",MODE_PRIVATE);
        personIndex = getIntent().getIntExtra("person",0);
        storage = FirebaseStorage.getInstance();

        listWeek = findViewById(R.id.list_week);
        back = findViewById(R.id.back_btn);
        title = findViewById(R.id.title);
        description = findViewById(R.id.description);
        note = findViewById(R.id.note_txt);
        renewBtn = findViewById(R.id.renew_btn);
        progress = findViewById(R.id.pb_horizontal);
        percent = findViewById(R.id.percent);
        loadingText = findViewById(R.id.loading_text);

        // The download starts before the adapter exists. This works because the success listener
        // runs later on the main thread, after onCreate has returned and personAdapter is set.
        getConfigFromFirebase(personIndex);

        SharedPreferences.Editor ed = sPref.edit();
        ed.putInt("ip_V",personIndex);
        ed.apply();

        progressNumber = sPref.getInt("progress", 0);
        postProgress(progressNumber);


        listWeek.setLayoutManager(new LinearLayoutManager(this));
        // The list starts empty so the RecyclerView has an adapter before the config arrives.
        // applyConfig later swaps in the parsed buttons.
        personAdapter = new PersonAdapter(this,new ArrayList<PersonButton>());
        listWeek.setAdapter(personAdapter);


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MainMenu with "Activ" = "TEST". This activity is not finished here.
                Intent intent = new Intent(PersonTActivity.this,MainMenu.class);
                intent.putExtra("Activ","TEST");
                startActivity(intent);
            }
        });

        renewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the completion marks for row positions 0 to 13, the keys the adapter
                // reads. Keys for positions 14 and above are not touched.
                sPref.edit().remove("0").apply();
                sPref.edit().remove("1").apply();
                sPref.edit().remove("2").apply();
                sPref.edit().remove("3").apply();
                sPref.edit().remove("4").apply();
                sPref.edit().remove("5").apply();
                sPref.edit().remove("6").apply();
                sPref.edit().remove("7").apply();
                sPref.edit().remove("8").apply();
                sPref.edit().remove("9").apply();
                sPref.edit().remove("10").apply();
                sPref.edit().remove("11").apply();
                sPref.edit().remove("12").apply();
                sPref.edit().remove("13").apply();
                sPref.edit().remove("progress").apply();
                // apply updates the in-memory preferences at once, so each rebound row reads its
                // now-missing key and falls back to the default background.
                personAdapter.notifyDataSetChanged();

                sPref.edit().putInt("progress",0).apply();
                postProgress(0);
            }
        });


    }
    /**
     * Sets the bar to x and shows x times 7 percent for 0 to 13, so 5 gives "35 %"; 14 shows "100
     * %" instead of 98. Values outside 0 to 14 still set the bar but leave the percent text
     * unchanged.
     */
    private void postProgress(int x){
        progress.setProgress(x);
        if (x == 0){
            progress.setSecondaryProgress(0);
            percent.setText("0 %");
        }
        if (x == 1){
            progress.setSecondaryProgress(1);
            percent.setText("7 %");
        }
        if (x == 2){
            progress.setSecondaryProgress(2);
            percent.setText("14 %");
        }
        if (x == 3){
            progress.setSecondaryProgress(3);
            percent.setText("21 %");
        }
        if (x == 4){
            progress.setSecondaryProgress(4);
            percent.setText("28 %");
        }
        if (x == 5){
            progress.setSecondaryProgress(5);
            percent.setText("35 %");
        }
        if (x == 6){
            progress.setSecondaryProgress(6);
            percent.setText("42 %");
        }
        if (x == 7){
            progress.setSecondaryProgress(7);
            percent.setText("49 %");
        }
        if (x == 8){
            progress.setSecondaryProgress(8);
            percent.setText("56 %");
        }
        if (x == 9){
            progress.setSecondaryProgress(9);
            percent.setText("63 %");
        }
        if (x == 10){
            progress.setSecondaryProgress(10);
            percent.setText("70 %");
        }
        if (x == 11){
            progress.setSecondaryProgress(11);
            percent.setText("77 %");
        }
        if (x == 12){
            progress.setSecondaryProgress(12);
            percent.setText("84 %");
        }
        if (x == 13){
            progress.setSecondaryProgress(13);
            percent.setText("91 %");
        }
        if (x == 14){
            progress.setSecondaryProgress(14);
            percent.setText("100 %");
        }

    }

        public void getConfigFromFirebase(int id){
            // The file location comes from the configPersonMainOne string resource. getBytes loads
            // the whole file into memory, up to ONE_MEGABYTE.
            configReference = storage.getReferenceFromUrl(getString(R.string.configPersonMainOne));

            configReference.getBytes(ONE_MEGABYTE).addOnSuccessListener(new OnSuccessListener<byte[]>() {
                @Override
                public void onSuccess(byte[] bytes) {
                    // The bytes are decoded with the platform default charset, which is UTF-8 on
                    // Android.
                    String data = new String(bytes);
                    SharedPreferences.Editor e = sPref.edit();
                    e.putString("configperson",data);
                    // commit writes synchronously on the main thread, so the cached text is on
                    // disk before parsing starts.
                    e.commit();
                    config = parseJson(data);
                    applyConfig(config);
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception exception) {
                    // Handle any errors
                    exception.printStackTrace();
                    // On failure the list stays empty and the header texts keep their layout
                    // defaults. The exception text appears in a short toast.
                    Toast.makeText(PersonTActivity.this, exception.toString(), Toast.LENGTH_SHORT).show();
                }
            });
        }


    /**
     * Parsing stops at the first missing or mistyped key. Fields read before that point are kept,
     * and the rest stay null, except buttons, which then stays an empty list.
     */
    private PersonBtnConfig parseJson(String json){
        PersonBtnConfig config = new PersonBtnConfig();
        config.buttons = new ArrayList<>();


        try {
            JSONObject jsonObject = new JSONObject(json);
            config.title = jsonObject.getString("title");
            config.note = jsonObject.getString("note");
            config.description = jsonObject.getString("description");
            config.textBtn = jsonObject.getString("text_btn");
            config.loading = jsonObject.getString("loading");
            config.type = jsonObject.getString("type");
            List<PersonButton> buttons = new ArrayList<>();
            JSONArray jsonArray = jsonObject.getJSONArray("buttons");
            for(int i = 0; i < jsonArray.length(); i++){
                JSONObject button = (JSONObject) jsonArray.get(i);
                // Each array element needs an int "id" and the strings "time", "day" and "timer".
                PersonButton personButton = new PersonButton();

                personButton.id = button.getInt("id");
                personButton.time = button.getString("time");
                personButton.day = button.getString("day");
                personButton.timer = button.getString("timer");
                buttons.add(personButton);

            }

            config.buttons = buttons;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return config;
    }

    /**
     * Replaces the adapter's list and refreshes every row, then fills the header. The loading
     * label gets a colon appended, so "Loading" becomes "Loading:", and a null value shows
     * "null:".
     */
    private void applyConfig(PersonBtnConfig config){
        personAdapter.buttons = config.buttons;
        personAdapter.notifyDataSetChanged();
        title.setText(config.title);
        description.setText(config.description);
        note.setText(config.note);
        loadingText.setText(config.loading+":");
        renewBtn.setText(config.textBtn);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling. super is not called, so the activity is not
        // finished, and MainMenu opens with "Activ" = "TEST", the same as the back button.
        Intent intent = new Intent(PersonTActivity.this,MainMenu.class);
        intent.putExtra("Activ","TEST");
        startActivity(intent);

    }
}
