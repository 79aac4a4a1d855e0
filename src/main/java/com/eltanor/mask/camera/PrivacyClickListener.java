/*
 * Click handler for the info button that opens the privacy confirmation dialog built by
 * SplashActivity.showPrivacyDialog.
 */
package com.eltanor.mask.camera;

import android.view.View;

class PrivacyClickListener implements View.OnClickListener {
    final SplashActivity activity;

    PrivacyClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showPrivacyDialog();
    }
}
