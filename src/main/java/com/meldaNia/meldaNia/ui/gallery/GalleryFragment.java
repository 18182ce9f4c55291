/*
 * Builds a screen with six entries in a vertical RecyclerView and sends taps to other navigation
 * destinations. onCreateView binds texts and buttons, then refills programmsData through
 * setInitialData, and only then calls GetMyProgramms, so the adapter gets all six entries.
 * GetMyProgramms attaches the adapter and the scroll and touch listeners. The list position
 * decides where a tap goes. Positions 0 to 4 navigate through the static MainMenu.navCo and set
 * the static MainMenu.Exersise key, and position 5 goes to its own destination. Other buttons go
 * back, open the drawer, or start the Order activity and finish the host.
 */
package com.meldaNia.meldaNia.ui.gallery;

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

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meldaNia.Order;
import com.meldaNia.R;
import com.meldaNia.meldaNia.DataUrp;
import com.meldaNia.meldaNia.MainMenu;
import com.meldaNia.meldaNia.ProgrammsData;
import com.meldaNia.meldaNia.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class GalleryFragment extends Fragment {


    private GalleryViewModel galleryViewModel;
	public String Name;
	/**
	 * This is the list handed to the adapter. Its order is the position order that onItemClick
	 * switches on.
	 */
	List<ProgrammsData> programmsData = new ArrayList<>();
	int firs;
	int seconf;
	int thre;
	int four;
	int five;
	int six;
	int seven;
	RecyclerView recyclerView;
	SwipeRefreshLayout pullToRefresh;
	String tappedTitle;
	int Rekl;
	Button OpenDraw;

	Button backBtn;
	TextView TitleOnMaimUpr;
	String NamefromData;
	TextView MainTITLE;

	TextView DescMainDes;
	TextView  Toma;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		galleryViewModel = ViewModelProviders.of(this).get(GalleryViewModel.class);
		View root = inflater.inflate(R.layout.fragment_gallery, container, false);
		MainTITLE = root.findViewById(R.id.textView);
		TitleOnMaimUpr = root.findViewById(R.id.textView16);
		TitleOnMaimUpr.setText(getResources().getString(R.string.MainTitle_MAIN));

		DescMainDes = root.findViewById(R.id.textView6);
		DescMainDes.setText(getResources().getString((R.string.MainDESP_MAIN)));

        backBtn = root.findViewById(R.id.back_btn);

		backBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Listeners can fire after the fragment is detached, when there is no activity to
				// navigate with.
				if (getActivity() != null) {
					MainMenu.navCo.navigate(R.id.nav_prew_ex);
				}
			}
		});

		// The value comes from a string resource, so it follows the resource qualifiers that were
		// picked, and the equals checks below are case-sensitive.
		String locale =  getResources().getString(R.string.locale);



		CardView adCard = root.findViewById(R.id.Rekl);


		// The ad card is hidden for these locales
		if ( locale.equals("RU") ||
				locale.equals("EN") ||
				locale.equals("CL") ||
				locale.equals("MX")

		) {

			adCard.setVisibility(View.GONE);

		}

		Button showOrder = root.findViewById(R.id.show_btn);

		showOrder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens Order with a URL from a string resource and offer_id 77. finish() then
				// removes the host activity. Unlike the other listeners, this one calls
				// getActivity() without a null check.
				Intent intent = new Intent(getActivity(), Order.class);
				intent.putExtra("URL", getResources().getString(R.string.prostraticumplus));
				intent.putExtra("transition_fromApp_toOrder", "transition_fromApp_toOrder");
				intent.putExtra("offer_id",77);
				intent.putExtra("transition_fromApp_toOrder", "transition_fromApp_toOrder");
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				getActivity().finish();
			}
		});

		// Reads saved_name from the MyData preferences. On the first view creation NamefromData is
		// still null, so a missing key gives null.
		NamefromData = loadDeepLink_();



		// onCreateView can run again on the same fragment instance when its view is recreated, and
		// this field list outlives the view. Without clearing, the second pass would hold twelve
		// rows instead of six.
		programmsData.clear();
		firs = R.drawable.uprone;
		seconf = R.drawable.uprtwo;
		thre = R.drawable.uprthree;
		four = R.drawable.uprfour;
		five = R.drawable.uprfive;
		seven = R.drawable.soon;

		OpenDraw = root.findViewById(R.id.openDrawer);

		OpenDraw.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (getActivity() != null) {
					MainMenu.drawer.open();
				}

			}
		});


		// These calls run in a fixed order that sets positions 0 to 5, and onItemClick maps those
		// positions to destinations. Reordering the calls means changing the position checks too.
		setInitialData(getResources().getString((R.string.FirstUpr)), firs,"");
		setInitialData(getResources().getString((R.string.SecondUpr)), seconf,"");
		setInitialData(getResources().getString((R.string.ThreeUpr)), thre,"");
		setInitialData(getResources().getString((R.string.FourUpr)), four,"");
		setInitialData(getResources().getString((R.string.BALL)), five,"");
		setInitialData(getResources().getString((R.string.FiveUpr)),seven,"");



		recyclerView = root.findViewById(R.id.ProgrammsView);
		GetMyProgramms();

		return root;
	}




    /**
     * The empty-string prefix turns a null name into the text "null" instead of passing null on.
     */
    private void setInitialData(String programmsName, int logo,String aboutText) {

		programmsData.add(new ProgrammsData(""+programmsName, logo,aboutText));
	}





	@Override
	public void onResume() {
		super.onResume();
		((MainMenu) getActivity()).getSupportActionBar();
	}


	public GalleryFragment() {
		// Required empty public constructor
	}


	private void GetMyProgramms() {
		recyclerView.setVisibility(View.VISIBLE);
		final LinearLayoutManager llm = new LinearLayoutManager(getActivity());
		llm.setOrientation(RecyclerView.VERTICAL);
		recyclerView.setLayoutManager(llm);
			// onCreateView already runs on the main thread, so Activity.runOnUiThread runs this at
			// once. The adapter is set before the listeners below are added.
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run(){

					try {
						if (getActivity() != null) {
							final DataUrp adapter = new DataUrp(getActivity(), programmsData);
							recyclerView.setAdapter(adapter);
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});

		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// The view is enabled only while the first row is fully shown. For example, once
				// row 0 is partly scrolled off, the call returns 1 and the view is disabled.
				recyclerView.setEnabled(llm.findFirstCompletelyVisibleItemPosition() == 0);
			}
		});
		recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {

					public void onItemClick(View view, int position) {

						// Each row's root view must be a LinearLayout that contains R.id.name.
						// Otherwise the cast or getText fails.
						TextView nameView = ((LinearLayout) view).findViewById(R.id.name);

						// The title is stored, but the routing below uses only position.
						tappedTitle = (nameView.getText().toString());


							// The separate ifs cannot clash, because position matches exactly one
							// of them. For example, a tap on the third row gives position 2, which
							// leads to nav_prew with the key "krovat".
							if (position == 0) {



								if (getActivity() != null) {
									MainMenu.navCo.navigate(R.id.nav_prew);
									// navigate is called before Exersise is assigned, and both
									// happen in the same click.
									MainMenu.Exersise="utro";
								}

							}
							if (position == 1) {
								if (getActivity() != null) {
									MainMenu.navCo.navigate(R.id.nav_prew);
									MainMenu.Exersise="vesher";
								}
							}

							if (position == 2) {
								if (getActivity() != null) {
									MainMenu.navCo.navigate(R.id.nav_prew);
									MainMenu.Exersise="krovat";
								}

							}
							if (position == 3) {
								if (getActivity() != null) {
									MainMenu.navCo.navigate(R.id.nav_prew);
									MainMenu.Exersise="styl";
								}

							}
							if (position == 4) {
								if (getActivity() != null) {
									MainMenu.navCo.navigate(R.id.nav_prew);
									MainMenu.Exersise="ball";
								}

							}

							// The last row, which uses the soon drawable, goes to a separate
							// destination and sets no Exersise key.
							if (position == 5 )  {



								if (getActivity() != null) {
									MainMenu.navCo.navigate(R.id.nav_noavalible);
								}
							}



					}

					public void onLongItemClick(View view, int position) {
					}
				})
		);
	}



    /**
     * Reads from the activity's private MyData preferences file, and getActivity() must be
     * non-null. The current NamefromData value is the default when saved_name is absent.
     */
    private String loadDeepLink_() {
        SharedPreferences preferences = getActivity().getSharedPreferences("MyData", Context.MODE_PRIVATE);

        return preferences.getString("saved_name",NamefromData);
    }


}
