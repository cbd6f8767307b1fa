// Stand-in for the Google Mobile Ads SDK (no ad server here): only what the app calls.
package com.google.android.gms.internal.ads;

/** The one mobile-ads settings manager; a is its lock, b its ad client once started. */
public class aqp {
    public static final Object a = new Object();
    private static aqp instance;
    public aod b;

    public static aqp a() {
        synchronized (a) {
            if (instance == null) {
                instance = new aqp();
            }
            return instance;
        }
    }
}
