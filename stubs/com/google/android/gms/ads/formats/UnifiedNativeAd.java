// Stand-in for the Google Mobile Ads SDK (no ad server here): only what the app calls.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.VideoController;

/** A native ad's assets; a test sets the fields, and a null one is an absent asset. */
public class UnifiedNativeAd {
    public String headline, body, callToAction, price, store, advertiser;
    public Drawable icon;
    public Double starRating;
    private final VideoController videoController = new VideoController();

    public String a() {
        return headline;
    }

    public String c() {
        return body;
    }

    public Image d() {
        return icon == null ? null : new Image(icon);
    }

    public String e() {
        return callToAction;
    }

    public String f() {
        return advertiser;
    }

    public Double g() {
        return starRating;
    }

    public String h() {
        return store;
    }

    public String i() {
        return price;
    }

    public VideoController j() {
        return videoController;
    }

    /** Destroys the ad; the stand-in holds nothing to free. */
    public void k() {
    }

    public static class Image {
        private final Drawable drawable;

        Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable a() {
            return drawable;
        }
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
