/*
 * Click handler that asks MainActivity to show its effects panel, keeping no state of its own.
 */
package com.eltanor.mask.camera;

import android.view.View;

class MainActionClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainActionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showEffectsPanel();
    }
}
