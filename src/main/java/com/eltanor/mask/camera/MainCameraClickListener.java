/*
 * Click handler that asks MainActivity to show its face panel through showFacePanel, keeping no
 * state of its own.
 */
package com.eltanor.mask.camera;

import android.view.View;

class MainCameraClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainCameraClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showFacePanel();
    }
}
