/*
 * Builds the home screen, a vertical RecyclerView whose entries depend on the locale string
 * resource, and sends taps to navigation destinations. onCreateView fills programmsData with four
 * entries for RU, EN, CL and MX, and with five for any other value. The item click handler repeats
 * the same locale test, so each position maps to the right destination in either list. Buttons
 * start the feedback activity or the Order activity. onActivityResult shows a toast for results
 * that carry UPDATE_REQUEST_CODE.
 */
package com.meldaNia.meldaNia.ui.home;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;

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
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.ActivityResult;
import com.meldaNia.Order;
import com.meldaNia.R;
import com.meldaNia.meldaNia.DataDashboard;
import com.meldaNia.meldaNia.MainMenu;
import com.meldaNia.meldaNia.ProgrammsData;
import com.meldaNia.meldaNia.RecyclerItemClickListener;
import com.meldaNia.meldaNia.ui.feedback.NotificationActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {

    private AppBarConfiguration mAppBarConfiguration;
	CardView cardView;
	TextView Title;
	RecyclerView recyclerView;
	/**
	 * This list is handed to the adapter. Which entries it holds, and in what order, decides the
	 * position mapping in onItemClick.
	 */
	List<ProgrammsData> programmsData = new ArrayList<>();
	String locale;
	int firs;
	int seconf;
	String tappedTitle;
	int thre;
	int four;
	public String Name;
	TextView Toma;
	ConstraintLayout constraintLayout;
	SharedPreferences settings;
	int Rekl;
	Button openFeedback;
	String NamefromData;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View root = inflater.inflate(R.layout.fragment_home, container, false);

		Title = root.findViewById(R.id.textView5);
		Title.setText(getResources().getString(R.string.titlehome));



		locale =  getResources().getString(R.string.locale);



		settings = getActivity().getSharedPreferences("Mydata", Context.MODE_PRIVATE);

		// Clearing keeps entries from doubling when the view is recreated on the same fragment
		// instance, because the list is a field.
		programmsData.clear();


		firs = R.drawable.firstrazdel;
		seconf = R.drawable.secondrazdel;
		thre = R.drawable.threerazdel;
		four = R.drawable.fourrazdel;
		// Rekl is the drawable for the extra entry that is added only outside the four listed
		// locales.
		Rekl = R.drawable.fiverazdel;


		constraintLayout = root.findViewById(R.id.container);
		cardView = root.findViewById(R.id.att);



		// The openDrawer button starts the feedback activity.
		openFeedback = root.findViewById(R.id.openDrawer);

		openFeedback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (getActivity() != null) {

					Intent intent = new Intent(getActivity(), NotificationActivity.class);
					startActivity(intent);

				}

			}
		});

		CardView adCard = root.findViewById(R.id.Rekl);

		// The ad card and its list entry are left out for these locales
		if ( locale.equals("RU") ||
				locale.equals("EN") ||
				locale.equals("MX") ||
				locale.equals("CL")
		) {
			adCard.setVisibility(View.GONE);
		}




		// For RU, EN, CL and MX the list has four rows, so position 1 is homesecond. For any other
		// locale position 1 is the Rekl entry, and homesecond moves to position 2.
		if ( locale.equals("RU") ||
				locale.equals("EN") ||
				locale.equals("CL") ||
				locale.equals("MX")

		) {
			setInitialData(getResources().getString((R.string.uprhome)), firs,"");
			setInitialData(getResources().getString(R.string.homesecond), seconf,"");
			setInitialData(getResources().getString((R.string.homethreestatia)), thre,"");
			setInitialData(getResources().getString((R.string.homefivestatia)), four,"");

			adCard.setVisibility(View.GONE);

		}else{
			// The Rekl entry is inserted second, which moves the last three entries down by one
			// position.
			setInitialData(getResources().getString((R.string.uprhome)), firs,"");
			setInitialData(getResources().getString(R.string.homesixstatia), Rekl,"");
			setInitialData(getResources().getString(R.string.homesecond), seconf,"");
			setInitialData(getResources().getString((R.string.homethreestatia)), thre,"");
			setInitialData(getResources().getString((R.string.homefivestatia)), four,"");
		}



		recyclerView = root.findViewById(R.id.ProgrammsView);

		// programmsData is already filled at this point, so the adapter built inside
		// GetMyProgramms gets the full list.
		GetMyProgramms();

			Button showOrder = root.findViewById(R.id.show_btn);

			showOrder.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Same flow as the gallery screen but with offer_id 5 and a different URL
					// resource. getActivity() is again used without a null check.
					Intent intent = new Intent(getActivity(), Order.class);
					intent.putExtra("URL", getResources().getString(R.string.prostraticumbest));
					intent.putExtra("transition_fromApp_toOrder", "transition_fromApp_toOrder");
					intent.putExtra("offer_id",5);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					getActivity().finish();
				}
			});


		return root;
	}


	/**
	 * The name is stored as given, so a null name stays null here.
	 */
	private void setInitialData(String programmsName, int logo,String localed) {

		programmsData.add(new ProgrammsData(programmsName, logo,localed));
	}


	@Override
	public void onResume() {
		super.onResume();
	}


	public HomeFragment() {
		// Required empty public constructor
	}



	/**
	 * Sets a vertical layout manager, then the adapter, and then the tap listener. The tap
	 * listener turns positions into destinations according to the current locale.
	 */
	private void GetMyProgramms() {
		recyclerView.setVisibility(View.VISIBLE);
		final LinearLayoutManager llm = new LinearLayoutManager(getActivity());
		llm.setOrientation(RecyclerView.VERTICAL);
		recyclerView.setLayoutManager(llm);

		// This runs during onCreateView on the main thread, so the adapter is set right away,
		// before the listeners below.
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run(){

				try {


					recyclerView.setAdapter(new DataDashboard(getActivity(), programmsData));

				} catch (Exception e) {
					e.printStackTrace();
				}




			}
		});

		// With nested scrolling turned off, an enclosing scrolling container handles the list's
		// scroll gestures.
		recyclerView.setNestedScrollingEnabled(false);
		recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {

					public void onItemClick(View view, int position) {

						// Each row's root view must be a LinearLayout with an R.id.name child, or
						// this line throws.
						TextView nameView = ((LinearLayout) view).findViewById(R.id.name);

						tappedTitle = (nameView.getText().toString());

						if (getActivity() != null) {

							// The same four locales as in onCreateView. The check must stay the
							// same here, or positions will point at the wrong destinations.
							if ( (locale.equals("RU") ||
									locale.equals("EN") ||
									locale.equals("CL") ||
									locale.equals("MX")
							)) {

								// Position 0 is uprhome in both lists, so both branches send it to
								// nav_attantion.
								if (position == 0) {



									if (getActivity() != null) {

										MainMenu.navCo.navigate(R.id.nav_attantion);


									}

								}
								if (position == 1) {
									if (getActivity() != null) {
										MainMenu.navCo.navigate(R.id.nav_slideshow);

									}
								}

								if (position == 2) {
									if (getActivity() != null) {

										MainMenu.navCo.navigate(R.id.nav_idea);
									}

								}
								if (position == 3) {
									if (getActivity() != null) {

										MainMenu.navCo.navigate(R.id.nav_tools);
									}

								}
							}else{
								// Five-row mapping. Position 1 is the Rekl entry and goes to
								// nav_share, and positions 2 to 4 go to the destinations that
								// positions 1 to 3 use in the four-row branch.
								if (position == 0) {



									if (getActivity() != null) {

										MainMenu.navCo.navigate(R.id.nav_attantion);


									}

								}
								if (position == 1) {



									if (getActivity() != null) {

										MainMenu.navCo.navigate(R.id.nav_share);


									}

								}

								if (position == 2) {



									if (getActivity() != null) {

										MainMenu.navCo.navigate(R.id.nav_slideshow);


									}

								}
								if (position == 3) {



									if (getActivity() != null) {

										MainMenu.navCo.navigate(R.id.nav_idea);


									}

								}

								if (position == 4) {



									if (getActivity() != null) {

										MainMenu.navCo.navigate(R.id.nav_tools);


									}

								}

							}

						}



					}

					public void onLongItemClick(View view, int position) {
					}
				})
		);
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
			}
		});
	}


	/**
	 * Only results that come back with this request code produce a toast. Any other code is passed
	 * to the super call and nothing else happens.
	 */
	public static final int UPDATE_REQUEST_CODE = 100;
	private AppUpdateManager appUpdateManager;


	/**
	 * Turns each of the three known result codes into a long toast. Any other result code for this
	 * request shows nothing.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == UPDATE_REQUEST_CODE) {
			if ( (resultCode == RESULT_OK)) {
				Toast.makeText(getActivity(), "App download starts...", Toast.LENGTH_LONG).show();
			}
			else if ( (resultCode == RESULT_CANCELED)) {
				Toast.makeText(getActivity(), "App download canceled.", Toast.LENGTH_LONG).show();
			}
			else if ( (resultCode == ActivityResult.RESULT_IN_APP_UPDATE_FAILED)) {
				Toast.makeText(getActivity(), "App download failed.", Toast.LENGTH_LONG).show();
			}

		}
	}




}
