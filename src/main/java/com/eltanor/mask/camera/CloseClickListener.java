/*
 * Closes the editor screen by finishing MainActivity when the view is clicked.
 */
package com.eltanor.mask.camera;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final MainActivity activity;

    CloseClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
