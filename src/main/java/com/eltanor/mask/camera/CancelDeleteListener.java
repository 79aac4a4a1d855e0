/*
 * Negative button of the delete prompt in Main2Activity; it does nothing, so the dialog just
 * closes and the image and screen stay as they are.
 */
package com.eltanor.mask.camera;

import android.content.DialogInterface;

class CancelDeleteListener implements android.content.DialogInterface.OnClickListener {
    final Main2Activity activity;

    CancelDeleteListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
