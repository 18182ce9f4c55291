/*
 * Shows a product catalogue. It fills five in-memory lists with product titles, drawable ids and
 * optional descriptions, then binds each list to its own vertical RecyclerView through a product
 * adapter. The locale string from resources changes what is shown: UROGUN is added to the Eretron
 * list for IT, ES, PT and DE, and the fourth list appears only for IT. Each list's tap handler
 * turns the tapped position into analytics events and starts the Order activity with a URL string
 * resource and an offer_id extra. Most of those taps also clear the task top and finish the host
 * activity. onCreateView must fill the lists and look up the RecyclerViews before calling the
 * GetMyProgramms methods, because those methods read both.
 */
package com.meldaNia.meldaNia.ui.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.meldaNia.Order;
import com.meldaNia.R;
import com.meldaNia.meldaNia.DataFourProduct;
import com.meldaNia.meldaNia.DataProductFirst;
import com.meldaNia.meldaNia.DataThreeProduct;
import com.meldaNia.meldaNia.MainMenu;
import com.meldaNia.meldaNia.ProgrammsDATATwo;
import com.meldaNia.meldaNia.ProgrammsData;
import com.meldaNia.meldaNia.ProgrammsDataFour;
import com.meldaNia.meldaNia.RecyclerItemClickListener;
import com.yandex.metrica.YandexMetrica;

import java.util.ArrayList;
import java.util.List;

/**
 * Must be hosted by MainMenu: the title bar, drawer button and back button all cast getActivity()
 * to MainMenu, so any other host throws ClassCastException.
 */
public class ShareFragment extends Fragment {


    /**
     * Section headings; each gets a localized string in onCreateView, and fourT is hidden together
     * with recyclerView4 outside IT.
     */
    TextView Title,FirstT,SecondT,eretronT,ThreeT,fourT;

    public String Name;
    /**
     * Set by most tap handlers to the text of the tapped row's name view, after any Order launch
     * has already been started.
     */
    String tappedTitle;

    /**
     * Read from the "MyData" preferences under "saved_name" and shown after "CIAO " in the action
     * bar.
     */
    String NamefromData;
    Button openDrawer,backBtn;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Backs recyclerView: Prostatricum at position 0 and Prostatricum Plus at position 1, each
     * with the same description string.
     */
    List<ProgrammsData> programmsData = new ArrayList<>();
    /**
     * Backs recyclerView2; it holds only Prostatix Ultra, at position 0.
     */
    List<ProgrammsDATATwo> programmsData2 = new ArrayList<>();
    /**
     * Backs recyclerView3: Artrolux+ at position 0 and Artrolux+ Cream at position 1.
     */
    List<ProgrammsDataFour> programmsData3 = new ArrayList<>();
    /**
     * Backs recyclerView1: Eretron aktiv at position 0, followed by UROGUN only in the IT, ES, PT
     * and DE locales.
     */
    List<ProgrammsData> programmsData1 = new ArrayList<>();
    /**
     * Backs recyclerView4; it holds one product and is bound only when the locale is IT.
     */
    List<ProgrammsData> programmsData4 = new ArrayList<>();
    /**
     * Each view is paired with one list and one Get method; the number suffixes do not line up
     * with the list names, so recyclerView1 shows programmsData1 while recyclerView2 shows
     * programmsData2 and recyclerView3 shows programmsData3.
     */
    RecyclerView recyclerView,recyclerView1,recyclerView2,recyclerView3,recyclerView4;

    int prostatricumImage,prostatricumPlusImage,prostatixImage,artroluxImage,artroluxCreamImage,Rekl,cystinormImage,seconf;

    /**
     * Locale code from a string resource, so the active resource qualifier decides which products
     * and tap branches apply; it is compared by exact equals, so case matters.
     */
    String locale;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The view is built before anything else because every findViewById below, and each Get
        // method, reads from it.
        final View view = inflater.inflate(R.layout.fragment_share, container, false);

        Title = view.findViewById(R.id.textView5);
        FirstT = view.findViewById(R.id.textView56);
        SecondT = view.findViewById(R.id.textView14);
        ThreeT = view.findViewById(R.id.textView145);
        fourT = view.findViewById(R.id.title_cis);
        eretronT = view.findViewById(R.id.text_eretron);

        backBtn=view.findViewById(R.id.back_btn);

        // Read before the list setup, since both the UROGUN entry and the fourth section depend on
        // it.
        locale = getResources().getString(R.string.locale);

