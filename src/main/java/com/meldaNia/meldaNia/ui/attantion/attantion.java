/*
 * Shows a card that slides in from the bottom shortly after the view is created, and an OK button
 * that sends the app's navigation to another destination through the shared controller held by
 * MainMenu. The card's entrance runs from a delayed callback, so the layout is inflated and
 * returned first.
 */
package com.meldaNia.meldaNia.ui.attantion;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.meldaNia.R;
import com.meldaNia.meldaNia.MainMenu;

public class attantion extends Fragment {

    Button okbutton;
    Button OpenDraw;
    LinearLayout cardView;
    Animation animation;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.attantion, container, false);

        cardView = view.findViewById(R.id.att);
        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.frombot);
        // The handler is bound to the thread creating the view, the main thread, so the card is
        // changed on the UI thread 100 ms later; the attached animation plays when the now-visible
        // card is next drawn.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                cardView.setAnimation(animation);
                cardView.setVisibility(View.VISIBLE);
            }
        }, 100);
        okbutton = view.findViewById(R.id.okbutton);
        okbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The host activity is null once the fragment is detached, and then the click does
                // nothing. Navigation goes through the static MainMenu.navCo.
                if (getActivity() != null) {
                    MainMenu.navCo.navigate(R.id.nav_prew_ex);
                }
            }
        });

        return view;
    }

}
