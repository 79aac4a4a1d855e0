/*
 * Receives each native ad loaded by the AdLoader built in SplashActivity.onCreate and shows it in
 * the my_template TemplateView. The style builder is built empty, so no custom colors or fonts are
 * set and the template keeps its own look.
 */
package com.eltanor.mask.camera;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.eltanor.camera.camera.R;

class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final SplashActivity activity;

    NativeAdLoadedListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        TemplateView template = activity.findViewById(R.id.my_template);
        template.setStyles(new NativeTemplateStyle.Builder().build());
        template.setNativeAd(unifiedNativeAd);
    }
}
