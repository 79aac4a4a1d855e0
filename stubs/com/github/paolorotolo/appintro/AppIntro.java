// Stand-in for the AppIntro library, which is not served here: an activity with the setters and
// callbacks that IntroActivity uses, and no slides.
package com.github.paolorotolo.appintro;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public class AppIntro extends AppCompatActivity {
    /**
     * Does nothing here; in AppIntro it shows or hides the skip button.
     */
    public void showSkipButton(boolean show) {
    }

    public void setProgressButtonEnabled(boolean enabled) {
    }

    public void setVibrate(boolean vibrate) {
    }

    public void setVibrateIntensity(int intensity) {
    }

    public void onSkipPressed(Fragment currentFragment) {
    }

    public void onDonePressed(Fragment currentFragment) {
    }

    public void onSlideChanged(Fragment oldFragment, Fragment newFragment) {
    }
}
