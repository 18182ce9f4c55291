/*
 * Shows a screen whose title and expandable list of entries come from a JSON file downloaded from
 * Firebase Storage. onCreateView wires the views, logs an analytics event and starts the download
 * through getConfigFromFirebase. On success the bytes go through parseJson into a SlideConfig, and
 * applyConfig pushes its list into the shared MyExpandableListAdapter and its title into TITLE; a
 * failed download shows the error text as a toast. The back and drawer buttons hand navigation to
 * the hosting MainMenu, and an expand listener keeps at most one group open.
 */
package com.meldaNia.meldaNia.ui.slideshow;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.storage.FirebaseStorage;
import com.meldaNia.R;
import com.meldaNia.meldaNia.MainMenu;
import com.meldaNia.meldaNia.MyExpandableListAdapter;
import com.yandex.metrica.YandexMetrica;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SlideshowFragment extends Fragment {
    private SlideshowViewModel slideshowViewModel;
    View view;
    TextView TITLE;
    FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Index of the group opened most recently, or -1 before any group has been expanded; only the
     * expand listener below reads and updates it.
     */
    private int lastExpandedPosition = -1;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        slideshowViewModel =
                ViewModelProviders.of(this).get(SlideshowViewModel.class);
        View root = inflater.inflate(R.layout.fragment_slideshow, container, false);
        final ExpandableListView listView = root.findViewById(R.id.listView);
        TITLE = root.findViewById(R.id.textView5);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        // The same event name goes to both Firebase Analytics and AppMetrica, and the name is also
        // stored in the bundle under the key exercises.
        String event = "article_question_answer";
        Bundle bundle = new Bundle();
        bundle.putString("exercises",event);
        mFirebaseAnalytics.logEvent(event, bundle);
        YandexMetrica.reportEvent(event);
        backBtn = root.findViewById(R.id.back_btn);
        sPref = getActivity().getSharedPreferences("DATA", Context.MODE_PRIVATE);
        storage = FirebaseStorage.getInstance();
        view = root.findViewById(R.id.view);

        // storage must be assigned before this call. adapter and TITLE, which the success callback
        // uses, are assigned further down; that order works because the Task listeners run on the
        // main thread after this method returns.
        getConfigFromFirebase();

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only navigates while the fragment is attached, since getActivity returns null
                // after detachment.
                if ((MainMenu) getActivity() != null) {
                    MainMenu ma = (MainMenu) getActivity();
                    ma.navCo.navigate(R.id.nav_home);
                }
            }
        });

        Button openDrawer = root.findViewById(R.id.openDrawer);
        openDrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ((MainMenu) getActivity() != null) {
                    MainMenu ma = (MainMenu) getActivity();
                    ma.drawer.open();
                }
            }
        });

        // Starts empty; applyConfig later replaces its groups with the downloaded list.
        adapter = new MyExpandableListAdapter(getActivity(), new ArrayList<FullAticleConfig>());
        listView.setAdapter(adapter);
        listView.setIndicatorBounds(300, 300);
        listView.setOnChildClickListener(
                new ExpandableListView.OnChildClickListener() {
                    public boolean onChildClick(
                            ExpandableListView parent, View v, int groupPosition,
                            int childPosition, long id) {
                        listView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
                            @Override
                            public void onGroupCollapse(int groupPosition) {
                            }
                        });
                        return false;
                    }
                });

        ReklImg = root.findViewById(R.id.Rekl);
        String flag = getResources().getString(R.string.locale);
        ReklImg.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
        if (flag.equals("RU") || flag.equals("EN") || flag.equals("CL") || flag.equals("MX")) {
            ReklImg.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
        }

        // Keep only one group expanded at a time
        listView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Example: with group 0 open, expanding group 2 collapses 0 and stores 2, while
                // expanding the stored group again collapses nothing.
                if (lastExpandedPosition != -1
                        && groupPosition != lastExpandedPosition) {
                    listView.collapseGroup(lastExpandedPosition);
                }
                lastExpandedPosition = groupPosition;
            }
        });

        return root;
    }

    FirebaseStorage storage;
    /**
     * 1024 * 1024 = 1,048,576 bytes, the largest file getBytes will accept; a bigger config file
     * makes the download fail and reach the failure listener.
     */
    final long ONE_MEGABYTE = 1024 * 1024;
    SharedPreferences sPref;
    SlideConfig slideConfig;
    MyExpandableListAdapter adapter;
    Button backBtn;
    String adsURL;
    CardView ReklImg;


    public void getConfigFromFirebase () {
        // The storage location comes from the configAnswer string resource.
        storage.getReferenceFromUrl(getString(R.string.configAnswer))
                .getBytes(ONE_MEGABYTE).addOnSuccessListener(new OnSuccessListener<byte[]>() {
            @Override
            public void onSuccess(byte[] bytes) {
                // Decodes with the platform default charset, which is UTF-8 on Android.
                String json = new String(bytes);
                slideConfig = parseJson(json);
                applyConfig(slideConfig);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // The fragment may be detached by the time the download fails, so the toast is
                // only shown while an activity is present.
                if (getActivity() != null) {
                    Toast.makeText(getActivity().getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Expects an object with string keys ads, url and title and an array buttons whose objects
     * each carry name, description and img. getString and getJSONArray throw on a missing key, so
     * parsing stops at the first gap. Fields read before it keep their values, the rest, including
     * list, stay null, and the partly filled config is still returned.
     */
    private SlideConfig parseJson(String json) {
        SlideConfig config = new SlideConfig();

        try {
            JSONObject jsonObject = new JSONObject(json);
            config.ads = jsonObject.getString("ads");
            config.url = jsonObject.getString("url");
            config.title = jsonObject.getString("title");
            List<FullAticleConfig> list = new ArrayList<>();
            JSONArray buttons = jsonObject.getJSONArray("buttons");

            // Entries keep their JSON order, which becomes the group order in the list.
            for (int i =0; i<buttons.length(); i++) {
                JSONObject button = (JSONObject) buttons.get(i);
                FullAticleConfig item = new FullAticleConfig();
                item.name = button.getString("name");
                item.description = button.getString("description");
                item.img = button.getString("img");
                list.add(item);
            }
            config.list = list;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return config;
    }

    /**
     * Replaces the adapter's groups by reference and calls notifyDataSetChanged so the list
     * redraws with the new entries.
     */
    private void applyConfig(SlideConfig config) {
        adapter.mGroups = config.list;
        adapter.notifyDataSetChanged();
        TITLE.setText(config.title);
    }
}
