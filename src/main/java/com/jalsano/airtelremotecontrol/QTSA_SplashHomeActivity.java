/*
 * Home screen with four image buttons. It asks for storage permissions on Android 6.0 and later,
 * runs a one-time consent check and shows a native ad in a placeholder. Every button works the
 * same way: if the current interstitial has loaded, navigation waits for the ad's close callback,
 * otherwise it happens at once. In both cases a fresh interstitial is requested afterwards. The
 * interstitial field is replaced on each load, so a tap attaches its listener to whichever
 * instance is current at that moment.
 */
package com.jalsano.airtelremotecontrol;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.jalsano.QTSA_Splashscreen;
import com.consent.helper.ConsentManager;
import com.consent.helper.ConsentUpdateListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.Arrays;

public class QTSA_SplashHomeActivity extends Activity {
    ImageView firstButton;
    ImageView secondButton;
    /**
     * Native ad now shown in the placeholder, kept so it can be destroyed when a newer ad replaces
     * it or when the activity is destroyed.
     */
    UnifiedNativeAd nativeAd;
    /**
     * Opened in onCreate from the private file "MyPrefs". getMissingPermissions reads
     * per-permission flags from it, so it must be assigned before that call.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    ImageView thirdButton, fourthButton;
    InterstitialAd interstitialAd;
    /**
     * Computed in onCreate only on API 23 and later, so it stays null on older devices.
     */
    private ArrayList<String> permissionsToRequest;
    private String[] requiredPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Keeps each permission that is not granted and whose flag in prefs is true. An absent flag
     * defaults to true, so a permission never recorded counts as missing. Example: write granted
     * and read denied with no stored flag gives a list holding only the read permission. An empty
     * input list gives an empty result.
     */
    private ArrayList<String> getMissingPermissions(ArrayList<String> permissions) {
        ArrayList<String> missingPermissions = new ArrayList<String>();

        for (String permission : permissions) {
            boolean permissionGranted = checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;

            if (!permissionGranted) {
                if (prefs.getBoolean(permission, true)) {
                    missingPermissions.add(permission);
                }
            }
        }

        return missingPermissions;
    }

