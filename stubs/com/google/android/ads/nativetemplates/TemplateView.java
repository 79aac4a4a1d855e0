// Stand-in for the native ad templates, which are not served here: a frame that keeps the style
// and the ad that it is given and shows a plain "Ad" label for it.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class TemplateView extends FrameLayout {
    private NativeTemplateStyle style;
    private UnifiedNativeAd nativeAd;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(NativeTemplateStyle style) {
        this.style = style;
    }

    /**
     * Shows only a white "Ad" label, while the real template fills its headline, icon and buttons
     * from the ad.
     */
    public void setNativeAd(UnifiedNativeAd nativeAd) {
        this.nativeAd = nativeAd;
        removeAllViews();
        TextView label = new TextView(getContext());
        label.setText("Ad");
        label.setBackgroundColor(Color.WHITE);
        addView(label);
    }
}