        Title.setText(getResources().getString(R.string.TitleProduct));
        FirstT.setText(getResources().getString(R.string.FirstP));
        SecondT.setText(getResources().getString(R.string.SecondP));
        eretronT.setText(getResources().getString(R.string.OneFirstP));
        ThreeT.setText(getResources().getString(R.string.ThreeP));
        fourT.setText(getString(R.string.FourProduct));


        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());

        // Logs one products_section event with value 1 each time the view is created, including
        // after returning to this fragment.
        Bundle bundle = new Bundle();
        bundle.putInt("products_section", 1);
        mFirebaseAnalytics.logEvent("products_section", bundle);



        // Every list is emptied before refilling, so a rebuilt view shows each product once.
        programmsData.clear();
        programmsData1.clear();
        programmsData2.clear();
        programmsData3.clear();
        programmsData4.clear();


        // Drawable ids only; the adapters receive these ints through the data objects and resolve
        // the images themselves.
        prostatricumImage = R.drawable.prostatricum;
        prostatricumPlusImage = R.drawable.prostatricumplus;
        prostatixImage = R.drawable.prostatix;
        artroluxImage = R.drawable.artrolux;
        cystinormImage = R.drawable.cystinorm;
        artroluxCreamImage = R.drawable.artroluxcream;


        openDrawer = view.findViewById(R.id.openDrawer);

        // Opens the navigation drawer owned by MainMenu; the null check skips the call when the
        // fragment is detached.
        openDrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainMenu currentActivity = (MainMenu) getActivity();
                if (currentActivity != null) {
                    currentActivity.drawer.open();
                }
            }
        });

        // The user's name as the other screens read it; absent, the greeting stands alone.
        NamefromData = getActivity().getSharedPreferences("MyData", Context.MODE_PRIVATE).getString("saved_name", "");
        // set title bar
        ((MainMenu) getActivity())
                .getSupportActionBar()
                .setTitle("CIAO " +NamefromData);


        // Adds order decides adapter positions, and the tap handlers match on those positions, so
        // reordering these calls changes which product each tap opens.
        setInitialData("Prostatricum", prostatricumImage,getResources().getString(R.string.Naturali));
        setInitialData("Prostatricum Plus", prostatricumPlusImage,getResources().getString(R.string.Naturali));
        setInitialData2("Prostatix Ultra", prostatixImage);

        setInitialData3("Artrolux+", artroluxImage);
        setInitialData3("Artrolux+ Cream", artroluxCreamImage);

        // Eretron aktiv must be added before the locale check below so it stays at position 0 and
        // UROGUN lands at position 1.
        setInitialData4("Eretron aktiv", R.drawable.eretronaktiv,getResources().getString(R.string.aboutEretron));
        // Goes into programmsData4, which only the IT branch below ever binds; in other locales
        // the entry is built but never shown.
        setInitialDataCys("Сystinorm", cystinormImage,getResources().getString(R.string.aboutCystinorm));

        // Same four-locale set that GetMyProgrammsOne tests; if one list changes without the
        // other, tap positions stop matching the rows shown.
        if (locale.equals("IT")||locale.equals("ES")||locale.equals("PT")||locale.equals("DE")){
            setInitialData4("UROGUN", R.drawable.urogun,getResources().getString(R.string.aboutUROGUN));
        }



        // These lookups must come before the Get calls below, which dereference the fields without
        // null checks.
        recyclerView = view.findViewById(R.id.ProgrammsView);
        recyclerView2 = view.findViewById(R.id.ProgrammsView4);
        recyclerView3 = view.findViewById(R.id.newViewTwo);
        recyclerView1 = view.findViewById(R.id.ProgrammsView_eretron);
        recyclerView4 = view.findViewById(R.id.newView);
        // Each call sets a layout manager and adapter and attaches a tap listener; running them
        // twice on the same view would stack a second listener.
        GetMyProgramms();
        GetMyProgrammsTWO();
        GetMyProgrammsThree();
        GetMyProgrammsOne();
        // Only IT binds the fourth section; everywhere else its heading and list are set to GONE
        // so no empty block takes up space.
        if (locale.equals("IT")){
            GetMyProgrammsFour();
        }else {
            recyclerView4.setVisibility(View.GONE);
            fourT.setVisibility(View.GONE);
        }

        // Returns to the home destination through MainMenu's shared nav controller, and only while
        // an activity is attached.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainMenu currentActivity = (MainMenu) getActivity();
                if (currentActivity != null) {
                    MainMenu.navCo.navigate(R.id.nav_home);
                }
            }
        });

        return view;
    }


    /**
     * The empty-string concatenation turns a null title into "null" instead of passing null
     * through.
     */
    private void setInitialData(String title,int image,String text){
        programmsData.add(new ProgrammsData(""+title,image,text));
    }
    /**
     * Prostatix list entries carry no description, unlike the setInitialData ones.
     */
    private void setInitialData2(String title,int image){
        programmsData2.add(new ProgrammsDATATwo(""+title,image));
    }


    /**
     * Artrolux entries use ProgrammsDataFour and likewise carry no description.
     */
    private void setInitialData3(String title,int image){
        programmsData3.add(new ProgrammsDataFour(""+title,image));
    }

    /**
     * Fills programmsData1, the list shown in the Eretron section.
     */
    private void setInitialData4(String title,int image,String Text){
        programmsData1.add(new ProgrammsData(""+title,image,Text));
    }

    /**
     * Fills programmsData4, which GetMyProgrammsFour binds in the IT locale.
     */
    private void setInitialDataCys(String title,int image,String Text){
        programmsData4.add(new ProgrammsData(""+title,image,Text));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Binds programmsData2 to recyclerView2 with the DataThreeProduct adapter and routes taps by
     * locale, as the comments inside describe.
     */
    private void GetMyProgrammsTWO() {
        recyclerView2.setVisibility(View.VISIBLE);

        // A new vertical LinearLayoutManager is needed per RecyclerView, because a layout manager
        // can belong to only one RecyclerView.
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView2.setLayoutManager(llm);

        // Called from onCreateView on the main thread, so Activity.runOnUiThread runs the block at
        // once, and the adapter is set before the touch listener is added; any exception from the
        // adapter is printed and the list stays empty.
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                try{

                    DataThreeProduct adapter = new DataThreeProduct(getActivity(),programmsData2);
                    recyclerView2.setAdapter(adapter);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Turns off this list's own nested scrolling so scroll gestures are handled by its
        // scrolling parent.
        recyclerView2.setNestedScrollingEnabled(false);

        recyclerView2.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recyclerView2, new RecyclerItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {


                // In CZ, position 0 opens the Prostatix Ultra page with offer 78 and logs no event.
                if (locale.equals("CZ")){
                    if(position == 0){


                        Intent intent3 = new Intent(getActivity(), Order.class);
                        intent3.putExtra("URL", getResources().getString(R.string.prostraticumultra));
                        intent3.putExtra("offer_id", 78);
                        intent3.putExtra("transition_fromApp_toOrder", "transition_fromApp_toOrder");
                        intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent3);
                        getActivity().finish();

                    }
                }else {
                    // Outside CZ, position 1 logs an Eretron event and opens the Eretron page with
                    // offer 6, without clearing the task top or finishing the activity.
                    if(position == 1){

                        Bundle params = new Bundle();
                        params.putString("products", "products_Eretron");
                        mFirebaseAnalytics.logEvent("products_Eretron", params);
                        YandexMetrica.reportEvent("products_Eretron");



                        Intent intent3 = new Intent(getActivity(), Order.class);
                        intent3.putExtra("URL", getResources().getString(R.string.active));
                        intent3.putExtra("offer_id", 6);
                        intent3.putExtra("transition_fromApp_toOrder", "transition_fromApp_toOrder");
                        startActivity(intent3);

                    }

                    // Position 0 outside CZ does the same as the CZ branch but also logs
                    // products_Prostatix_Ultra to Firebase and YandexMetrica.
                    if(position == 0){
                        Bundle params = new Bundle();
                        params.putString("products", "products_Prostatix_Ultra");
                        mFirebaseAnalytics.logEvent("products_Prostatix_Ultra", params);
                        YandexMetrica.reportEvent("products_Prostatix_Ultra");

                        Intent intent3 = new Intent(getActivity(), Order.class);
                        intent3.putExtra("URL", getResources().getString(R.string.prostraticumultra));
                        intent3.putExtra("offer_id", 78);
                        intent3.putExtra("transition_fromApp_toOrder", "transition_fromApp_toOrder");
                        intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent3);
                        // Finishing right after startActivity removes the host activity from the
                        // back stack, so pressing back in Order does not return to this list.
                        getActivity().finish();
                    }
                }
            }
            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));
    }

    /**
     * Binds the Prostatricum list to recyclerView with DataProductFirst; position 0 opens offer 5
     * and position 1 opens offer 77, and both log an event first.
     */
    private void GetMyProgramms() {
        recyclerView.setVisibility(View.VISIBLE);

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);

        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                try{
                    DataProductFirst adapter = new DataProductFirst(getActivity(),programmsData);
                    recyclerView.setAdapter(adapter);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {

                // Each product branch logs the same event name to Firebase and YandexMetrica
                // before launching Order with the page URL and offer_id.
                if(position == 0){

                    Bundle params = new Bundle();
                    params.putString("products", "products_Prostatricum");
                    mFirebaseAnalytics.logEvent("products_Prostatricum", params);
                    YandexMetrica.reportEvent("products_Prostatricum");

                    Intent intent2 = new Intent(getActivity(), Order.class);
                    intent2.putExtra("URL", getResources().getString(R.string.prostraticumbest));
                    intent2.putExtra("offer_id", 5);
                    intent2.putExtra("transition_fromApp_toOrder", "transition_fromApp_toOrder");
                    intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent2);
                    getActivity().finish();

                }

                if(position == 1){

                    Bundle params = new Bundle();
                    params.putString("products", "products_Prostatricum_Plus");
                    mFirebaseAnalytics.logEvent("products_Prostatricum_Plus", params);
                    YandexMetrica.reportEvent("products_Prostatricum_Plus");

                    Intent intent3 = new Intent(getActivity(), Order.class);
                    intent3.putExtra("URL", getResources().getString(R.string.prostraticumplus));
                    intent3.putExtra("offer_id", 77);
                    intent3.putExtra("transition_fromApp_toOrder", "transition_fromApp_toOrder");
                    intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent3);
                    getActivity().finish();
                }


                // Runs for every tap, even after finish() has been called above, so the cast still
                // has to succeed; a row whose root is not a LinearLayout throws ClassCastException
                // here.
                LinearLayout linearLayout = (LinearLayout)view;

                TextView textView = linearLayout.findViewById(R.id.name);

                tappedTitle = textView.getText().toString();
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));
    }

    /**
     * Binds the Artrolux list to recyclerView3 with DataFourProduct; position 0 opens the capsule
     * page with offer 9 and position 1 opens the cream page with offer 42.
     */
    private void GetMyProgrammsThree() {
        recyclerView3.setVisibility(View.VISIBLE);

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView3.setLayoutManager(llm);

        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                try{

                    DataFourProduct adapter = new DataFourProduct(getActivity(),programmsData3);
                    recyclerView3.setAdapter(adapter);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        recyclerView3.setNestedScrollingEnabled(false);

        recyclerView3.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recyclerView3, new RecyclerItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {

                // Positions follow the add order in onCreateView: Artrolux+ first, then Artrolux+
                // Cream.
                if (position == 0) {



                    Bundle params = new Bundle();
                    params.putString("products", "products_artro_capsul");
                    mFirebaseAnalytics.logEvent("products_artro_capsul", params);
                    YandexMetrica.reportEvent("products_artro_capsul");

                    Intent intent3 = new Intent(getActivity(), Order.class);
                    intent3.putExtra("URL", getResources().getString(R.string.atroplus));
                    intent3.putExtra("offer_id", 9);
                    intent3.putExtra("transition_fromApp_toOrder", "transition_fromApp_toOrder");
                    intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent3);
                    getActivity().finish();
                }

                // The Artrolux+ Cream branch: it logs products_artro_cream, then opens Order with
                // the cream URL and offer 42.
                if (position == 1) {

                    Bundle params = new Bundle();
                    params.putString("products", "products_artro_cream");
                    mFirebaseAnalytics.logEvent("products_artro_cream", params);
                    YandexMetrica.reportEvent("products_artro_cream");

                    Intent intent4 = new Intent(getActivity(), Order.class);
                    intent4.putExtra("URL", getResources().getString(R.string.atrocream));
                    intent4.putExtra("offer_id", 42);
                    intent4.putExtra("transition_fromApp_toOrder", "transition_fromApp_toOrder");
                    intent4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent4);
                    getActivity().finish();

                }


                LinearLayout linearLayout = (LinearLayout)view;

                TextView textView = linearLayout.findViewById(R.id.name);

                tappedTitle = textView.getText().toString();
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));
    }

    /**
     * Binds the Eretron list to recyclerView1 with DataProductFirst; which positions respond
     * depends on whether UROGUN was added for the locale.
     */
    private void GetMyProgrammsOne() {
        recyclerView1.setVisibility(View.VISIBLE);

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView1.setLayoutManager(llm);

        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                try{
                    DataProductFirst adapter = new DataProductFirst(getActivity(),programmsData1);
                    recyclerView1.setAdapter(adapter);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        recyclerView1.setNestedScrollingEnabled(false);

        recyclerView1.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recyclerView1, new RecyclerItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {


                // UROGUN is listed second only in these locales
                if (locale.equals("IT")||locale.equals("ES")||locale.equals("PT")||locale.equals("DE")){
                    // Position 0 is always Eretron aktiv, the entry added before the locale check
                    // in onCreateView.
                    if (position == 0) {
                        Bundle params = new Bundle();
                        params.putString("products", "products_Eretron");
                        mFirebaseAnalytics.logEvent("products_Eretron", params);
                        YandexMetrica.reportEvent("products_Eretron");

                        Intent intent3 = new Intent(getActivity(), Order.class);
                        intent3.putExtra("URL", getResources().getString(R.string.active));
                        intent3.putExtra("offer_id", 6);
                        intent3.putExtra("transition_fromApp_toOrder", "transition_fromApp_toOrder");
                        intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent3);
                        getActivity().finish();
                    }

                    // UROGUN opens its own page with offer 111 and logs products_UROGUN.
                    if (position == 1) {
                        Bundle params = new Bundle();
                        params.putString("products", "products_UROGUN");
                        mFirebaseAnalytics.logEvent("products_UROGUN", params);
                        YandexMetrica.reportEvent("products_UROGUN");

                        Intent intent3 = new Intent(getActivity(), Order.class);
                        intent3.putExtra("URL", getResources().getString(R.string.urogun));
                        intent3.putExtra("offer_id", 111);
                        intent3.putExtra("transition_fromApp_toOrder", "transition_fromApp_toOrder");
                        intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent3);
                        getActivity().finish();
                    }


                }else {
                    // The list has a single row in these locales, so only position 0 is handled.
                    if (position == 0) {
                        Bundle params = new Bundle();
                        params.putString("products", "products_Eretron");
                        mFirebaseAnalytics.logEvent("products_Eretron", params);
                        YandexMetrica.reportEvent("products_Eretron");

                        Intent intent3 = new Intent(getActivity(), Order.class);
                        intent3.putExtra("URL", getResources().getString(R.string.active));
                        intent3.putExtra("offer_id", 6);
                        intent3.putExtra("transition_fromApp_toOrder", "transition_fromApp_toOrder");
                        intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent3);
                        getActivity().finish();
                    }
                }



                LinearLayout linearLayout = (LinearLayout)view;

                TextView textView = linearLayout.findViewById(R.id.name);

                tappedTitle = textView.getText().toString();
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));
    }


    /**
     * Called only for the IT locale; it makes recyclerView4 visible and binds programmsData4 with
     * DataProductFirst.
     */
    private void GetMyProgrammsFour() {
        recyclerView4.setVisibility(View.VISIBLE);

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView4.setLayoutManager(llm);

        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                try{
                    DataProductFirst adapter = new DataProductFirst(getActivity(),programmsData4);
                    recyclerView4.setAdapter(adapter);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        recyclerView4.setNestedScrollingEnabled(false);

        recyclerView4.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recyclerView4, new RecyclerItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {

                // Opens the Cystinorm page with offer 117 after logging its event to both
                // analytics services.
                if(position == 0){

                    Bundle params = new Bundle();
                    params.putString("products", "products_Сystinorm");
                    mFirebaseAnalytics.logEvent("products_Сystinorm", params);
                    YandexMetrica.reportEvent("products_Сystinorm");

                    Intent intent3 = new Intent(getActivity(), Order.class);
                    intent3.putExtra("URL", getResources().getString(R.string.cystinorm));
                    intent3.putExtra("offer_id", 117);
                    intent3.putExtra("transition_fromApp_toOrder", "transition_fromApp_toOrder");
                    intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent3);
                    getActivity().finish();
                }



                // Records the tapped title the same way as the other sections, reading the row's
                // name view.
                LinearLayout linearLayout = (LinearLayout)view;

                TextView textView = linearLayout.findViewById(R.id.name);

                tappedTitle = textView.getText().toString();
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));
    }


}
