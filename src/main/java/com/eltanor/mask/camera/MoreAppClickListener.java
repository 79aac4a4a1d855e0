/*
 * Opens the URL held in the rateuslink string resource with a VIEW intent, which hands it to
 * whichever app handles that link. It then shows a short "More app" toast.
 */
package com.eltanor.mask.camera;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.eltanor.camera.camera.R;

class MoreAppClickListener implements View.OnClickListener {
    final SplashActivity activity;

    MoreAppClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(activity.getString(R.string.rateuslink))));
        Toast.makeText(activity, "More app", Toast.LENGTH_SHORT).show();
    }
}
