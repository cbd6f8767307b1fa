// Stand-in for the Google Mobile Ads SDK (no ad server here): only what the app calls.
package com.google.android.gms.internal.ads;

/** Gives the mobile-ads client factory. */
public class aon {
    public static aod b() {
        return new aod();
    }
}
