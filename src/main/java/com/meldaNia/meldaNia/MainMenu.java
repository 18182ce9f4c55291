/*
 * Hosts the app's navigation drawer and Navigation-component fragments, and decides where incoming
 * launches and the back button lead. onCreate handles a launch URI, then sets up the toolbar,
 * drawer and nav controller and builds the custom drawer list. It also registers in-app messaging
 * and finally jumps to a section chosen by the "Activ" extra. A destination listener keeps
 * destinationLabel current, and onBackPressed switches on that label. For the "Send" screen it
 * also uses the static FromActivity saved at launch. Both the drawer list contents and the meaning
 * of each click position depend on the locale string resource.
 */
package com.meldaNia.meldaNia;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.meldaNia.MyClickListener;
import com.meldaNia.Order;
import com.meldaNia.R;
import com.meldaNia.meldaNia.rating.RateDialogManager;
import com.meldaNia.meldaNia.ui.feedback.NotificationActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

public class MainMenu extends AppCompatActivity {
    /**
     * Scratch map, replaced for each drawer row built in fillDrawerList.
     */
    private Map<String, Object> m;
    String TagFragmenty;
    public String[] mDataSet;
    final String ATTRIBUTE_NAME_INFROOM = "text";
    final String ATTRIBUTE_NAME_IMAGE = "image";
    SimpleAdapter sAdapter;
    ListView lvSimple;
    /**
     * drawer, navCo, FromActivity and the other statics last for the whole process, so each new
     * MainMenu instance overwrites them for every reader.
     */
    public static DrawerLayout drawer;
    Button menuBack;
    public static String HronicORnot = " ";
    public static String FromActivity = " ";
    public static String Exersise = "";
    String[] InfRoom;
    public String Statia;
    /**
     * Row maps for the drawer adapter, one per InfRoom title.
     */
    ArrayList<Map<String, Object>> data;
    public static NavController navCo;
    String destinationLabel;
    Stack<String> stack = new Stack<>();

