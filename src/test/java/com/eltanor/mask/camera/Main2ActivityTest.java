/*
 * Drives the result screen through the real editor. done() builds a blue photo, adds the first
 * sticker of the first emoji category and presses Done, so every test starts from a PNG actually
 * written to DCIM/Camera. The tests cover the written picture's pixels and its display, saving
 * with a rate prompt, sharing through FileProvider, and the delete prompt on back. Dialogs are
 * answered with Phone.tapDialog, and started intents come from Robolectric's queue, where each
 * read consumes one.
 */
package com.eltanor.mask.camera;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.eltanor.camera.camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode makes drawing and PNG compression produce real pixels, which the colour
 * checks depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Main2ActivityTest {
    /**
     * The intent that the editor's Done starts, after a sticker was put on the blue photo.
     */
    private static Intent done() throws Exception {
        // MainActivityTest.start also resets the storage root through Phone.cameraFolder, so each
        // call writes into a fresh DCIM/Camera.
        MainActivity editor = MainActivityTest.start();
        MainActivityTest.tapPanel(editor, R.id.emoji, 0);
        MainActivityTest.tapSticker(editor, 0);
        editor.findViewById(R.id.done).performClick();
        return shadowOf(editor).getNextStartedActivity();
    }

    private static Main2Activity start() throws Exception {
        // Every start runs the whole editor flow again and writes a new file.
        return Robolectric.buildActivity(Main2Activity.class, done()).setup().get();
    }

    @Test
    public void doneWritesPictureWithStickerAndResultScreenShowsIt() throws Exception {
        Intent intent = done();
        assertEquals(Main2Activity.class.getName(), intent.getComponent().getClassName());
        File file = new File(intent.getStringExtra("path"));
        assertEquals(Phone.cameraFolder(), file.getParentFile());
        Bitmap picture = BitmapFactory.decodeFile(file.getPath());
        // The test expects (32,32) to fall on the reddish sticker at the frame's top-left. It
        // expects the point 10 pixels in from the bottom-right corner to stay the photo's blue.
        int sticker = picture.getPixel(32, 32);
        int photo = picture.getPixel(picture.getWidth() - 10, picture.getHeight() - 10);
        assertTrue(Color.red(sticker) > 200 && Color.blue(sticker) < 100);
        assertTrue(Color.blue(photo) > 200 && Color.red(photo) < 50);

        Main2Activity result = Robolectric.buildActivity(Main2Activity.class, intent).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) result.findViewById(R.id.rate)).getDrawable()).getBitmap();
        // sameAs compares dimensions, config and pixels. The result screen must therefore show
        // exactly the decoded file.
        assertTrue(shown.sameAs(picture));
    }

    @Test
    public void saveToastsAndAsksForRatingThenBackCloses() throws Exception {
        Main2Activity activity = start();
        // This button saves: it toasts save_successful, sets saved, and opens a dialog whose
        // positive button starts the rate link with ACTION_VIEW.
        activity.findViewById(R.id.floatingActionButton2).performClick();
        assertEquals(activity.getString(R.string.save_successful), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.saved);
        Phone.tapDialog(DialogInterface.BUTTON_POSITIVE);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(activity.getString(R.string.rateuslink), rate.getDataString());

        // A second save shows the dialog again. Its negative button only dismisses, and nothing is
        // started.
        activity.findViewById(R.id.floatingActionButton2).performClick();
        assertFalse(Phone.tapDialog(DialogInterface.BUTTON_NEGATIVE).isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // After a save, back finishes at once and the file stays on disk.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertTrue(new File(activity.imagePath).exists());
    }

    @Test
    public void shareSendsPngThroughFileProvider() throws Exception {
        Main2Activity activity = start();
        // This button shares: the chooser wraps an ACTION_SEND of image/png. Its stream is a
        // content Uri from the app's FileProvider authority whose path ends in the file's name.
        activity.findViewById(R.id.floatingActionButton).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.eltanor.camera.camera.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith(new File(activity.imagePath).getName()));
    }

    @Test
    public void backBeforeSavingAsksToDelete() throws Exception {
        Main2Activity activity = start();
        File file = new File(activity.imagePath);
        // Before any save, back asks first. Negative keeps both the file and the screen, while
        // positive deletes the file and finishes.
        activity.onBackPressed();
        assertFalse(Phone.tapDialog(DialogInterface.BUTTON_NEGATIVE).isShowing());
        assertTrue(file.exists());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        Phone.tapDialog(DialogInterface.BUTTON_POSITIVE);
        assertFalse(file.exists());
        assertTrue(activity.isFinishing());
    }
}
