/*
 * Covers the home screen under Robolectric: the wallpaper and native ad on start, the permission
 * request with its denial paths, the privacy and rate links, and both photo sources. The camera
 * and gallery tests follow a photo from its source through a real uCrop run to the editor intent.
 * The camera's file is cropped square in place, and a gallery pick becomes a new square file in
 * DCIM/Camera. Most tests grant PERMISSIONS first through start, and dialogs are answered with
 * Phone.tapDialog.
 */
package com.eltanor.mask.camera;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.eltanor.camera.camera.R;
import com.google.android.gms.ads.InterstitialAd;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashActivityTest {
    /**
     * The order matters, because the request test compares the requested array with this list
     * element by element.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * The home screen of a user who has granted the permissions.
     */
    private static SplashActivity start() {
        // Granting before the build means setup finds every permission held. The permission test's
        // last line relies on this to see that no request was made.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void startShowsWallpaperAndNativeAd() {
        SplashActivity activity = start();
        Drawable.ConstantState shown = ((ImageView) activity.findViewById(R.id.imgchange)).getDrawable().getConstantState();
        int[] wallpapers = {R.drawable.w1, R.drawable.w2, R.drawable.w3, R.drawable.w4, R.drawable.w5, R.drawable.w6,
                R.drawable.w7, R.drawable.w8, R.drawable.w9, R.drawable.w10, R.drawable.w11};
        // The wallpaper may be any one of eleven, so the test asks only that the shown drawable
        // shares a constant state with one of them.
        assertTrue(Arrays.stream(wallpapers).anyMatch(w -> activity.getDrawable(w).getConstantState() == shown));
        // The template view's nativeAd field is read by reflection, and a non-null value means an
        // ad was set on it during setup.
        assertNotNull(ReflectionHelpers.getField(activity.findViewById(R.id.my_template), "nativeAd"));
    }

    @Test
    public void permissionsAreAskedForAndDenialsAnswered() {
        // Built without grants, so setup requests all three permissions with request code 7.
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(7, request.requestCode);
        assertEquals(Arrays.asList(PERMISSIONS), Arrays.asList(request.requestedPermissions));

        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // With a rationale due for CAMERA, a full denial shows a dialog. Negative dismisses
        // without asking again, and positive requests again, which the changed last request shows.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        activity.onRequestPermissionsResult(7, PERMISSIONS, denied);
        assertFalse(Phone.tapDialog(DialogInterface.BUTTON_NEGATIVE).isShowing());
        assertSame(request, shadowOf(activity).getLastRequestedPermission());
        activity.onRequestPermissionsResult(7, PERMISSIONS, denied);
        Phone.tapDialog(DialogInterface.BUTTON_POSITIVE);
        assertNotSame(request, shadowOf(activity).getLastRequestedPermission());

        // Without a rationale, a denial only toasts a hint about settings.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        activity.onRequestPermissionsResult(7, PERMISSIONS, denied);
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());

        assertNull(shadowOf(start()).getLastRequestedPermission());
    }

    @Test
    public void privacyYesOpensPolicyAndNoOnlyCloses() {
        SplashActivity activity = start();
        activity.findViewById(R.id.info).performClick();
        // The privacy dialog's negative button only dismisses. Its positive button opens
        // privecylink with ACTION_VIEW and toasts.
        assertFalse(Phone.tapDialog(DialogInterface.BUTTON_NEGATIVE).isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.info).performClick();
        Phone.tapDialog(DialogInterface.BUTTON_POSITIVE);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(activity.getString(R.string.privecylink), view.getDataString());
        assertEquals("Privacy Policy", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateOpensStorePage() {
        SplashActivity activity = start();
        activity.findViewById(R.id.rate).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(activity.getString(R.string.rateuslink), view.getDataString());
        assertEquals("More app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cameraShowsAdThenPhotoIsCroppedSquareInPlaceAndOpensEditor() throws Exception {
        File folder = Phone.cameraFolder();
        SplashActivity activity = start();
        // This is the ad loaded at start. After the camera tap it must no longer be loaded, while
        // the activity's interstitialAd field holds a newly loaded one.
        InterstitialAd shownAd = activity.interstitialAd;
        activity.findViewById(R.id.camera).performClick();
        assertFalse(shownAd.isLoaded());
        assertTrue(activity.interstitialAd.isLoaded());

        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The capture uses request code 610 and writes to a FileProvider Uri. That Uri points to a
        // file created beforehand as the only entry in DCIM/Camera, named JPEG_*.jpg.
        assertEquals(610, camera.requestCode);
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.eltanor.camera.camera.provider", output.getAuthority());
        File[] files = folder.listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().matches("JPEG_.*\\.jpg"));
        // A 300x200 blue JPEG fills that file before the result comes back, so the crop receives a
        // landscape photo.
        Phone.photo(files[0], 300, 200, Color.BLUE);
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);

        // Cropping a camera photo overwrites it. The editor's Uri names the same file, now
        // 200x200, the shorter side of 300x200.
        assertEquals(files[0].getPath(), cropAndOpenEditor(activity).getPath());
        assertSquare(files[0], 200);
    }

    @Test
    public void galleryPickIsCroppedSquareIntoNewFileAndOpensEditor() throws Exception {
        File folder = Phone.cameraFolder();
        SplashActivity activity = start();
        activity.findViewById(R.id.gallery).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        assertEquals(2, picker.requestCode);
        // A cancelled pick starts nothing.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(activity).peekNextStartedActivityForResult());
        Intent pick = new Intent().setData(Phone.photo(new File(activity.getCacheDir(), "picked.jpg"), 120, 160, Color.RED));
        // With DCIM/Camera removed, an OK pick also starts no crop. Once the folder is recreated,
        // the same pick goes on to cropping.
        assertTrue(folder.delete());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, pick);
        assertNull(shadowOf(activity).peekNextStartedActivityForResult());
        assertTrue(folder.mkdir());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, pick);

        Uri cropped = cropAndOpenEditor(activity);
        // The gallery pick lands as a new file in DCIM/Camera, squared to 120x120 from the 120x160
        // picture.
        assertEquals(folder, new File(cropped.getPath()).getParentFile());
        assertSquare(new File(cropped.getPath()), 120);
    }

    /**
     * Runs the crop that SplashActivity started, hands its result back and returns the Uri that
     * the editor was opened with.
     */
    private static Uri cropAndOpenEditor(SplashActivity activity) {
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        // Runs uCrop's own activity on the crop intent. After setup it must hold RESULT_OK, and
        // its result intent is handed back as SplashActivity's crop result.
        UCropActivity cropActivity = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropActivity).getResultCode());
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropActivity).getResultIntent());
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), editor.getComponent().getClassName());
        // Returns the "uri" extra that MainActivity shows as its photo.
        return editor.getParcelableExtra("uri");
    }

    private static void assertSquare(File file, int side) {
        // The file is decoded from disk so that both sides are checked as actually written.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        assertEquals(side, bitmap.getWidth());
        assertEquals(side, bitmap.getHeight());
    }
}