    /**
     * Builds a new interstitial on every call instead of reusing the old one, and loads it with
     * the request from ConsentManager. It has to be called again after each show to have another
     * ad ready.
     */
    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.fullscreen_id));
        interstitialAd.loadAd(ConsentManager.getAdRequest(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qtsa_activity_main);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        firstButton = findViewById(R.id.bu1);
        secondButton = findViewById(R.id.bu2);
        thirdButton = findViewById(R.id.bu3);
        fourthButton = findViewById(R.id.bu4);

        prefs = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // checkSelfPermission and requestPermissions exist only from API 23; earlier versions
        // grant manifest permissions at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionsToRequest = getMissingPermissions(new ArrayList<String>(Arrays.asList(requiredPermissions)));
            if (permissionsToRequest.size() > 0) {
                // Only the permissions found missing are requested, under request code 200, and
                // nothing is requested when the list is empty.
                requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]), 200);
            }
        }

        firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Show the interstitial first when it has loaded.
                if (interstitialAd.isLoaded()) {
                    // The listener is set on the instance about to be shown, so starting the next
                    // screen and setting the flag wait until the user closes the ad.
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            startActivity(new Intent(QTSA_SplashHomeActivity.this, QTSA_SelecActivity.class));

                            // Shared static flag read elsewhere; this entry point sets it false,
                            // while the second button sets it true.
                            RemoteCodes.isMainRemote = false;
                        }
                    });
                    interstitialAd.show();
                } else {
                    startActivity(new Intent(QTSA_SplashHomeActivity.this, QTSA_SelecActivity.class));
                    RemoteCodes.isMainRemote = false;
                }
                // Replaces the field right after show(). The instance on screen keeps its own
                // listener, so the pending navigation still runs when it closes.
                loadInterstitialAd();

            }
        });

        // Same flow as the first button, but it opens the main remote screen and sets isMainRemote
        // to true.
        secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            startActivity(new Intent(QTSA_SplashHomeActivity.this, QTSA_MainActivity.class));

                            RemoteCodes.isMainRemote = true;
                        }
                    });
                    interstitialAd.show();
                } else {
                    startActivity(new Intent(QTSA_SplashHomeActivity.this, QTSA_MainActivity.class));
                    RemoteCodes.isMainRemote = true;
                }
                loadInterstitialAd();


            }
        });
        QTSA_Splashscreen.keyPhrase = QTSA_Splashscreen.keyPhrase + "SECRET_KEY_PLACEHOLDER";
        // Opens settings through the same ad-then-navigate flow; this path leaves isMainRemote
        // unchanged.
        thirdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            startActivity(new Intent(QTSA_SplashHomeActivity.this, QTSA_SettingActivity.class));
                        }
                    });
                    interstitialAd.show();
                } else {
                    startActivity(new Intent(QTSA_SplashHomeActivity.this, QTSA_SettingActivity.class));
                }


                loadInterstitialAd();

            }
        });
        // Starts the remote screen with fixed extras for remote name, asset folder, device type,
        // data key and code file. Both branches build the identical intent.
        fourthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            Intent intent = new Intent(QTSA_SplashHomeActivity.this, QTSA_RemoteLetsStartActivity.class);
                            intent.putExtra("remote_name", "Airtel");
                            intent.putExtra("folder", "sngmp/");
                            intent.putExtra("type", "STB");
                            intent.putExtra("data", "data");
                            intent.putExtra("remote", "sounds1.txt");
                            startActivity(intent);

                        }
                    });
                    interstitialAd.show();
                } else {
                        Intent intent = new Intent(QTSA_SplashHomeActivity.this, QTSA_RemoteLetsStartActivity.class);
                        intent.putExtra("remote_name", "Airtel");
                        intent.putExtra("folder", "sngmp/");
                        intent.putExtra("type", "STB");
                        intent.putExtra("data", "data");
                        intent.putExtra("remote", "sounds1.txt");
                        startActivity(intent);
                    }
                loadInterstitialAd();

            }
        });


        // The builder only gathers settings here. The manager is built directly from its fields
        // below and published through the static ConsentManager.instance, which getAdRequest calls
        // then use.
        ConsentManager.ConsentBuilder consentBuilder = new ConsentManager.ConsentBuilder(this);
        consentBuilder.logTag = "CUSTOM_TAG";
        consentBuilder.privacyUrl = getString(R.string.privacy_link);
        consentBuilder.publisherId = getString(R.string.publisher_id);
        // The dialog is a static on the builder class so the consent callback can dismiss it. It
        // is non-cancelable, so the user waits for the result.
        ConsentManager.ConsentBuilder.progressDialog = new ProgressDialog(consentBuilder.context);
        ConsentManager.ConsentBuilder.progressDialog.setMessage("please wait...");
        ConsentManager.ConsentBuilder.progressDialog.setCancelable(false);
        ConsentManager consentManager;

        // In debug mode the manager also receives the log tag and debug option; otherwise the
        // four-argument constructor is used.
        if (consentBuilder.debug) {
            consentManager = new ConsentManager(consentBuilder.context, consentBuilder.publisherId, consentBuilder.privacyUrl);
            ConsentManager.setLogTag(consentManager, consentBuilder.logTag);
            ConsentManager.setDebugOption(consentManager, consentBuilder.debugOption);
        } else
            consentManager = new ConsentManager(consentBuilder.context, consentBuilder.publisherId,
                    consentBuilder.privacyUrl, (byte) 0);
        ConsentManager.instance = consentManager;

        // isDone records that the consent flow finished once. When it is true the check is skipped
        // and the interstitial loads straight away.
        SharedPreferences pref = getSharedPreferences("consentpreff", 0);  // 0 - for private mode
        boolean isDone = pref.getBoolean("isDone", false);

        // The consent update needs a network. Offline launches, and users who need no consent,
        // load the interstitial without setting isDone, so the check runs again on the next
        // launch.
        if (!isDone) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
            boolean isConnected = netInfo != null && netInfo.isConnected();

            if (isConnected && ConsentManager.needsConsent(this)) {
                ConsentManager consentManager1 = ConsentManager.instance;
                ConsentManager.ConsentCallback consentCallback = new ConsentManager.ConsentCallback() {
                    @Override
                    public void onResult() {
                        // Runs when the consent update finishes. It saves isDone, closes the
                        // dialog and only then loads the interstitial, so the ad request carries
                        // the updated consent.
                        SharedPreferences.Editor editor = getSharedPreferences("consentpreff", 0).edit();
                        editor.putBoolean("isDone", true);
                        editor.apply();
                        ConsentManager.ConsentBuilder.progressDialog.dismiss();
                        loadInterstitialAd();
                    }
                };
                // Shown before the request so the user cannot act while consent is pending.
                ConsentManager.ConsentBuilder.progressDialog.show();
                consentManager1.requestConsentUpdate(new ConsentUpdateListener(consentManager1, consentCallback));
            } else {
                loadInterstitialAd();

            }
        } else
        {
            loadInterstitialAd();

        }

        // Mobile Ads SDK initialization
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        // Loader for the native ad. Unlike the interstitial, its request further down is built
        // directly and not through ConsentManager.getAdRequest.
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.native_id));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Drop the previously shown ad before replacing it.
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
                nativeAd = unifiedNativeAd;
                FrameLayout frameLayout =
                        findViewById(R.id.fl_adplaceholder);
                // Inflated without a parent; it is attached only after populateNativeAdView has
                // filled it and the old ad view has been removed.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.ad_unified, null);
                populateNativeAdView(unifiedNativeAd, adView);
                frameLayout.removeAllViews();
                LinearLayout linearLayout = findViewById(R.id.ll);
                // The container background changes only once a native ad has loaded.
                linearLayout.setBackgroundResource(R.drawable.text);
                frameLayout.addView(adView);
            }
        });
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Native video ads start with sound on.
        videoOptionsBuilder.setStartMuted(false);
        VideoOptions videoOptions = videoOptionsBuilder.build();

        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);
        NativeAdOptions adOptions = adOptionsBuilder.build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed native load only shows a toast with the SDK error code, and no retry
                // follows.
                Toast.makeText(QTSA_SplashHomeActivity.this, "Failed to load native ad: "
                        + errorCode, Toast.LENGTH_SHORT).show();
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void onDestroy() {
        // Releases the last native ad; earlier ones were destroyed as each replacement arrived.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Registers each asset view from the ad_unified layout with the ad view, fills the assets the
     * ad supplies and hides the rest. The ad is handed to the view with setNativeAd only after all
     * assets are set.
     */
    private void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Hide each optional asset the ad does not provide.
        if (nativeAd.getBody() == null) {
            // INVISIBLE keeps the body's space in the layout so the card does not shift; only the
            // icon below uses GONE.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            // A missing icon collapses with GONE, unlike the other optional assets.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad.
        VideoController vc = nativeAd.getVideoController();

        // The lifecycle callbacks are empty, so video events are received but nothing acts on
        // them.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            });
        }
    }
}
