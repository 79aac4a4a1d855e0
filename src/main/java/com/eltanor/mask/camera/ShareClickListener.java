/*
 * Share button of Main2Activity. It sends the file at imagePath to an app the user picks from an
 * ACTION_SEND chooser, labelled with the image/png MIME type.
 */
package com.eltanor.mask.camera;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

class ShareClickListener implements android.view.View.OnClickListener {
    final Main2Activity activity;

    ShareClickListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        File imageFile = new File(activity.imagePath);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/png");
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(activity, "com.eltanor.camera.camera" + ".provider", imageFile)
                : Uri.fromFile(imageFile);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // The chooser lists every app that accepts the share, even if the user has set a default.
        activity.startActivity(Intent.createChooser(shareIntent, "Share Image"));
    }
}
