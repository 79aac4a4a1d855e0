/*
 * Home screen that turns a camera shot or a gallery pick into a square crop and opens the editor
 * with it. The camera path reserves an empty file through createImageFile, keeps its file: Uri in
 * photoUri, starts the capture with request code 610, and on return crops that file in place.
 * Results with request code 2 carry a picked image, which is cropped into a newly reserved file.
 * Both crops return under UCrop.REQUEST_CROP, where the output goes to MainActivity and an
 * interstitial is shown or reloaded. onCreate also asks for permissions (code 7) and loads ads.
 */
package com.eltanor.mask.camera;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.eltanor.camera.camera.R;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SplashActivity extends AppCompatActivity {
    private AdView adView;
    /**
     * Uri of the last picked gallery image, set and used as the crop source in the same step.
     */
    private Uri imageUri;
    /**
     * Replaced by a new instance on each loadInterstitialAd call. CameraClickListener reads it
     * directly, so it must exist before any click, and onCreate sets it up.
     */
    InterstitialAd interstitialAd;

    /**
     * file: Uri string of the last file made by createImageFile; the 610 result reads it to find
     * where the camera wrote. It is not kept in saved state, so a recreated activity starts with
     * an empty string.
     */
    String photoUri = "";

    /**
     * Starts the uCrop screen with a 5:5, that is square, aspect ratio; its result comes back to
     * onActivityResult under UCrop.REQUEST_CROP.
     */
    private void cropImage(Uri source, Uri destination) {
        UCrop crop = UCrop.of(source, destination);
        crop.withAspectRatio(5, 5);
        crop.start(SplashActivity.this);
    }

    /**
     * OK and Cancel share one listener, so the listener must check which button was pressed, as
     * PermissionRetryListener does.
     */
    private void showMessageDialog(String message, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message).setPositiveButton("OK", listener).setNegativeButton("Cancel", listener).create().show();
    }

    /**
     * Makes an empty file in DCIM/Camera named like "JPEG_123_<random>.jpg" and records its Uri.
     * openCamera and the gallery branch of onActivityResult catch any exception raised here and
     * then start neither the camera nor the crop.
     */
    private File createImageFile() {
        // createTempFile needs a prefix of at least three characters; "JPEG_" plus the timestamp
        // always meets that.
        String timeStamp = "JPEG_" + System.currentTimeMillis() + "_";
        // createTempFile throws IOException if this DCIM/Camera folder does not exist or cannot be
        // written.
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        File image = null;
        try {
            image = File.createTempFile(
                    timeStamp,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
        } catch (IOException e) {
            // After a failure, image stays null and the next line throws a NullPointerException,
            // which is what the callers' catch blocks receive.
            e.printStackTrace();
        }
        // onActivityResult parses this back with Uri.parse and uses it as both crop source and
        // crop destination.
        photoUri = "file:" + image.getAbsolutePath();
        return image;
    }

    /**
     * True when a network is connected or connecting; onCreate calls it but does not use the
     * result.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }


    /**
     * Returns true only when camera, write-storage and read-storage are all granted. Otherwise it
     * requests just the missing ones with request code 7 and returns false, and the answers arrive
     * later in onRequestPermissionsResult. It is called from onCreate and again from
     * PermissionRetryListener.
     */
    final boolean checkAndRequestPermissions() {
        int cameraPermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA);
        int writePermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readPermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE);

        List<String> listPermissionsNeeded = new ArrayList<>();

        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.CAMERA);
        }
        if (readPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 7);
            return false;
        }
        return true;
    }

    /**
     * Launches a camera app to write a full-size photo into a new empty file; if that file cannot
     * be made, nothing is started.
     */
    final void openCamera() {
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = null;
        try {
            photoFile = createImageFile();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        Uri outputUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(SplashActivity.this, "com.eltanor.camera.camera" + ".provider", photoFile)
                : Uri.fromFile(photoFile);
        camera.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        // Request code 610 is matched in onActivityResult to start the in-place crop.
        startActivityForResult(camera, 610);
    }

    /**
     * A shown interstitial cannot be reused, so each call builds a fresh one and starts its load;
     * isLoaded() stays false until that load completes.
     */
    final void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.full_screen_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new SplashAdListener(this));
    }

    /**
     * Yes leaves the app for the privacy link through PrivacyOpenListener; No just closes the
     * dialog.
     */
    public void showPrivacyDialog() {
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(this);
        }
        builder.setTitle("Privacy Policy ");
        builder.setMessage("Are you sure you want to exit the app to read privacy policy  ?");
        builder.setPositiveButton(android.R.string.yes, new PrivacyOpenListener(this));
        builder.setNegativeButton(android.R.string.no, new PrivacyCancelListener(this));
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results of every request code stop here, including a cancelled crop
        // or camera.
        if (resultCode != RESULT_OK)
            return;

        if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            // UCrop.getOutput reads back the destination Uri that was passed to cropImage.
            Uri tmpUri = UCrop.getOutput(data);
            if (tmpUri != null) {
                Intent editorIntent = new Intent(SplashActivity.this, MainActivity.class);
                try {
                    editorIntent.putExtra("uri", tmpUri);
                    editorIntent.putExtra("realPath", false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The editor is started first, and a loaded interstitial is shown right after it;
                // if none is ready, a new load begins for next time.
                startActivity(editorIntent);

                if (interstitialAd != null) {
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                        loadInterstitialAd();
                    }
                }

            } else {
                Log.e("Error", "Error wile fetching image from gallery");
            }

        } else {
            if (requestCode == 2) {
                // The picked image becomes the crop source, and a new empty file in DCIM/Camera
                // becomes the destination, so the picked original is not overwritten.
                imageUri = data.getData();
                Uri tmpUri;
                try {
                    // A file Uri is enough here because uCrop runs its crop screen inside this app
                    // rather than handing the Uri to another app.
                    tmpUri = Uri.fromFile(createImageFile());
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                cropImage(imageUri, tmpUri);
            }
            // The source and destination are the same Uri, so the crop overwrites the captured
            // photo in place.
            if (requestCode == 610 && resultCode == RESULT_OK) {
                Uri uri = Uri.parse(photoUri);
                cropImage(uri, uri);

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_change);

        adView = findViewById(R.id.ad_view);


        ImageView randomImage = findViewById(R.id.imgchange);


        ImageView rate = findViewById(R.id.rate);
        ImageView camera = findViewById(R.id.camera);
        ImageView gallery = findViewById(R.id.gallery);
        Button infoButton = findViewById(R.id.info);
        // The result is ignored: the buttons below are wired whether or not permissions are
        // granted yet, and the user's answer comes in onRequestPermissionsResult.
        checkAndRequestPermissions();

        infoButton.setOnClickListener(new PrivacyClickListener(this));

        loadInterstitialAd();

        // The rate icon opens the rateuslink URL through MoreAppClickListener.
        rate.setOnClickListener(new MoreAppClickListener(this));

        camera.setOnClickListener(new CameraClickListener(this));
        gallery.setOnClickListener(new GalleryClickListener(this));


        // nextInt(11) returns 0 to 10, so r runs from 1 to 11 and picks one of w1 to w11; the
        // default branch is never taken.
        int r = new Random().nextInt(11) + 1;
        isNetworkAvailable();

        switch (r) {
            case 1:
                randomImage.setImageResource(R.drawable.w1);
                break;
            case 2:
                randomImage.setImageResource(R.drawable.w2);
                break;
            case 3:
                randomImage.setImageResource(R.drawable.w3);
                break;
            case 4:
                randomImage.setImageResource(R.drawable.w4);
                break;
            case 5:
                randomImage.setImageResource(R.drawable.w5);
                break;
            case 6:
                randomImage.setImageResource(R.drawable.w6);
                break;
            case 7:
                randomImage.setImageResource(R.drawable.w7);
                break;
            case 8:
                randomImage.setImageResource(R.drawable.w8);
                break;
            case 9:
                randomImage.setImageResource(R.drawable.w9);
                break;
            case 10:
                randomImage.setImageResource(R.drawable.w10);
                break;
            case 11:
                randomImage.setImageResource(R.drawable.w11);
                break;


            default:
                break;
        }

        MobileAds.initialize(this, getString(R.string.Appid));

        // Builds a loader for the nativead unit; a loaded ad is passed to NativeAdLoadedListener,
        // which fills the my_template view.
        AdLoader.Builder builderNativeAds = new AdLoader.Builder(this, getString(R.string.nativead));

        builderNativeAds.forUnifiedNativeAd(new NativeAdLoadedListener(this));


        AdLoader adLoader = builderNativeAds.build();

        adLoader.loadAd(new AdRequest.Builder().build());

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        Log.d("in fragment on request", "Permission callback called-------");
        switch (requestCode) {
            case 7: {
                // Every permission starts as granted, so any permission not part of this request
                // counts as granted. For example, if only CAMERA was asked for and denied, CAMERA
                // maps to denied while both storage entries stay granted, and the else branch
                // runs.
                Map<String, Integer> perms = new HashMap<>();
                // Initialize the map with all requested permissions
                perms.put(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(android.Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                perms.put(android.Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                // Fill with actual results from user
                if (grantResults.length > 0) {
                    // Runs only when grantResults is non-empty; an interrupted request delivers an
                    // empty array, and then nothing is shown.
                    for (int i = 0; i < permissions.length; i++)
                        perms.put(permissions[i], grantResults[i]);
                    // Check for all permissions
                    if (perms.get(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && perms.get(android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                            && perms.get(android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    ) {
                        Log.d("in fragment on request", "CAMERA & WRITE_EXTERNAL_STORAGE READ_EXTERNAL_STORAGE permission granted");
                    } else {
                        Log.d("in fragment on request", "Some permissions are not granted ask again ");
                        // While a rationale may still be shown, explain the need and ask again;
                        // otherwise point the user to the settings.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                                ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CAMERA) ||
                                ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            // OK in this dialog calls checkAndRequestPermissions again for
                            // whatever is still missing.
                            showMessageDialog("Camera and Storage Permission required for this app",new PermissionRetryListener(this));
                        }
                        else {
                            // When no rationale may be shown, as after the user asks not to be
                            // asked again, the system no longer shows the request, so only this
                            // toast is left.
                            Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        }

    }


}
