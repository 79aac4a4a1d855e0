/*
 * No button of the privacy dialog in SplashActivity; it does nothing, so the dialog closes and the
 * splash screen stays.
 */
package com.eltanor.mask.camera;

import android.content.DialogInterface;

class PrivacyCancelListener implements android.content.DialogInterface.OnClickListener {
    final SplashActivity activity;

    PrivacyCancelListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
