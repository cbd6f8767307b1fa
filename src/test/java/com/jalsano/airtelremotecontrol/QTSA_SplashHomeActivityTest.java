/*
 * Drives the home screen under Robolectric against the ad and consent stubs. Each test sets the
 * stubs' static fill values or the stored consent and network state, launches the screen, and
 * checks the permission request, consent dialog, ads and the screens each button opens. The last
 * test follows select, let's-start and paired screens through to the remote's intent.
 */
package com.jalsano.airtelremotecontrol;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.consent.helper.ConsentManager;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QTSA_SplashHomeActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences consent = app.getSharedPreferences("consentpreff", 0);

    /**
     * The static fill values outlive a test, so they are reset here; otherwise an ad filled in one
     * test would load in the next.
     */
    @After
    public void noAds() {
        InterstitialAd.fill = false;
        AdLoader.fill = null;
    }

    /**
     * setup runs create, start and resume, so listeners and ad loads set up in onCreate are in
     * place when the activity comes back.
     */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private QTSA_SplashHomeActivity launch() {
        return start(QTSA_SplashHomeActivity.class, null);
    }

    /**
     * Returns the intent the click started, or null if none; each call takes the next queued
     * intent, so clicks are checked one at a time.
     */
    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void asksForMissingStoragePermissionsButNotOneTurnedOff() {
        // Marks the write permission as turned off in MyPrefs, so the request is expected to hold
        // only the read permission, with request code 200.
        app.getSharedPreferences("MyPrefs", 0).edit().putBoolean(WRITE_EXTERNAL_STORAGE, false).commit();
        ShadowActivity.PermissionsRequest request = shadowOf(launch()).getLastRequestedPermission();
        assertEquals(200, request.requestCode);
        assertArrayEquals(new String[]{READ_EXTERNAL_STORAGE}, request.requestedPermissions);
    }

    @Test
    public void firstLaunchOnlinePassesConsentThenLoadsTheInterstitial() {
        InterstitialAd.fill = true;
        QTSA_SplashHomeActivity home = launch();
        // The consent builder's dialog is read from its static field; being the latest dialog yet
        // not showing means it was opened and closed again, as the stub's update answers at once.
        ProgressDialog dialog = ConsentManager.ConsentBuilder.progressDialog;
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertFalse(dialog.isShowing());
        // isDone in consentpreff marks the consent step as passed; the first half of the next test
        // relies on it to skip consent.
        assertTrue(consent.getBoolean("isDone", false));
        assertTrue(home.interstitialAd.isLoaded());
    }

    @Test
    public void consentIsSkippedOnceDoneOrOffline() {
        InterstitialAd.fill = true;
        consent.edit().putBoolean("isDone", true).commit();
        assertTrue(launch().interstitialAd.isLoaded());

        consent.edit().clear().commit();
        // A null active network makes the device read as offline, so with consent cleared no
        // dialog should open and isDone should stay unset.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertTrue(launch().interstitialAd.isLoaded());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(consent.getBoolean("isDone", false));
    }

    @Test
    public void nativeAdThatFailsShowsToast() {
        launch();
        // With AdLoader.fill left null the stub reports no fill, whose code is 3.
        assertEquals("Failed to load native ad: 3", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nativeAdFillsThePlaceholderAndHidesAbsentAssets() {
        // Only the headline is set; every other asset stays null, which the stub treats as absent.
        AdLoader.fill = new UnifiedNativeAd();
        AdLoader.fill.headline = "Headline";
        QTSA_SplashHomeActivity home = launch();
        FrameLayout placeholder = home.findViewById(R.id.fl_adplaceholder);
        assertEquals("Headline", ((TextView) placeholder.findViewById(R.id.ad_headline)).getText().toString());
        // A missing body is expected hidden as INVISIBLE, but a missing icon removed as GONE.
        assertEquals(View.INVISIBLE, placeholder.findViewById(R.id.ad_body).getVisibility());
        assertEquals(View.GONE, placeholder.findViewById(R.id.ad_app_icon).getVisibility());
        assertEquals(R.drawable.text, shadowOf(home.findViewById(R.id.ll).getBackground()).getCreatedFromResId());
    }

    private void buttonsOpenTheirScreens() {
        QTSA_SplashHomeActivity home = launch();
        // Set to true first so the select button's reset to false is seen, then the main button
        // must set it back.
        RemoteCodes.isMainRemote = true;
        assertOpens(QTSA_SelecActivity.class, click(home, R.id.bu1));
        assertFalse(RemoteCodes.isMainRemote);
        assertOpens(QTSA_MainActivity.class, click(home, R.id.bu2));
        assertTrue(RemoteCodes.isMainRemote);
        assertOpens(QTSA_SettingActivity.class, click(home, R.id.bu3));
        assertAirtelLetsStart(click(home, R.id.bu4));
    }

    private static void assertAirtelLetsStart(Intent intent) {
        assertOpens(QTSA_RemoteLetsStartActivity.class, intent);
        assertEquals("Airtel sngmp/ STB data sounds1.txt", intent.getStringExtra("remote_name") + " "
                + intent.getStringExtra("folder") + " " + intent.getStringExtra("type") + " "
                + intent.getStringExtra("data") + " " + intent.getStringExtra("remote"));
    }

    @Test
    public void buttonsOpenTheirScreensAtOnceWithNoAd() {
        buttonsOpenTheirScreens();
    }

    /**
     * The loaded stub ad closes as soon as it is shown, so the same screens are expected to open
     * through its close callback.
     */
    @Test
    public void buttonsOpenTheirScreensThroughALoadedInterstitial() {
        InterstitialAd.fill = true;
        buttonsOpenTheirScreens();
    }

    @Test
    public void selectEntryLeadsThroughLetsStartAndPairedToTheRemote() {
        // Each screen is started from the intent the one before it sent, so the extras are carried
        // along the whole chain.
        Intent letsStart = click(start(QTSA_SelecActivity.class, null), R.id.airtel);
        assertAirtelLetsStart(letsStart);
        Activity startScreen = start(QTSA_RemoteLetsStartActivity.class, letsStart);
        assertEquals("STB", ((TextView) startScreen.findViewById(R.id.type)).getText().toString());

        Intent paired = click(startScreen, R.id.start);
        assertOpens(QTSA_PairedActivity.class, paired);
        Intent remote = click(start(QTSA_PairedActivity.class, paired), R.id.open_remote);
        assertOpens(QTSA_TVREMOTEActivity.class, remote);
        assertEquals("Airtel", remote.getStringExtra("remote_name"));
        assertEquals("data/sngmp/sounds1.txt", remote.getStringExtra("file"));
    }
}
