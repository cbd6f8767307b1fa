// Stand-in for the Google Mobile Ads SDK (no ad server here): only what the app calls.
package com.google.android.gms.internal.ads;

import android.util.Log;

/** The ads log. */
public class ml {
    public static void c(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
