/*
 * A fragment screen with two buttons and an image. One button navigates to nav_prew_ex through the
 * static MainMenu.navCo, and the other opens the static MainMenu.drawer. Tapping the image opens
 * the Order activity with an offer URL. MainMenu must have set both static fields before these
 * clicks arrive.
 */
package com.meldaNia.meldaNia.ui.notavalible;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.meldaNia.Order;
import com.meldaNia.R;
import com.meldaNia.meldaNia.MainMenu;
import com.meldaNia.meldaNia.ui.tools.ToolsViewModel;

public class notavalible extends Fragment {

    private ToolsViewModel toolsViewModel;
    private int lastExpandedPosition = -1;


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // ViewModelProviders.of(this) scopes the ToolsViewModel to this fragment, so the same
        // instance is returned across its configuration changes.
        toolsViewModel =
                ViewModelProviders.of(this).get(ToolsViewModel.class);

        View root = inflater.inflate(R.layout.notavalible, container, false);
        Button torna = root.findViewById(R.id.torna);
        torna.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts only while the fragment is attached to an activity. Navigation goes through
                // the static MainMenu.navCo.
                if (getActivity() != null){
                    MainMenu.navCo.navigate(R.id.nav_prew_ex);
                }
            }
        });

        Button openDraw = root.findViewById(R.id.openDrawer);
        openDraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null){
                    MainMenu.drawer.open();
                }
            }
        });

        ImageView rekl = root.findViewById(R.id.Rekl);
        rekl.setVisibility(View.GONE);
        // The locale code comes from a string resource, so it follows the device's resource
        // configuration rather than a setting made at runtime.
        String local = getResources().getString(R.string.locale);
        if (local.equals("RU") || local.equals("EN") || local.equals("CL") || local.equals("MX")) {
            rekl.setVisibility(View.GONE);
        }

        rekl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order receives the target URL, offer_id 5 and a transition extra whose key and
                // value are the same string. getActivity() is the Intent's context, so this tap
                // needs the fragment to be attached.
                Intent intent = new Intent(getActivity(), Order.class);
                intent.putExtra("URL",getResources().getString(R.string.prostraticumbest));
                intent.putExtra("offer_id",5);
                intent.putExtra("transition_fromApp_toOrder","transition_fromApp_toOrder");
                startActivity(intent);
            }
        });


        return root;
    }

}
