/*
 * Ad listener bound to MainActivity whose single override only calls the superclass and adds no
 * behavior.
 */
package com.eltanor.mask.camera;

import com.google.android.gms.ads.AdListener;

class MainAdListener extends AdListener {
    final MainActivity activity;

    MainAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d() {
        super.d();
    }
}
