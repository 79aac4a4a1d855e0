/*
 * Preview screen for a finished image whose file path arrives in the "path" intent extra. It shows
 * the image and a banner ad and wires the save and share buttons to listeners that read imagePath.
 * The saved flag decides what back does: leave at once, or ask whether to delete the file first.
 * Saving only sets that flag and opens a rate prompt; no image file is written here.
 */
package com.eltanor.mask.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.eltanor.camera.camera.R;

import java.io.File;

public class Main2Activity extends AppCompatActivity {

    /**
     * Absolute path of the shown image, filled from the intent in onCreate; the share and delete
     * listeners each build a File from it.
     */
    public String imagePath = "";
    /**
     * Set to true only by SaveClickListener; while it is false, back asks before leaving and may
     * delete the file.
     */
    public boolean saved = false;

    /**
     * Shown after saving. Rate opens the rateuslink URL, and No thanks only closes the dialog.
     */
    public void showRateDialog() {
        AlertDialog.Builder builder;
        // On API 21 and up the device default alert theme is used; older devices get the plain
        // builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(this);
        }
        builder.setTitle("Image Saved ! \uD83D\uDC4D ");
        builder.setMessage("you look so Beautiful. if you liked this app please rate us on Google play !");
        builder.setPositiveButton("Rate", new RateClickListener(this));
        builder.setNegativeButton("No thanks", new NoThanksListener(this));
        builder.setIcon(android.R.drawable.ic_menu_agenda);
        builder.show();
    }

    @Override
    public void onBackPressed() {
        // An image that was not saved is offered for deletion before leaving.
        if (saved) {
            finish();
        } else {
            AlertDialog.Builder builder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
            } else {
                builder = new AlertDialog.Builder(this);
            }
            builder.setTitle("Delete entry");
            builder.setMessage("Are you sure you want to delete this entry?");
            // Yes deletes the file and finishes; No leaves the user on this screen.
            builder.setPositiveButton(android.R.string.yes, new ConfirmDeleteListener(this));
            builder.setNegativeButton(android.R.string.no, new CancelDeleteListener(this));
            builder.setIcon(android.R.drawable.ic_dialog_alert);
            builder.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // The starting intent must carry a "path" extra; with no extras at all, getExtras()
        // returns null and this line throws.
        imagePath = getIntent().getExtras().getString("path");

        AdView adView = findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        File imageFile = new File(imagePath);

        FloatingActionButton saveButton = findViewById(R.id.floatingActionButton2);
        FloatingActionButton shareButton = findViewById(R.id.floatingActionButton);
        // If the file is missing, the ImageView keeps its layout image, but save and share are
        // still wired to the same path.
        if (imageFile.exists()) {
            // decodeFile returns null for data it cannot decode, which leaves the view empty.
            Bitmap myBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());


            ImageView myImage = findViewById(R.id.rate);

            myImage.setImageBitmap(myBitmap);
        }
        saveButton.setOnClickListener(new SaveClickListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));
    }
}
