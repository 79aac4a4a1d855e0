/*
 * Shared by both buttons of the permission message dialog. Only OK asks again for the missing
 * permissions; Cancel does nothing.
 */
package com.eltanor.mask.camera;

import android.content.DialogInterface;

class PermissionRetryListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    PermissionRetryListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // The boolean result is ignored; the new answers arrive later in
            // onRequestPermissionsResult.
            activity.checkAndRequestPermissions();
        }
    }
}
