/*
 * Shows an expandable list of articles whose content comes from a JSON file downloaded from
 * Firebase Storage, and logs an article_useful_to_know event to Firebase Analytics and
 * YandexMetrica each time the view is created. The download starts in onCreateView; on success
 * parseJson turns the bytes into a SlideConfig, and applyConfig fills the adapter, the title and
 * adsURL. Until that happens the list is empty and the show button passes a null URL to Order. The
 * expand listener keeps at most one group open.
 */
package com.meldaNia.meldaNia.ui.idea;

import android.content.Context;
import android.content.Intent;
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
import com.meldaNia.Order;
import com.meldaNia.R;
import com.meldaNia.meldaNia.MainMenu;
import com.meldaNia.meldaNia.MyExpandableListAdapter;
import com.meldaNia.meldaNia.ui.slideshow.FullAticleConfig;
import com.meldaNia.meldaNia.ui.slideshow.SlideConfig;
import com.meldaNia.meldaNia.ui.tools.ToolsViewModel;
import com.yandex.metrica.YandexMetrica;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class idea extends Fragment {
    SharedPreferences sPref;
    FirebaseStorage storage;
    private ToolsViewModel toolsViewModel;
    TextView Title;
    Button backBtn;
    View view;
    TextView DESP;
    MyExpandableListAdapter adapter;
    /**
     * -1 means no group has been expanded yet.
     */
    private int lastExpandedPosition = -1;
    /**
     * Size limit passed to getBytes; a file larger than 1,048,576 bytes makes the download fail
     * and takes the toast path.
     */
    final long ONE_MEGABYTE = 1024 * 1024;
    String adsURL;
    SlideConfig slideConfig;
    CardView ReklImg;
    FirebaseAnalytics mFirebaseAnalytics;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        toolsViewModel =
                ViewModelProviders.of(this).get(ToolsViewModel.class);
        View root = inflater.inflate(R.layout.idea, container, false);
        final ExpandableListView listView = root.findViewById(R.id.listView);
        view = root.findViewById(R.id.view);
        sPref = getActivity().getSharedPreferences("DATA", Context.MODE_PRIVATE);
        storage = FirebaseStorage.getInstance();
        // Task listeners run on the main thread by default, so they cannot fire until onCreateView
        // returns; by then adapter and Title, assigned further down, are in place for applyConfig.
        getConfigFromFirebase();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        Bundle bundle = new Bundle();
        bundle.putString("exercises", "article_useful_to_know");
        mFirebaseAnalytics.logEvent("article_useful_to_know", bundle);
        YandexMetrica.reportEvent("article_useful_to_know");
        final Button OpenDraw = root.findViewById(R.id.openDrawer);
        OpenDraw.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                if (getActivity()!=null) {
                    MainMenu mainMenu = (MainMenu) getActivity();
                    mainMenu.drawer.open();
                }
            }
        });
        Title = root.findViewById(R.id.textView5);
        backBtn = root.findViewById(R.id.back_btn);
        backBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                if (getActivity()!=null) {
                    MainMenu mainMenu = (MainMenu) getActivity();
                    mainMenu.navCo.navigate(R.id.nav_home);
                }
            }
        });
        DESP = root.findViewById(R.id.textView19);
        ReklImg = root.findViewById(R.id.Rekl);
        String locale = getResources().getString(R.string.locale);
        // For these four locale values the ad card is hidden and the separate view is shown
        // instead.
        if (locale.equals("RU")||locale.equals("EN")||locale.equals("CL")||locale.equals("MX")) {
            ReklImg.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
        }
        Button show_btn = root.findViewById(R.id.show_btn);
        show_btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(getActivity(),Order.class);
                intent.putExtra("URL",adsURL);
                // Unlike the other screen's show button, this one sets no flags and does not
                // finish the host, so Back from Order returns here.
                intent.putExtra("offer_id",77);
                intent.putExtra("transition_fromApp_toOrder","transition_fromApp_toOrder");
                startActivity(intent);
            }
        });
        DESP.setText(getResources().getString(R.string.DESPEBUANO));
        // Starts with an empty list; rows appear only after applyConfig replaces mGroups.
        adapter =  new MyExpandableListAdapter(getActivity(), new ArrayList<FullAticleConfig>());
        listView.setAdapter(adapter);
        listView.setIndicatorBounds(300,300);
        if (getActivity() != null) {
            MainMenu mainMenu = (MainMenu) getActivity();
            mainMenu.Statia = "Stat";
        }
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                listView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
                    @Override
                    public void onGroupCollapse(int groupPosition) {
                    }
                });
                // Returning false reports the click as not handled by this listener.
                return false;
            }
        });
        // keep only one group expanded at a time
        listView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(final int groupPosition) {
                // Example: expanding group 2 and then group 5 collapses 2 and stores 5; expanding
                // the stored group again causes no collapse.
                if (lastExpandedPosition != -1 && groupPosition != lastExpandedPosition) {
                    listView.collapseGroup(lastExpandedPosition);
                }
                lastExpandedPosition = groupPosition;
            }
        });
        return root;
    }
    /**
     * Fetches the file named by configKnownledge; on failure the exception text is toasted if the
     * fragment is still attached.
     */
    public void getConfigFromFirebase() {
        storage.getReferenceFromUrl(getString(R.string.configKnownledge)).getBytes(ONE_MEGABYTE)
                .addOnSuccessListener(new OnSuccessListener<byte[]>() {
                    @Override
                    public void onSuccess(byte[] bytes) {
                        // Decoded with the platform default charset, which is UTF-8 on Android.
                        String json = new String(bytes);
                        slideConfig = parseJson(json);
                        applyConfig(slideConfig);
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception exception) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity().getApplicationContext(), exception.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Fills ads, url and title, then one FullAticleConfig per element of buttons. On a
     * JSONException the fields read before the error keep their values and the rest keep
     * SlideConfig's defaults; for example, a missing title leaves ads and url set but no list.
     */
    private SlideConfig parseJson(String json){
        SlideConfig slideConfig = new SlideConfig();
        try {
            JSONObject jsonObject = new JSONObject(json);
            slideConfig.ads = jsonObject.getString("ads");
            slideConfig.url = jsonObject.getString("url");
            slideConfig.title = jsonObject.getString("title");
            List<FullAticleConfig> configList = new ArrayList<>();
            JSONArray jsonArray = jsonObject.getJSONArray("buttons");
            for (int i=0; i<jsonArray.length(); i++) {
                JSONObject button = (JSONObject) jsonArray.get(i);
                FullAticleConfig config = new FullAticleConfig();
                config.name = button.getString("name");
                config.description = button.getString("description");
                config.img = button.getString("img");
                configList.add(config);
            }
            slideConfig.list = configList;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return slideConfig;
    }
    private void applyConfig(SlideConfig config){
        // Replaces the adapter's group list directly, so notifyDataSetChanged is needed for the
        // list view to redraw with the new rows.
        adapter.mGroups = config.list;
        adapter.notifyDataSetChanged();
        Title.setText(config.title);
        adsURL = config.url;
    }
}
