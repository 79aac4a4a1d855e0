/*
 * Rate button of the prompt shown after saving in Main2Activity. It opens the rateuslink string as
 * a URL with a VIEW intent, the same link the splash screen's rate icon uses.
 */
package com.eltanor.mask.camera;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.eltanor.camera.camera.R;

class RateClickListener implements android.content.DialogInterface.OnClickListener {
    final Main2Activity activity;

    RateClickListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(activity.getString(R.string.rateuslink))));
    }
}
