/*
 * No thanks button of the rate prompt in Main2Activity; it does nothing, so the dialog only closes
 * and the user stays on the screen.
 */
package com.eltanor.mask.camera;

import android.content.DialogInterface;

class NoThanksListener implements android.content.DialogInterface.OnClickListener {
    final Main2Activity activity;

    NoThanksListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
