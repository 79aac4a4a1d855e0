/*
 * Click handler that forwards to MainActivity.showEmojiPanel; it only opens that panel and takes
 * no picture.
 */
package com.eltanor.mask.camera;

import android.view.View;

class MainCaptureClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainCaptureClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showEmojiPanel();
    }
}
