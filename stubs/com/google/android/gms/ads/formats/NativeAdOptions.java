// Stand-in for the Google Mobile Ads SDK (no ad server here): only what the app calls.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

/** Native ad settings; the builder's d holds the video options. */
public class NativeAdOptions {
    public static class Builder {
        public VideoOptions d;

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
