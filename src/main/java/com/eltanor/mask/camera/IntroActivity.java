/*
 * Entry screen built on the AppIntro library that, as written, opens SplashActivity and finishes
 * inside onCreate. The skip, progress and vibration settings after that are still applied, because
 * finish() only marks the activity to close once onCreate returns. Done also leads to
 * SplashActivity, while skip and slide changes only run the library's default handling.
 */
package com.eltanor.mask.camera;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro;

public class IntroActivity extends AppIntro {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        getSharedPreferences("ref", MODE_PRIVATE).edit();
        // The intro is skipped and the splash screen opens right away.
                startActivity(new Intent(IntroActivity.this, SplashActivity.class));
                finish();

        showSkipButton(true);
        setProgressButtonEnabled(true);

        setVibrate(true);
        setVibrateIntensity(30);
    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);


    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        // Done leads to the same SplashActivity as onCreate, and finish() keeps the intro off the
        // back stack.
        super.onDonePressed(currentFragment);
        startActivity(new Intent(IntroActivity.this, SplashActivity.class));
        finish();

    }

    @Override
    public void onSlideChanged(Fragment oldFragment, Fragment newFragment) {
        super.onSlideChanged(oldFragment, newFragment);
    }
}
