/*
 * Bound to SplashActivity's gallery button, it opens an ACTION_PICK over external image media.
 */
package com.eltanor.mask.camera;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Opens the system image picker. The picked image comes back to onActivityResult as request 2.
 */
class GalleryClickListener implements View.OnClickListener {
    final SplashActivity activity;

    GalleryClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // SplashActivity's result handling must match request code 2, and the gallery test asserts
        // it.
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
    }
}
