package com.eltanor.mask.camera;

import android.view.View;
import android.widget.Toast;

/**
 * Shows a long toast and hides ttImage.
 */
class EnjoyClickListener implements View.OnClickListener {
    final MainActivity activity;

    EnjoyClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(activity, "Enjoy !", 1).show();
        activity.ttImage.setVisibility(View.GONE);
    }
}
