// Stand-in for the Google Mobile Ads SDK (no ad server here): only what the app calls.
package com.google.android.gms.internal.ads;

import android.content.Context;

/** Makes the mobile-ads client from the factory for a context. */
public class aoi {
    final aod factory;
    final Context context;

    public aoi(aod factory, Context context) {
        this.factory = factory;
        this.context = context;
    }
}
