/*
 * Turns the editor's photo frame, with its effect and stickers as drawn on screen, into a PNG
 * under DCIM/Camera. Main2Activity starts only after that write succeeds. The listener reads the
 * frame from the MainActivity it was built with, so it works only once that activity's layout is
 * set.
 */
package com.eltanor.mask.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import com.eltanor.camera.camera.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes the photo with its effect and stickers as a PNG file in DCIM/Camera, then opens
 * Main2Activity with the file's absolute path in "path".
 */
class DoneClickListener implements View.OnClickListener {
    final MainActivity activity;

    DoneClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        View photoFrame = activity.findViewById(R.id.photoFrame);
        // The bitmap takes the frame's current laid-out size. The frame must already be measured,
        // because createBitmap throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(photoFrame.getWidth(), photoFrame.getHeight(), Bitmap.Config.ARGB_8888);
        photoFrame.draw(new Canvas(bitmap));
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        // The millisecond timestamp in the name keeps each Done press writing a separate file.
        File file = new File(storageDir, "PNG_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            // After a failed write the editor stays open and no path is handed on.
            return;
        }
        activity.startActivity(new Intent(activity, Main2Activity.class).putExtra("path", file.getAbsolutePath()));
    }
}
