/*
 * Shows an "Enjoy !" toast and hides MainActivity's ttImage view with GONE, so it also stops
 * taking layout space.
 */
package com.eltanor.mask.camera;

import android.view.View;
import android.widget.Toast;

class EnjoyClickListener implements View.OnClickListener {
    final MainActivity activity;

    EnjoyClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(activity, "Enjoy !", Toast.LENGTH_LONG).show();
        activity.ttImage.setVisibility(View.GONE);
    }
}
