/*
 * Handles the splash screen's camera button: it shows the interstitial ad if one has finished
 * loading, and the camera opens whether or not an ad was ready.
 */
package com.eltanor.mask.camera;

import android.util.Log;
import android.view.View;

class CameraClickListener implements View.OnClickListener {
    final SplashActivity activity;

    CameraClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
            // A shown interstitial cannot be shown again, so a new one starts loading right away
            // for the next tap.
            activity.loadInterstitialAd();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
        activity.openCamera();
    }
}
