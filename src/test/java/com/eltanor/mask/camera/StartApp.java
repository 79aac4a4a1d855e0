/*
 * Runs as a JUnit test but asserts nothing. It builds each activity from the intent the previous
 * one started, so the home screen is created with exactly what IntroActivity passes on. Its output
 * is the printed view tree and a rendered screenshot.
 */
package com.eltanor.mask.camera;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the phone does, from the launcher intent, follows the intro to the home screen,
 * prints that screen's views and saves a picture of it as target/home-screen.png. Run by the
 * README's start command, not by the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, launch).setup().get();
        // Only the intent that IntroActivity started is used, so SplashActivity receives whatever
        // action and extras the intro set.
        Intent next = shadowOf(intro).getNextStartedActivity();
        SplashActivity home = Robolectric.buildActivity(SplashActivity.class, next).setup().get();
        View root = home.getWindow().getDecorView();
        print(root, "");
        // Setup has laid out the decor view, so its width and height are the emulated screen's.
        // Native graphics mode gives the PNG real pixels.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The relative path resolves against the working directory. The target folder must already
        // exist, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/home-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/home-screen.png");
    }

    private static void print(View view, String indent) {
        // An id prints as " #name" from its resource entry name, and a view without an id adds
        // nothing. A TextView adds its text in quotes, for example Button #rate "Rate".
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Hidden views are skipped in the output, but recursion still visits their children. A
        // visible child of a gone parent therefore still prints, one indent deeper.
        if (view.getVisibility() == View.VISIBLE) {
            System.out.println(indent + view.getClass().getSimpleName() + id + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level of nesting adds two spaces of indent.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
