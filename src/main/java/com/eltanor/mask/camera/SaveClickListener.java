/*
 * Save button of Main2Activity: it shows the save_successful toast, marks the image as saved so
 * back no longer offers deletion, then opens the rate prompt.
 */
package com.eltanor.mask.camera;

import android.view.View;
import android.widget.Toast;

import com.eltanor.camera.camera.R;

class SaveClickListener implements android.view.View.OnClickListener {
    final Main2Activity activity;

    SaveClickListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(activity, R.string.save_successful, Toast.LENGTH_SHORT).show();
        // No file is written here; this flag only changes what onBackPressed does.
        activity.saved = true;
        activity.showRateDialog();
    }
}