    private boolean viewIsAtHome;
    String Uri;
    private String ANDROID_ID;
    private AdapterView.AdapterContextMenuInfo acmi;
    private AppBarConfiguration mAppBarConfiguration;
    SharedPreferences.Editor ed;
    // Это объект для работы с БД в Firebase
    DatabaseReference myRef;
    String fid;
    DataUsers dataUsers;
    String Casino;
    View controllervie;
    String locale;
    FragmentTransaction fragmentTransaction;
    Button OpenMenu;
    NavigationView navigationView;
    Bundle savedInstanceState;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Intent intent = getIntent();
        // The locale resource decides the drawer list layout in fillDrawerList and in its click
        // handler.
        locale=getResources().getString(R.string.locale);
        // A launch URI whose text contains "app" also opens the Order screen, with a URL extra and
        // a transition marker extra. This activity still finishes setting itself up underneath.
        if (intent != null) {
            if (intent.getData() != null) {
                if (intent.getData().toString().contains("app")) {
                    Intent orderIntent = new Intent(this, Order.class);
                    orderIntent.putExtra("URL", "https://shop.example");
                    orderIntent.putExtra("transition_fromPush_toOrder", "transition_fromPush_toOrder");
                    startActivity(orderIntent);
                }
            }
        }
        this.ANDROID_ID = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });
        drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        menuBack=findViewById(R.id.menu_back);
        lvSimple = navigationView.findViewById(R.id.list_slidermenu);
        // These six destinations count as top level, so the toolbar shows the drawer toggle on
        // them instead of an up arrow.
        mAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_home, R.id.nav_gallery, R.id.nav_slideshow,
                R.id.nav_tools, R.id.nav_share, R.id.nav_prew)
                .setDrawerLayout(drawer)
                .build();
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupActionBarWithNavController(this, navController, mAppBarConfiguration);
        NavigationUI.setupWithNavController(navigationView, navController);
        // Stored statically so the drawer list and the back handling can navigate. It is the
        // controller of the same host fragment as navController.
        navCo=((NavHostFragment)getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
        // Must run after locale and lvSimple are set, because fillDrawerList reads both.
        fillDrawerList();
        MyClickListener myClickListener=new MyClickListener();
        // The same listener serves as both the display component and the click listener for in-app
        // messages.
        FirebaseInAppMessaging.getInstance().setMessageDisplayComponent(myClickListener);
        FirebaseInAppMessaging.getInstance().addClickListener(myClickListener);
        FirebaseInAppMessaging.getInstance().setAutomaticDataCollectionEnabled(true);
        // Each destination change records its label, which onBackPressed uses to choose the next
        // screen.
        navCo.addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {
            @Override
            public void onDestinationChanged(@NonNull NavController controller,
                                             @NonNull NavDestination destination,
                                             @Nullable Bundle arguments) {
                // Labels come from the navigation graph, and the back switch matches them exactly,
                // so renaming a label there changes back behaviour.
                destinationLabel=destination.getLabel().toString();
            }
        });
        // The checks are separate ifs, not else-ifs. "KegelUPR" also contains "UPR", so that value
        // navigates to nav_gallery and then to nav_kegel, ending on the Kegel screen.
        String intentMain = intent.getStringExtra("Activ");
        if (intentMain != null) {
            // Kept in a static so onBackPressed can later send the "Send" screen back to the
            // section it was reached from.
            FromActivity = intentMain;
            if (FromActivity.contains("UPR")) {
                navCo.navigate(R.id.nav_gallery);
            }
            if (FromActivity.contains("HRN")) {
                navCo.navigate(R.id.nav_prehronic);
            }
            if (FromActivity.contains("TEST")) {
                navCo.navigate(R.id.nav_prew_ex);
            }
            if (FromActivity.contains("Product")) {
                navCo.navigate(R.id.nav_share);
            }
            if (FromActivity.contains("KegelUPR")) {
                navCo.navigate(R.id.nav_kegel);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        // navigateUp opens the drawer on a top-level destination and pops the back stack
        // elsewhere. The super call runs only when it returns false.
        return NavigationUI.navigateUp(navController, mAppBarConfiguration)
                || super.onSupportNavigateUp();
    }


    /**
     * Builds the drawer rows for the current locale, binds them through a SimpleAdapter, and maps
     * each tap by position to a destination or to the feedback screen.
     */
    private void fillDrawerList() {
        // EN, CL, RU and MX all get the same five titles. Any other locale gets six, with
        // homesixstatia inserted at index 1, which shifts the rest down by one.
        if(locale.equals("EN")||locale.equals("CL")){
            InfRoom=new String[]{this.getResources().getString(R.string.uprhome),this.getResources().getString( R.string.homesecond), this.getResources().getString(R.string.homethreestatia), this.getResources().getString(R.string.homefivestatia),this.getResources().getString(R.string.homesevenstatia)};
        }else
        if(locale.equals("RU")||locale.equals("MX")) {
            InfRoom = new String[]{this.getResources().getString(R.string.uprhome), this.getResources().getString(R.string.homesecond), this.getResources().getString(R.string.homethreestatia), this.getResources().getString(R.string.homefivestatia), this.getResources().getString(R.string.homesevenstatia)};
        }else
            {
            InfRoom=new String[]{this.getResources().getString(R.string.uprhome),this.getResources().getString(R.string.homesixstatia),this.getResources().getString(R.string.homesecond), this.getResources().getString(R.string.homethreestatia), this.getResources().getString(R.string.homefivestatia),this.getResources().getString(R.string.homesevenstatia)};}

        data = new ArrayList<Map<String, Object>>(InfRoom.length);

        // Each row gets its title plus an icon chosen by which title string it contains. The
        // checks are not exclusive, so a title that matches several strings keeps the icon of the
        // last match.
        for (int i = 0; i < InfRoom.length; i++) {
            m = new HashMap<String, Object>();
            m.put(ATTRIBUTE_NAME_INFROOM, InfRoom[i]);
            if (InfRoom[i].contains(this.getResources().getString(R.string.uprhome))) {
                m.put(ATTRIBUTE_NAME_IMAGE, R.drawable.iconfirst);
            }
            if (InfRoom[i].contains(this.getResources().getString(R.string.homesecond))) {
                m.put(ATTRIBUTE_NAME_IMAGE, R.drawable.iconsecond);
            }
            if (InfRoom[i].contains(this.getResources().getString(R.string.homethreestatia))) {
                m.put(ATTRIBUTE_NAME_IMAGE, R.drawable.iconthree);
            }
            if (InfRoom[i].contains(this.getResources().getString(R.string.homefivestatia))) {
                m.put(ATTRIBUTE_NAME_IMAGE, R.drawable.iconfour);
            }
            if(InfRoom[i].contains(this.getResources().getString(R.string.homesixstatia))){
                m.put(ATTRIBUTE_NAME_IMAGE, R.drawable.iconfive);
            }
            if(InfRoom[i].contains(this.getResources().getString(R.string.homesevenstatia))){
                m.put(ATTRIBUTE_NAME_IMAGE, R.drawable.iconsix);
            }
            data.add(m);
        }
        // The text key binds to R.id.Name and the image key to R.id.PictureKindOfSport in each
        // itemsgames row.
        String[] from = {ATTRIBUTE_NAME_INFROOM, ATTRIBUTE_NAME_IMAGE};
        int[] to = {R.id.Name, R.id.PictureKindOfSport};
        sAdapter = new SimpleAdapter(this, data, R.layout.itemsgames, from, to);
        lvSimple.setAdapter(sAdapter);
        registerForContextMenu(lvSimple);
        lvSimple.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This is the inverse of the locale test in fillDrawerList, so it handles the six-item
                // list. Position 1 is nav_share here, but in the five-item branch it is
                // nav_slideshow.
                if(!locale.equals("RU")&&!locale.equals("EN")&&!locale.equals("CL")&&!locale.equals("MX")) {

                    // Positions follow the six-title order from fillDrawerList, and index 5, the
                    // last title, opens the notification screen as a separate activity.
                    if (position == 0) {
                        navCo.navigate(R.id.nav_attantion);
                    }
                    if (position == 1) {
                        navCo.navigate(R.id.nav_share);
                    }
                    if (position == 2) {
                        navCo.navigate(R.id.nav_slideshow);
                    }
                    if (position == 3) {
                        navCo.navigate(R.id.nav_idea);
                    }
                    if (position == 4) {
                        navCo.navigate(R.id.nav_tools);
                    }
                    if (position == 5) {
                        Intent intentFeed=new Intent(MainMenu.this, NotificationActivity.class);
                        startActivity(intentFeed);
                    }
                    // The drawer closes after any tap, including taps that start
                    // NotificationActivity.
                    drawer.closeDrawers();
                }else {
                    // Five-item layout: each destination sits one position earlier than in the
                    // six-item branch, and position 4 starts the notification screen.
                    if (position == 0) {
                        navCo.navigate(R.id.nav_attantion);
                    }
                    if (position == 1) {
                        navCo.navigate(R.id.nav_slideshow);
                    }
                    if (position == 2) {
                        navCo.navigate(R.id.nav_idea);
                    }
                    if (position == 3) {
                        navCo.navigate(R.id.nav_tools);
                    }
                    if (position == 4) {
                        Intent intentFeed=new Intent(MainMenu.this, NotificationActivity.class);
                        startActivity(intentFeed);
                    }
                    drawer.closeDrawers();
                }
            }
        });

    }





    /**
     * Back follows the label of the current destination. Information screens such as Tools, idea
     * or Share go to nav_home, while exercise screens such as Kegel, test, Gallery and prehronic
     * go to nav_prew_ex.
     */
    @Override
    public void onBackPressed() {
        switch (destinationLabel){
            case "prehronic":
                navCo.navigate(R.id.nav_prew_ex);
            break;
            case "Tools":
                navCo.navigate(R.id.nav_home);
            break;
            case "idea":
                navCo.navigate(R.id.nav_home);
                break;
            case "attintion":
                navCo.navigate(R.id.nav_home);
            break;
            case "Share":
                navCo.navigate(R.id.nav_home);
            break;
            case "Slideshow":
                navCo.navigate(R.id.nav_home);
            break;
            // Uses the section recorded at launch. When FromActivity holds neither "UPR" nor
            // "HRN", for example its initial " ", back does nothing on this screen.
            case "Send":
                if (FromActivity.contains("UPR")) {
                    navCo.navigate(R.id.nav_gallery);
                }
                if (FromActivity.contains("HRN")) {
                    navCo.navigate(R.id.nav_prehronic);
                }
                break;
            case "Kegel":
                navCo.navigate(R.id.nav_prew_ex);
            break;
            case "prewx":
                navCo.navigate(R.id.nav_home);
            break;
            case "test":
                navCo.navigate(R.id.nav_prew_ex);
                break;
            case "PersonTr":
                navCo.navigate(R.id.nav_prew_ex);
                break;
            case "Gallery":
                navCo.navigate(R.id.nav_prew_ex);
                break;
            case "feedback":
                navCo.navigate(R.id.nav_home);
                break;

            // Reached on the home screen or on any unlisted label. If the "rating" preference is
            // "1", the activity closes as usual. Otherwise, including when nothing was saved and
            // it reads " ", the rate dialog appears and the app stays open.
            default: SharedPreferences shared=getSharedPreferences("Mydata2", MODE_PRIVATE);
                String rating=shared.getString("rating", " " );
                if(rating.equals("1")){
                    super.onBackPressed();
                    finish();
                }else {

                    RateDialogManager.showRateDialog(this,savedInstanceState);
                }
            break;
        }

    }

}
