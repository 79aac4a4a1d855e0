/*
 * Yes button of the privacy dialog. It opens the privecylink string resource as a URL with a VIEW
 * intent, which moves the user to another app, and shows a "Privacy Policy" toast.
 */
package com.eltanor.mask.camera;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.eltanor.camera.camera.R;

class PrivacyOpenListener implements android.content.DialogInterface.OnClickListener {
    final SplashActivity activity;

    PrivacyOpenListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(activity.getString(R.string.privecylink))));
        Toast.makeText(activity, "Privacy Policy", Toast.LENGTH_SHORT).show();
    }
}
