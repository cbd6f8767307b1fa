// Stand-in for the Google Mobile Ads SDK (no ad server here): only what the app calls.
package com.google.android.gms.internal.ads;

import android.content.Context;

/** The settings manager's start-up task for a context. */
public class aqq {
    final aqp manager;
    final Context context;

    public aqq(aqp manager, Context context) {
        this.manager = manager;
        this.context = context;
    }
}
