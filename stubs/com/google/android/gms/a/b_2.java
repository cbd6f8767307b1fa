// Stand-in for the Google Mobile Ads SDK (no ad server here): only what the app calls.
package com.google.android.gms.a;

/** Wraps an object to hand it to the ads client. */
public class b_2 {
    final Object object;

    private b_2(Object object) {
        this.object = object;
    }

    public static b_2 a(Object object) {
        return new b_2(object);
    }
}
