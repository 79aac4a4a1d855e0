// Stand-in for the UCrop library, which is not served here: start() opens UCropActivity, which
// crops at once, with no screen of its own.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class UCrop {
    /**
     * UCrop itself uses 69, but callers that compare with this constant still match.
     */
    public static final int REQUEST_CROP = 611;
    static final String EXTRA_SOURCE = "source";
    static final String EXTRA_OUTPUT = "output";
    static final String EXTRA_RATIO_X = "ratioX";
    static final String EXTRA_RATIO_Y = "ratioY";

    private final Intent intent = new Intent();

    private UCrop(Uri source, Uri destination) {
        intent.putExtra(EXTRA_SOURCE, source).putExtra(EXTRA_OUTPUT, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        intent.putExtra(EXTRA_RATIO_X, x).putExtra(EXTRA_RATIO_Y, y);
        return this;
    }

    public void start(Activity activity) {
        activity.startActivityForResult(intent.setClass(activity, UCropActivity.class), REQUEST_CROP);
    }

    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT);
    }
}
