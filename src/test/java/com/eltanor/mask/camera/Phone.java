/*
 * Holds the shared test helpers. cameraFolder must run before anything writes photos or builds
 * FileProvider Uris, because it moves public DCIM under the test's external storage and creates
 * DCIM/Camera. photo writes a solid-colour JPEG and returns its file Uri. tapDialog presses a
 * button of the latest AlertDialog and drains the main looper, so the button's effects are visible
 * when it returns.
 */
package com.eltanor.mask.camera;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import static org.robolectric.Shadows.shadowOf;

/**
 * Sets Robolectric's storage up as a phone has it, hands over photos and taps dialog buttons.
 */
final class Phone {
    private Phone() {
    }

    /**
     * One storage root for DCIM and FileProvider's external-path, and DCIM/Camera made. Each test
     * has a new root, so FileProvider's roots cached by an earlier test are dropped.
     */
    static File cameraFolder() {
        // FileProvider keeps its resolved roots per authority in this static map. Replacing the
        // map makes the next Uri resolve against the current test's root.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        // This points public directories under the external storage root so that DCIM paths match
        // FileProvider's external-path.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        // The result of mkdirs is ignored, so a folder that already exists is fine.
        folder.mkdirs();
        return folder;
    }

    /**
     * Writes a JPEG of one colour to the file, as a camera would, and returns its file Uri.
     */
    static Uri photo(File file, int width, int height, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG stays lossy even at quality 100, so tests compare colours by threshold rather
            // than by exact value.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * Taps a button of the dialog on screen and returns that dialog.
     */
    static AlertDialog tapDialog(int which) {
        // The cast fails unless the latest dialog shown is an androidx AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(which).performClick();
        // Idling runs the posted click handling and the dismissal, so isShowing reflects the tap.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }
}
