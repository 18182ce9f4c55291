/*
 * Launches the app under Robolectric from its launch intent, builds each activity that the
 * previous one starts, and stops when a screen starts nothing else. It then prints the last
 * screen's class, its navigation destination when it is MainMenu, and every visible non-empty
 * text, and draws the window into a PNG. GraphicsMode NATIVE is set so that drawing produces real
 * pixels.
 */
package com.meldaNia.meldaNia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start command (not part of the test run): launches the app in Robolectric as a tap
 * on its icon does, follows the activities it starts, then prints what the screen shows and saves
 * a PNG of it under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity shown = null;
        // shown ends up as the last activity built, the one that started nothing further.
        while (launch != null) {
            Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            shown = Robolectric.buildActivity(screen, launch).setup().get();
            // Two seconds of looper time let any start posted with a delay up to that long happen
            // before the next started intent is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // The start is read from the application, so it is seen whichever activity made it.
            launch = shadowOf(app).getNextStartedActivity();
        }
        System.out.println("Screen: " + shown.getClass().getName());
        if (shown instanceof MainMenu && MainMenu.navCo.getCurrentDestination() != null) {
            System.out.println("Destination: " + MainMenu.navCo.getCurrentDestination().getLabel());
        }
        View root = shown.getWindow().getDecorView();
        printTexts(root);
        // The bitmap takes the decor view's laid-out size, and the PNG is written relative to the
        // working directory, so the target directory must already exist.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any of its ancestors is not visible, so hidden
        // subtrees are skipped as a whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
