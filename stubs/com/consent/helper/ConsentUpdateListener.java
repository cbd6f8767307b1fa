// Stand-in for the consent helper (no consent server here): only what the app calls.
package com.consent.helper;

/** Answers a consent update: the consent is stored as given, then the app's callback runs. */
public class ConsentUpdateListener {
    private final ConsentManager manager;
    private final ConsentManager.ConsentCallback callback;

    public ConsentUpdateListener(ConsentManager manager, ConsentManager.ConsentCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    void onConsentInfoUpdated() {
        ConsentManager.consent(manager.context).edit().putBoolean("given", true).apply();
        callback.onResult();
    }
}
