/*
 * Ad listener set on each new interstitial by loadInterstitialAd; its single override only calls
 * the superclass and adds no behavior.
 */
package com.eltanor.mask.camera;

import com.google.android.gms.ads.AdListener;

class SplashAdListener extends AdListener {
    final SplashActivity activity;

    SplashAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d() {
        super.d();
    }
}
