/*
 * Builds the hub's five rows as ProgrammsData entries, shows them through DataPRE in a vertical
 * list and maps each tapped position to a destination. Positions 0 to 2 navigate within MainMenu's
 * shared navCo, and positions 3 and 4 start separate activities. Rows 0 and 1 set the static
 * MainMenu.FromActivity before navigating, so the programme screens can tell which section opened
 * them. The back button navigates forward to home rather than popping the stack.
 */
package com.meldaNia.meldaNia.ui.prewx;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaNia.R;
import com.meldaNia.meldaNia.DataPRE;
import com.meldaNia.meldaNia.MainMenu;
import com.meldaNia.meldaNia.ProgrammsData;
import com.meldaNia.meldaNia.RecyclerItemClickListener;
import com.meldaNia.meldaNia.test;
import com.meldaNia.meldaNia.ui.person_trainning.PersonTActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Exercise hub (nav_prew_ex): exercise programmes, chronic programmes, Kegel, the symptom test
 * and the personal plan. Their own back buttons return here; this one goes home.
 */
public class prewx extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.prewx, container, false);
        // Row order is part of the logic: onItemClick dispatches by position, so reordering these
        // adds needs the same change in the position checks below.
        List<ProgrammsData> sections = new ArrayList<>();
        sections.add(new ProgrammsData(getString(R.string.prewx_upr), R.drawable.uprone, ""));
        sections.add(new ProgrammsData(getString(R.string.prewx_hronic), R.drawable.firsthronic, ""));
        sections.add(new ProgrammsData(getString(R.string.prewx_kegel), R.drawable.playbutton, ""));
        sections.add(new ProgrammsData(getString(R.string.prewx_test), R.drawable.q_test, ""));
        sections.add(new ProgrammsData(getString(R.string.prewx_person), R.drawable.iconfirst, ""));

        RecyclerView recyclerView = root.findViewById(R.id.prewx_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new DataPRE(getActivity(), sections));
        // Taps come through RecyclerItemClickListener's touch listener, not through the adapter,
        // which only draws the rows.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap can arrive after the fragment has been detached; without an activity the
                // intents below would have no context.
                if (getActivity() == null) {
                    return;
                }
                if (position == 0) {
                    // FromActivity is static state on MainMenu and is set before navigate, so the
                    // destination reads "UPR" for exercise programmes or "HRN" for chronic ones.
                    MainMenu.FromActivity = "UPR";
                    MainMenu.navCo.navigate(R.id.nav_gallery);
                }
                if (position == 1) {
                    MainMenu.FromActivity = "HRN";
                    MainMenu.navCo.navigate(R.id.nav_prehronic);
                }
                // Kegel leaves FromActivity untouched, so it keeps whatever value an earlier tap
                // set.
                if (position == 2) {
                    MainMenu.navCo.navigate(R.id.nav_kegel);
                }
                if (position == 3) {
                    Intent intent = new Intent(getActivity(), test.class);
                    intent.putExtra("TEST", "TEST");
                    startActivity(intent);
                }
                if (position == 4) {
                    Intent intent = new Intent(getActivity(), PersonTActivity.class);
                    // person is passed as the int 1, so the receiving screen has to read it with
                    // getIntExtra; a string lookup would not find it.
                    intent.putExtra("person", 1);
                    startActivity(intent);
                }
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));

        Button back = root.findViewById(R.id.prewx_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes to nav_home whichever screen led here, by navigating rather than going
                // back.
                MainMenu.navCo.navigate(R.id.nav_home);
            }
        });
        return root;
    }
}
