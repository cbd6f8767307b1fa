// Stand-in for the Google Mobile Ads SDK (no ad server here): only what the app calls.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.a.b_2;

/** The mobile-ads client; it holds the app id and settings that start-up gives it. */
public class aod {
    String appId;
    b_2 settings;

    public static aod a(Context context, boolean remote, aoi factory) {
        return new aod();
    }

    /** Initializes the client. */
    public void a() throws RemoteException {
    }

    public void a(String appId, b_2 settings) throws RemoteException {
        this.appId = appId;
        this.settings = settings;
    }
}
