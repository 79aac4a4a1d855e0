/*
 * Positive button of the delete prompt in Main2Activity: it deletes the file at the activity's
 * imagePath, then closes the screen.
 */
package com.eltanor.mask.camera;

import android.content.DialogInterface;

import java.io.File;

class ConfirmDeleteListener implements android.content.DialogInterface.OnClickListener {
    final Main2Activity activity;

    ConfirmDeleteListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The boolean from delete() is not checked, so the screen closes whether or not the file
        // was removed.
        new File(activity.imagePath).delete();
        activity.finish();
    }
}
