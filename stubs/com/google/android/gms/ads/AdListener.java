// Stand-in for Google Mobile Ads, which is not served here: the callback that the app overrides.
package com.google.android.gms.ads;

public class AdListener {
    public void d() {
    }
}
