// Stand-in for the consent helper (no consent server here): only what the app calls.
package com.consent.helper;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.AdRequest;

/** Asks for the user's ad consent; the update answers at once, with consent given. */
public class ConsentManager {
    public static ConsentManager instance;

    final Context context;
    final String publisherId;
    final String privacyUrl;
    String logTag = "ConsentManager";
    int debugOption;

    public ConsentManager(Context context, String publisherId, String privacyUrl) {
        this.context = context;
        this.publisherId = publisherId;
        this.privacyUrl = privacyUrl;
    }

    public ConsentManager(Context context, String publisherId, String privacyUrl, byte flags) {
        this(context, publisherId, privacyUrl);
    }

    public static void setLogTag(ConsentManager manager, String logTag) {
        manager.logTag = logTag;
    }

    public static void setDebugOption(ConsentManager manager, int debugOption) {
        manager.debugOption = debugOption;
    }

    public static AdRequest getAdRequest(Context context) {
        return new AdRequest.Builder().build();
    }

    /** True while the user has not given consent. */
    public static boolean needsConsent(Context context) {
        return !consent(context).getBoolean("given", false);
    }

    static SharedPreferences consent(Context context) {
        return context.getSharedPreferences("consent_helper", Context.MODE_PRIVATE);
    }

    public void requestConsentUpdate(ConsentUpdateListener listener) {
        listener.onConsentInfoUpdated();
    }

    public interface ConsentCallback {
        void onResult();
    }

    public static class ConsentBuilder {
        public static ProgressDialog progressDialog;

        public final Context context;
        public String logTag;
        public String privacyUrl;
        public String publisherId;
        public boolean debug;
        public int debugOption;

        public ConsentBuilder(Context context) {
            this.context = context;
        }
    }
}
