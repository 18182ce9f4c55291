/*
 * Builds a fixed list of eight titled entries, each pairing a string resource with a drawable, and
 * shows them in a vertical RecyclerView through a DataHronic adapter. onCreateView wires the back,
 * drawer and show buttons, fills programmsData through setInitialData, then hands the list to
 * GetMyProgramms, so the list must be complete before that call. A tap on a row stores a key in
 * the static MainMenu.Exersise according to the row's position and navigates to nav_prew. The show
 * button opens Order and closes the host activity, and the ad card is hidden for some values of
 * the locale resource.
 */
package com.meldaNia.meldaNia.ui.hronic;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaNia.Order;
import com.meldaNia.R;
import com.meldaNia.meldaNia.DataHronic;
import com.meldaNia.meldaNia.MainMenu;
import com.meldaNia.meldaNia.ProgrammsData;
import com.meldaNia.meldaNia.RecyclerItemClickListener;
import com.meldaNia.meldaNia.ui.gallery.GalleryViewModel;

import java.util.ArrayList;
import java.util.List;

public class hronicprew  extends Fragment {
    private GalleryViewModel galleryViewModel;
    RecyclerView recyclerView;
    TextView MainTITLE;
    TextView TitleOnMaimUpr;
    TextView DescMainDes;
    String NamefromData;
    String tappedTitle;
    public String Name;
    /**
     * Rows in display order; an entry's index is the adapter position that the click handler maps
     * to a key, so reordering the setInitialData calls changes which key each tap selects.
     */
    List<ProgrammsData> programmsData = new ArrayList<>();
    Button backBtn;
    /**
     * Drawable resource ids; each one is passed to setInitialData together with the title of the
     * same ordinal.
     */
    int firs;
    int seconf;
    int thre;
    int four;
    int five;
    int six;
    int seven;
    int eight;
    int nine;
    int Rekl;
    Button OpenDraw;
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        galleryViewModel =
                ViewModelProviders.of(this).get(GalleryViewModel.class);
        View root = inflater.inflate(R.layout.hronicprew, container, false);
        MainTITLE = root.findViewById(R.id.textView);
        TitleOnMaimUpr = root.findViewById(R.id.textView16);
        DescMainDes = root.findViewById(R.id.textView6);
        backBtn = root.findViewById(R.id.back_btn);
        backBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // getActivity() is null once the fragment is detached, so the guard skips
                // navigation then; the cast assumes the host is MainMenu and would throw
                // ClassCastException otherwise.
                if (getActivity()!=null) {
                    MainMenu mainMenu = (MainMenu) getActivity();
                    mainMenu.navCo.navigate(R.id.nav_prew_ex);
                }
            }
        });
        final CardView adCard = root.findViewById(R.id.Rekl);
        final String locale = getResources().getString(R.string.locale);
        // The card is hidden only when the locale string equals one of these four values; for any
        // other value it keeps the visibility set in the layout.
        if (locale.equals("RU")||locale.equals("EN")||locale.equals("CL")||locale.equals("MX"))
            adCard.setVisibility(View.GONE);

        Button show_btn = root.findViewById(R.id.show_btn);
        show_btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(getActivity(),Order.class);
                intent.putExtra("URL",getResources().getString(R.string.active));
                intent.putExtra("offer_id",6);
                intent.putExtra("transition_fromApp_toOrder","transition_fromApp_toOrder");
                // CLEAR_TOP removes activities above an existing Order in the task, and finish()
                // then closes the host, so Back from Order does not return to this screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                getActivity().finish();
            }
        });

        NamefromData = loadDeepLink_();
        // The field initializer runs once per fragment instance, but onCreateView runs again
        // whenever the view is recreated; without clearing, a second pass would append eight more
        // rows and give sixteen.
        programmsData.clear();
        firs = R.drawable.firsthronic;
        seconf = R.drawable.secondhronic;
        thre = R.drawable.threehronic;
        four = R.drawable.fourhronic;
        five = R.drawable.fivehronic;
        six = R.drawable.sixhronic;
        seven = R.drawable.sevenhronic;
        eight = R.drawable.eighthronic;
        nine= R.drawable.soon;

        OpenDraw = root.findViewById(R.id.openDrawer);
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

        setInitialData(getResources().getString(R.string.FIRSTEHRONIC),firs);
        setInitialData(getResources().getString(R.string.SECONDHRONIC),seconf);
        setInitialData(getResources().getString(R.string.THREEHRONIC),thre);
        setInitialData(getResources().getString(R.string.FOURHRONIC),four);
        setInitialData(getResources().getString(R.string.FIVEHRONIC),five);
        setInitialData(getResources().getString(R.string.SIXHRONIC),six);
        setInitialData(getResources().getString(R.string.SEVENHRONIC),seven);
        setInitialData(getResources().getString(R.string.EIGHTHRONIC),eight);

        // Must be assigned before GetMyProgramms, which dereferences recyclerView immediately.
        recyclerView = root.findViewById(R.id.ProgrammsView);
        GetMyProgramms();
        return root;
    }
    private void setInitialData(String title, int image){
        // Appends, so the new row's position equals the number of earlier calls since the clear;
        // the first call becomes position 0.
        programmsData.add(new ProgrammsData("" + title, image,""));
    }
    public void onResume() {
        super.onResume();
        ((MainMenu) getActivity()).getSupportActionBar();
    }
    /**
     * Sets a vertical LinearLayoutManager, attaches the adapter built from programmsData, and
     * registers the scroll and item-touch listeners that read that manager and the row positions.
     */
    private void GetMyProgramms(){
        recyclerView.setVisibility(View.VISIBLE);
        final LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        // Called from onCreateView on the main thread, so runOnUiThread runs the block at once; if
        // building the adapter throws, the stack trace is printed and the list stays without an
        // adapter.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try{
                    if (getActivity()!=null) {
                        DataHronic programmsAdapter = new DataHronic(getActivity(), programmsData);
                        recyclerView.setAdapter(programmsAdapter);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(final RecyclerView recyclerView,
                                   final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // only enabled while the first item is fully visible
                boolean firstItemVisible = llm.findFirstCompletelyVisibleItemPosition() == 0;
                recyclerView.setEnabled(firstItemVisible); } });
        // Positions 0 to 7 map to the keys hronic_one to hronic_eight; for example, tapping the
        // third row gives position 2, which stores "hronic_three". Any other position only updates
        // tappedTitle, and long presses do nothing.
        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override public void onItemClick(View view, int position) {
                        // Assumes each row's root view is a LinearLayout that contains a TextView
                        // with id name.
                        LinearLayout row = (LinearLayout) view;
                        TextView textView;
                        textView = row.findViewById(R.id.name);
                        // tappedTitle keeps the visible title of the last tapped row, as displayed, not
                        // the string resource key.
                        tappedTitle = textView.getText().toString();

                        if (position==0){
                            if (getActivity()!=null) {
                                MainMenu mainMenu = (MainMenu) getActivity();
                                mainMenu.navCo.navigate(R.id.nav_prew);
                                // Exersise is static, so the value is shared through the MainMenu
                                // class and stays until the next tap overwrites it.
                                MainMenu.Exersise = "hronic_one";
                            }
                        }
                        if (position==1){
                            if (getActivity()!=null) {
                                MainMenu mainMenu = (MainMenu) getActivity();
                                mainMenu.navCo.navigate(R.id.nav_prew);
                                MainMenu.Exersise = "hronic_two";
                            }
                        }
                        if (position==2){
                            if (getActivity()!=null) {
                                MainMenu mainMenu = (MainMenu) getActivity();
                                mainMenu.navCo.navigate(R.id.nav_prew);
                                MainMenu.Exersise = "hronic_three";
                            }
                        }
                        if (position==3){
                            if (getActivity()!=null) {
                                MainMenu mainMenu = (MainMenu) getActivity();
                                mainMenu.navCo.navigate(R.id.nav_prew);
                                MainMenu.Exersise = "hronic_four";
                            }
                        }
                        if (position==4){
                            if (getActivity()!=null) {
                                MainMenu mainMenu = (MainMenu) getActivity();
                                mainMenu.navCo.navigate(R.id.nav_prew);
                                MainMenu.Exersise = "hronic_five";
                            }
                        }
                        if (position==5){
                            if (getActivity()!=null) {
                                MainMenu mainMenu = (MainMenu) getActivity();
                                mainMenu.navCo.navigate(R.id.nav_prew);
                                MainMenu.Exersise = "hronic_six";
                            }
                        }
                        if (position==6){
                            if (getActivity()!=null) {
                                MainMenu mainMenu = (MainMenu) getActivity();
                                mainMenu.navCo.navigate(R.id.nav_prew);
                                MainMenu.Exersise = "hronic_seven";
                            }
                        }
                        if (position==7){
                            if (getActivity()!=null) {
                                MainMenu mainMenu = (MainMenu) getActivity();
                                mainMenu.navCo.navigate(R.id.nav_prew);
                                MainMenu.Exersise = "hronic_eight";
                            }
                        }
                    }
                    @Override public void onLongItemClick(View view, int position) { }
                }));
    }
    /**
     * Reads saved_name from the private MyData preferences, passing the field's current value as
     * the default, so the field keeps its previous value when the key is absent.
     */
    private String loadDeepLink_() {
        SharedPreferences sPref = getActivity().getSharedPreferences("MyData", Context.MODE_PRIVATE);
        return sPref.getString("saved_name", NamefromData);
    }
}
