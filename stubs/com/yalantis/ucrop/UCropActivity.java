// Stand-in for the UCrop library's crop screen: it cuts the largest centred area of the asked
// aspect ratio out of the source image, writes it to the destination and returns its Uri.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri source = intent.getParcelableExtra(UCrop.EXTRA_SOURCE);
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT);
        // Without withAspectRatio the crop here is square, while UCrop lets the user pick freely.
        float ratioX = intent.getFloatExtra(UCrop.EXTRA_RATIO_X, 1);
        float ratioY = intent.getFloatExtra(UCrop.EXTRA_RATIO_Y, 1);
        try {
            Bitmap image;
            try (InputStream in = getContentResolver().openInputStream(source)) {
                image = BitmapFactory.decodeStream(in);
            }
            int width = Math.min(image.getWidth(), Math.round(image.getHeight() * ratioX / ratioY));
            int height = Math.min(image.getHeight(), Math.round(width * ratioY / ratioX));
            Bitmap cropped = Bitmap.createBitmap(image, (image.getWidth() - width) / 2,
                    (image.getHeight() - height) / 2, width, height);
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT, output));
        } catch (IOException | RuntimeException e) {
            // UCrop gives UCrop.RESULT_ERROR with the error on failure, but this stub gives
            // RESULT_CANCELED.
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
