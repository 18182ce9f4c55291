/*
 * Shows the kegel program page. It downloads a JSON config from Firebase Storage, saves the raw
 * text in the DATA preferences, parses it into a KegelConfig and fills the title, description,
 * instruction link and day list. Day progress lives in the Mydata preferences written by
 * KegelActivity; once the last day has been finished, every progress key is cleared so the program
 * starts over. The buttons lead to the instructions, to an order screen with the banner link, to
 * the drawer, and back through MainMenu's navigation.
 */
package com.meldaNia.meldaNia.ui.kegel;

import android.app.Dialog;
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
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.meldaNia.Order;
import com.meldaNia.R;
import com.meldaNia.meldaNia.MainMenu;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KegelFragment extends Fragment {

    SharedPreferences sPref;
    TextView title, description, instructions;
    Button back, openMenu;
    FirebaseStorage storage;
    public KegelConfig config;
    String bannerUrl;
    CardView banner;
    RecyclerView listWeek;
    /**
     * Size cap for the config download; a larger file makes getBytes fail and go to the failure
     * listener.
     */
    final long ONE_MEGABYTE = 1024 * 1024;
    KegelAdapter kegelAdapter;
    String locale;

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.kegel_fragment, container, false);

        // DATA holds the cached config, and day progress is kept in the separate Mydata file read
        // below.
        sPref = getActivity().getSharedPreferences("DATA", Context.MODE_PRIVATE);

        storage = FirebaseStorage.getInstance();

        listWeek = view.findViewById(R.id.list_week);
        back = view.findViewById(R.id.back_btn);
        openMenu = view.findViewById(R.id.openDrawer);
        title = view.findViewById(R.id.title);
        description = view.findViewById(R.id.description);
        banner = view.findViewById(R.id.banner);
        instructions = view.findViewById(R.id.instructions);


        locale = getString(R.string.locale);

        // Started before the adapter exists; the success callback runs later on the main thread,
        // by which time kegelAdapter below has been assigned.
        getConfigFromFirebase();

        listWeek.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts empty; applyConfig swaps in the downloaded day list.
        kegelAdapter = new KegelAdapter(getActivity(), new ArrayList<KegelButton>());
        listWeek.setAdapter(kegelAdapter);


        SharedPreferences sp = getActivity().getSharedPreferences("Mydata", Context.MODE_PRIVATE);
        // Key 25 is the list position of the last day, and KegelActivity stores position+1 there,
        // so "26" means that day has been finished.
        String lastDay = sp.getString("25", "");

        // Clear all saved day progress once the last day is marked done
        if (lastDay.equals("26")) {
            // Removes keys 0 through 26, covering every position a finished day may have written,
            // so all rows show as not done again.
            sp.edit().remove("0").apply();
            sp.edit().remove("1").apply();
            sp.edit().remove("2").apply();
            sp.edit().remove("3").apply();
            sp.edit().remove("4").apply();
            sp.edit().remove("5").apply();
            sp.edit().remove("6").apply();
            sp.edit().remove("7").apply();
            sp.edit().remove("8").apply();
            sp.edit().remove("9").apply();
            sp.edit().remove("10").apply();
            sp.edit().remove("11").apply();
            sp.edit().remove("12").apply();
            sp.edit().remove("13").apply();
            sp.edit().remove("14").apply();
            sp.edit().remove("15").apply();
            sp.edit().remove("16").apply();
            sp.edit().remove("17").apply();
            sp.edit().remove("18").apply();
            sp.edit().remove("19").apply();
            sp.edit().remove("20").apply();
            sp.edit().remove("21").apply();
            sp.edit().remove("22").apply();
            sp.edit().remove("23").apply();
            sp.edit().remove("24").apply();
            sp.edit().remove("25").apply();
            sp.edit().remove("26").apply();
            // Makes the rows bind again so they read the cleared preferences.
            kegelAdapter.notifyDataSetChanged();
        }
        instructions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    // Opens the instructions and closes the host activity.
                    Intent intent = new Intent(getActivity(), KegelInstruction.class);
                    startActivity(intent);
                    getActivity().finish();
                }
            }
        });

        // The order banner is hidden in these four locales and shown in all the others.
        if ((locale.equals("RU") || locale.equals("EN") || locale.equals("CL") || locale.equals("MX"))) {
            banner.setVisibility(View.GONE);
        }


        Button show = view.findViewById(R.id.show_btn);

        show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    Intent i = new Intent(getActivity(), Order.class);
                    // bannerUrl stays null until the config has arrived.
                    i.putExtra("URL", bannerUrl);
                    i.putExtra("offer_id", 5);
                    i.putExtra("transition_fromApp_toOrder", "transition_fromApp_toOrder");
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    getActivity().finish();
                }
            }
        });

        openMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host must be MainMenu; the cast fails for any other activity.
                MainMenu activity = (MainMenu) getActivity();
                if (activity != null) {
                    activity.drawer.open();
                }
            }
        });


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainMenu activity = (MainMenu) getActivity();
                if (activity != null) {
                    // Navigates to the nav_prew_ex destination through MainMenu's navigation
                    // controller.
                    activity.navCo.navigate(R.id.nav_prew_ex);
                }
            }
        });

        return view;
    }

    public void getConfigFromFirebase() {
        // The storage URL comes from the configKegel string resource.
        storage.getReferenceFromUrl(getString(R.string.configKegel)).getBytes(ONE_MEGABYTE)
                .addOnSuccessListener(new OnSuccessListener<byte[]>() {
                    @Override
                    public void onSuccess(byte[] bytes) {
                        // Decoded with the platform default charset, which is UTF-8 on Android.
                        String configJson = new String(bytes);
                        SharedPreferences.Editor ed = sPref.edit();

                        // Saved with commit, which writes synchronously before parsing starts.
                        ed.putString("configtwo", configJson);
                        ed.commit();

                        // On a JSON error the fields parsed before it keep their values and the
                        // later ones stay null; the button list then stays empty.
                        config = parseJson(configJson);

                        applyConfig(config);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception exception) {
                        // Shows the raw exception text to the user, unless the fragment has left
                        // its activity.
                        if (getActivity() != null)
                            Toast.makeText(getActivity().getApplicationContext(), exception.toString(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Requires the keys ads, url, title, description, instruction and buttons, and for each button
     * an integer id plus time, day and timer strings; the returned buttons list is never null, so
     * the adapter can always size it.
     */
    private KegelConfig parseJson(String configJson) {
        KegelConfig config = new KegelConfig();
        config.buttons = new ArrayList<KegelButton>();

        try {
            JSONObject jsonObject = new JSONObject(configJson);
            config.banner = jsonObject.getString("ads");
            config.url = jsonObject.getString("url");
            config.title = jsonObject.getString("title");
            config.description = jsonObject.getString("description");
            config.instruction = jsonObject.getString("instruction");

            List<KegelButton> buttons = new ArrayList<KegelButton>();
            JSONArray jsonArray = jsonObject.getJSONArray("buttons");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject button = (JSONObject) jsonArray.get(i);
                KegelButton kegelButton = new KegelButton();
                kegelButton.id = button.getInt("id");
                kegelButton.time = button.getString("time");
                kegelButton.day = button.getString("day");
                kegelButton.timer = button.getString("timer");
                buttons.add(kegelButton);
            }
            config.buttons = buttons;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return config;
    }

    /**
     * Pushes the parsed values into the views; a field left null after a parse error shows as
     * empty text.
     */
    private void applyConfig(KegelConfig config) {
        kegelAdapter.buttons = config.buttons;
        kegelAdapter.notifyDataSetChanged();
        title.setText(config.title);
        instructions.setText(config.instruction);
        description.setText(config.description);
        bannerUrl = config.url;
    }

    /**
     * Builds the discount dialog from string resources; its button only dismisses it.
     */
    public void showDialog() {
        final Dialog d = new Dialog(getActivity());
        d.setContentView(R.layout.discount_layout);

        TextView main_text = d.findViewById(R.id.main_text);
        TextView twenty = d.findViewById(R.id.twenty);
        TextView main_text_two = d.findViewById(R.id.main_text_two);
        TextView final_text = d.findViewById(R.id.final_text);
        TextView dop_text = d.findViewById(R.id.dop_text);
        Button btn = d.findViewById(R.id.btn_ok);

        main_text.setText(getString(R.string.discount_dialog_one));
        twenty.setText(getString(R.string.discount_twenty));
        main_text_two.setText(getString(R.string.discount_dialog_two));
        final_text.setText(getString(R.string.discount_dialog_three));
        dop_text.setText(getString(R.string.discount_dialog_dop));

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });

        d.show();
    }


}
