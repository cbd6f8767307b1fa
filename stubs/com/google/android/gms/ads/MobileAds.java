// Stand-in for the Google Mobile Ads SDK (no ad server here): only what the app calls.
package com.google.android.gms.ads;

import android.content.Context;

/** Starts the SDK for an app id; with no ad server there is nothing to start. */
public class MobileAds {
    public static void initialize(Context context, String appId) {
    }
}
