/*
 * Shows a program screen inside MainMenu. The static MainMenu.Exersise value picks a title, a
 * description, a back destination and a Firebase Storage URL, and the JSON fetched from that URL
 * fills a three-column grid. onCreateView wires the buttons and starts the download.
 * GetMyProgramms then saves the raw text to preferences, parseJson turns it into a PrewConfig, and
 * applyConfig hands its entries to the adapter. The start button checks a stored subscription end
 * time and the locale string to choose between SubscriptionActivity and ActivityActivity, while
 * MainMenu's static fields Exersise, FromActivity, drawer and navCo carry the state shared with
 * the host.
 */
package com.meldaNia.meldaNia.ui.prew;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.meldaNia.ActivityActivity;
import com.meldaNia.Order;
import com.meldaNia.R;
import com.meldaNia.meldaNia.MainMenu;
import com.meldaNia.meldaNia.ui.subscription.SubscriptionActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views are looked up once in onCreateView; config and the adapter's list change only from the
 * download success callback.
 */
public class PreFragment extends Fragment {
    RecyclerView recyclerView;
    PrewAdapter prewAdapter;
    TextView Title;
    TextView Descp;
    Button menuBack;
    Button backBtn;
    Button OpenDraw;
    SharedPreferences sPref;
    /**
     * 1024 * 1024 = 1,048,576 bytes, the cap passed to getBytes; a config file larger than this
     * makes the download fail instead of being cut short.
     */
    final long ONE_MEGABYTE = 1024 * 1024;
    /**
     * Last parsed config, null until a download succeeds and replaced by each later success.
     */
    public PrewConfig config;
    FirebaseStorage storage;
    ActionBarDrawerToggle toggle;
    Toolbar toolbar;
    String[] ClickUPR;
    Button gotoUPR;

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View root = inflater.inflate(R.layout.activity_prewfragment, container, false);
        // The "DATA" preferences file receives the raw downloaded JSON under key "configtwo" in
        // GetMyProgramms.
        sPref = getActivity().getSharedPreferences("DATA", Context.MODE_PRIVATE);
        storage = FirebaseStorage.getInstance();
        Title = root.findViewById(R.id.textView5);
        backBtn = root.findViewById(R.id.back_btn);
        Descp = root.findViewById(R.id.textView6);
        toolbar = root.findViewById(R.id.toolbar3);
        menuBack = root.findViewById(R.id.menu_back);
        recyclerView = root.findViewById(R.id.prew);
        gotoUPR = root.findViewById(R.id.gotoUpr);
        // Read from a string resource, so its value follows the resource set the device resolves
        // to; it drives both the start button's routing and whether the Rekl card is shown.
        String locale = getResources().getString(R.string.locale);
        gotoUPR.setText(getResources().getString(R.string.TEXTBUTTON));
        gotoUPR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences preferences;
                // Subscription state is read fresh on every click from the "bill_sub" file, and a
                // missing date_end defaults to 0.
                preferences = getActivity().getSharedPreferences("bill_sub", Context.MODE_PRIVATE);
                int YesSub = preferences.getInt("sub_yes", 0);
                long lastDate = preferences.getLong("date_end", 0);
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(lastDate);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy");
                Date dateend = calendar.getTime();
                Date today = new Date();
                // Treated as no active subscription when the stored end time is 0 or already past.
                // For example, date_end 0 makes lastDate == 0 true at once, while a date_end one
                // day ahead makes both tests false and takes the else branch.
                if (today.after(dateend) || lastDate == 0) {
                    //Пользователь без подписки
                    if (locale.equals("RU") || locale.equals("EN")) {
                        //Пользователь без подписки с РУ или EN версии
                        Intent sub = new Intent(getActivity(), SubscriptionActivity.class);
                        startActivity(sub);
                    } else {
                        // Reached for every locale other than RU and EN, so those users go
                        // straight to ActivityActivity even with no stored subscription.
                        if (!locale.equals("RU") && !locale.equals("EN")) {
                            Intent upr = new Intent(getActivity(), ActivityActivity.class);
                            // The extras pass MainMenu's static Exersise and FromActivity on, so
                            // ActivityActivity receives the same program key this screen was built
                            // from; position is always 0 here.
                            upr.putExtra("ex", MainMenu.Exersise);
                            upr.putExtra("position", 0);
                            upr.putExtra("Activ", MainMenu.FromActivity);
                            startActivity(upr);
                        }
                    }
                } else {
                    if (lastDate != 0) {
                        Intent upr = new Intent(getActivity(), ActivityActivity.class);
                        // Subscribed users in any locale reach ActivityActivity with the same
                        // extras as the unsubscribed non-RU/EN path.
                        if (getActivity() != null) {
                            MainMenu main = (MainMenu)getActivity();
                            String ex = MainMenu.Exersise;

                            upr.putExtra("ex", ex);
                            upr.putExtra("position", 0);
                            upr.putExtra("Activ", MainMenu.FromActivity);
                            startActivity(upr);
                        }
                    }
                }
            }
        });

        // The Rekl card stays visible only for locales other than RU, EN, CL and MX.
        CardView longClassCard = root.findViewById(R.id.Rekl);
        if (locale.equals("RU") || locale.equals("EN") || locale.equals("CL") || locale.equals("MX")) {
            longClassCard.setVisibility(View.GONE);
        }
        Button show_btn = root.findViewById(R.id.show_btn);
        show_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    // Opens Order with a URL from resources and offer_id 77, clears activities
                    // above Order if it is already in the task, then finishes the host so back
                    // does not return here.
                    Intent intent = new Intent(getActivity(), Order.class);
                    intent.putExtra("URL", getResources().getString(R.string.prostraticumplus));
                    intent.putExtra("offer_id", 77);
                    intent.putExtra("transition_fromApp_toOrder", "transition_fromApp_toOrder");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    getActivity().finish();
                }
            }
        });
        OpenDraw = root.findViewById(R.id.openDrawer);
        OpenDraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the drawer held in MainMenu's static field; the cast result is only tested
                // for null.
                if (((MainMenu) getActivity()) != null) {
                    MainMenu.drawer.open();
                }
            }
        });

        // Setup below runs only while attached to an activity; otherwise the view is returned with
        // no adapter and no download.
        if (((MainMenu) getActivity()) != null) {

            // Keys are tested with contains in separate if blocks, not else-if, so a value holding
            // several keys runs every matching block. Each match starts its own download, and the
            // last match sets the title, description and back target. A value matching no key
            // keeps the layout's default texts and an empty grid.
            if (MainMenu.Exersise.contains("utro")) {
                Title.setText(getResources().getString(R.string.UTROUP));
                Descp.setText(getResources().getString(R.string.UTRODESCP));
                // Only starts the asynchronous fetch; the grid is filled later in the success
                // callback.
                GetMyProgramms(getString(R.string.configMorning));
                // Back from the non-hronic programs returns to nav_gallery through MainMenu.navCo.
                backBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (((MainMenu) getActivity()) != null) {
                            MainMenu.navCo.navigate(R.id.nav_gallery);
                        }
                    }
                });
            }
            if (MainMenu.Exersise.contains("vesher")) {
                Title.setText(getResources().getString(R.string.VECHERUPR));
                Descp.setText(getResources().getString(R.string.VECHERDESCP));
                GetMyProgramms(getString(R.string.configEvening));

                backBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (((MainMenu) getActivity()) != null) {
                            MainMenu.navCo.navigate(R.id.nav_gallery);
                        }
                    }
                });
            }
            if (MainMenu.Exersise.contains("krovat")) {
                Title.setText(getResources().getString(R.string.KROVATUPR));
                Descp.setText(getResources().getString(R.string.KROVATDESP));
                GetMyProgramms(getString(R.string.configBed));

                backBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (((MainMenu) getActivity()) != null) {
                            MainMenu.navCo.navigate(R.id.nav_gallery);
                        }
                    }
                });
            }
            if (MainMenu.Exersise.contains("styl")) {
                Title.setText(getResources().getString(R.string.STYLUPR));
                Descp.setText(getResources().getString(R.string.STYLDESP));
                GetMyProgramms(getString(R.string.configChair));
                backBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (((MainMenu) getActivity()) != null) {
                            MainMenu.navCo.navigate(R.id.nav_gallery);
                        }
                    }
                });
            }
            if (MainMenu.Exersise.contains("hronic_one")) {
                Title.setText(getResources().getString(R.string.FIRSTEHRONIC));
                // hronic entries clear the description, and their back button returns to
                // nav_prehronic instead of nav_gallery.
                Descp.setText("");
                GetMyProgramms(getString(R.string.configHronic_one));
                backBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (((MainMenu) getActivity()) != null) {
                            MainMenu.navCo.navigate(R.id.nav_prehronic);
                        }
                    }
                });
            }
            if (MainMenu.Exersise.contains("hronic_two")) {
                Title.setText(getResources().getString(R.string.SECONDHRONIC));
                Descp.setText("");
                GetMyProgramms(getString(R.string.configHronic_two));
                backBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (((MainMenu) getActivity()) != null) {
                            MainMenu.navCo.navigate(R.id.nav_prehronic);
                        }
                    }
                });
            }
            if (MainMenu.Exersise.contains("hronic_three")) {
                Title.setText(getResources().getString(R.string.THREEHRONIC));
                Descp.setText("");
                GetMyProgramms(getString(R.string.configHronic_three));
                backBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (((MainMenu) getActivity()) != null) {
                            MainMenu.navCo.navigate(R.id.nav_prehronic);
                        }
                    }
                });
            }
            if (MainMenu.Exersise.contains("hronic_four")) {
                Title.setText(getResources().getString(R.string.FOURHRONIC));
                Descp.setText("");
                GetMyProgramms(getString(R.string.configHronic_four));
                backBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (((MainMenu) getActivity()) != null) {
                            MainMenu.navCo.navigate(R.id.nav_prehronic);
                        }
                    }
                });
            }
            if (MainMenu.Exersise.contains("hronic_five")) {
                Title.setText(getResources().getString(R.string.FIVEHRONIC));
                Descp.setText("");
                GetMyProgramms(getString(R.string.configHronic_five));
                backBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (((MainMenu) getActivity()) != null) {
                            MainMenu.navCo.navigate(R.id.nav_prehronic);
                        }
                    }
                });
            }
            // kegel fetches no config, so its grid keeps the empty list set below; back goes to
            // nav_prew_ex.
            if (MainMenu.Exersise.contains("kegel")) {
                Title.setText(getResources().getString(R.string.KEGEL));
                Descp.setText(getResources().getString(R.string.KEGELDESC));
                backBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (((MainMenu) getActivity()) != null) {
                            MainMenu.navCo.navigate(R.id.nav_prew_ex);
                        }
                    }
                });
            }
            if (MainMenu.Exersise.contains("ball")) {
                Title.setText(getResources().getString(R.string.BALL));
                Descp.setText(getResources().getString(R.string.BALLDESC));
                GetMyProgramms(getString(R.string.configBall));
                backBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (((MainMenu) getActivity()) != null) {
                            MainMenu.navCo.navigate(R.id.nav_gallery);
                        }
                    }
                });

            }
            if (MainMenu.Exersise.contains("hronic_six")) {
                Title.setText(getResources().getString(R.string.SIXHRONIC));
                Descp.setText("");
                GetMyProgramms(getString(R.string.configHronic_six));
                backBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (((MainMenu) getActivity()) != null) {
                            MainMenu.navCo.navigate(R.id.nav_prehronic);
                        }
                    }
                });
            }
            if (MainMenu.Exersise.contains("hronic_seven")) {
                Title.setText(getResources().getString(R.string.SEVENHRONIC));
                Descp.setText("");
                GetMyProgramms(getString(R.string.configHronic_seven));
                backBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (((MainMenu) getActivity()) != null) {
                            MainMenu.navCo.navigate(R.id.nav_prehronic);
                        }
                    }
                });
            }
            if (MainMenu.Exersise.contains("hronic_eight")) {
                Title.setText(getResources().getString(R.string.EIGHTHRONIC));
                Descp.setText("");
                GetMyProgramms(getString(R.string.configHronic_eight));
                backBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (((MainMenu) getActivity()) != null) {
                            MainMenu.navCo.navigate(R.id.nav_prehronic);
                        }
                    }
                });
            }

            // Three columns per row. The adapter is built after the GetMyProgramms calls above,
            // which works because Task listeners added without an executor run on the main thread
            // after onCreateView returns, and by then prewAdapter is set.
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            // Starts empty; applyConfig later swaps in the parsed list.
            prewAdapter = new PrewAdapter(getActivity(), new ArrayList<>());
            recyclerView.setAdapter(prewAdapter);
        }
        return root;
    }

    private void GetMyProgramms(String path) {
        final StorageReference configRef = storage.getReferenceFromUrl(path);
        // Both listeners are registered without an activity scope, so they run on the main thread
        // and are not removed when the fragment stops.
        configRef.getBytes(ONE_MEGABYTE).addOnSuccessListener(new OnSuccessListener<byte[]>() {
            @Override
            public void onSuccess(byte[] bytes) {
                // Decodes with the platform default charset, which on Android is UTF-8.
                String strJson = new String(bytes);
                SharedPreferences.Editor editor = sPref.edit();
                editor.putString("configtwo", strJson);
                // commit writes synchronously and runs before parsing, so even text that fails to
                // parse is stored under configtwo, overwriting the previous value.
                editor.commit();
                // With several matching keys, each success replaces config, and the download that
                // finishes last decides what the grid shows.
                config = parseJson(strJson);
                applyConfig(config);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // A failed or oversized download leaves the grid as it was and only shows the
                // exception text, while the screen is still attached.
                if (getActivity() != null) {
                    Toast.makeText(getActivity().getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Expects an object with a string "name" and an array "upr" whose entries each hold an int
     * "id" and the strings "time" and "img". It never returns null: on bad input it logs the
     * JSONException and returns the partly filled config.
     */
    private PrewConfig parseJson(String json) {
        PrewConfig config = new PrewConfig();
        try {
            JSONObject jsonObject = new JSONObject(json);
            config.title = jsonObject.getString("name");
            List<Exercises> exercises = new ArrayList<>();
            JSONArray jsonExercises = jsonObject.getJSONArray("upr");
            // For example, an upr with two entries where the second lacks "img" throws on that
            // entry. The assignment to config.exercises is then skipped, so exercises stays null
            // even though name and the first entry were read.
            for (int i = 0; i < jsonExercises.length(); ++i) {
                // If an upr element is not an object, this cast throws ClassCastException rather
                // than JSONException, and that exception leaves this method.
                JSONObject entry = (JSONObject) jsonExercises.get(i);
                Exercises exercise = new Exercises();
                exercise.id = entry.getInt("id");
                exercise.time = entry.getString("time");
                exercise.img = entry.getString("img");
                exercises.add(exercise);
            }
            config.exercises = exercises;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return config;
    }

    /**
     * Points the adapter at the config's own list rather than a copy, then redraws every cell; a
     * null exercises list from a failed parse is passed through as it is.
     */
    private void applyConfig(PrewConfig config) {
        prewAdapter.exercises = config.exercises;
        prewAdapter.notifyDataSetChanged();
    }
}
