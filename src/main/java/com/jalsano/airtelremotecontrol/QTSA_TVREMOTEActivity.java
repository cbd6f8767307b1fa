/*
 * Infrared remote screen that loads a table of key codes from the file named in the "file" extra.
 * Each tapped view whose tag maps to a non-empty code vibrates and is transmitted. sendCommand
 * turns a code string, either Pronto hex or comma-separated numbers, into a cycle-based signal and
 * encodes it for the detected transmitter. The power key and the back key go through the
 * interstitial when one is loaded. The IR controller is created in onCreate, resumed in onResume
 * and released in onDestroy.
 */
package com.jalsano.airtelremotecontrol;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsano.RemoteEntry;
import com.jalsano.RemoteStore;
import com.consent.helper.ConsentManager;
import com.infrared.control.IrController;
import com.infrared.control.signal.IrEncoder;
import com.infrared.control.signal.IrSignal;
import com.infrared.control.signal.SignalType;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;


public class QTSA_TVREMOTEActivity extends Activity {
    TextView headerText;
    RemoteStore remoteStore;
    int remoteIndex;
    String remoteFile;

    private int rowIndex = 0;
    private int colIndex = 0;
    private int pageIndex = 0;
    private int keyCount = 24;
    /**
     * Maps view tags to code strings. It stays null when RemoteCodes.loadCodes throws, and key
     * taps then end in a caught exception and send nothing.
     */
    JSONObject commands = null;
    Vibrator vibrator;
    boolean busy = false;
    AdView adView;
    boolean paused = false;
    Boolean isFavourite = false;
    InterstitialAd interstitialAd;
    ArrayList<RemoteEntry> remoteEntries = new ArrayList<>();

    /**
     * Created for the transmitter found by detect(); irEncoder is built for the same transmitter
     * id.
     */
    private IrController irController;
    IrEncoder irEncoder;

    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.fullscreen_id));
        interstitialAd.loadAd(ConsentManager.getAdRequest(this));
    }

    /**
     * Codes starting with "0000 " are Pronto hex and are first converted by
     * RemoteCodes.prontoToCycles. The result, like a plain code, is comma-separated: the first
     * token is passed to IrSignal as the frequency and the rest are cycle counts. Example:
     * "38000,342,171,21" gives 38000 and timings [342, 171, 21]. Any parse or transmit exception
     * is printed and nothing is sent.
     */
    public final void sendCommand(String str) {
        try {
            if (str.startsWith("0000 ")) {
                str = RemoteCodes.prontoToCycles(str);
            }
            String[] tokens = str.split(",");
            int zeroFreq = Integer.parseInt(tokens[0]);
            List<String> horizontalList = new ArrayList<>();
            // Skips index 0, the frequency, so only timing tokens remain.
            for (int i = 0; i < tokens.length; i++) {
                if (i == 0) continue;
                horizontalList.add(tokens[i]);
            }

            String[] timings = (String[]) horizontalList.toArray(new String[horizontalList.size()]);
            int[] timesInt = new int[timings.length];
            for (int i = 0; i < timings.length; i++) {
                timesInt[i] = Integer.parseInt(timings[i]);
            }
            IrSignal signal = new IrSignal(SignalType.Cycles,
                    zeroFreq,
                    timesInt);

            irController.transmit(irEncoder.encode(signal));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * With an ad loaded, QTSA_PairedActivity is finished only when the ad closes; otherwise it is
     * finished at once. super.onBackPressed runs in both cases right after, so this screen closes
     * while the ad is still up.
     */
    @Override
    public void onBackPressed() {

        if (interstitialAd.isLoaded()) {
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    if (QTSA_PairedActivity.instance != null) {
                        QTSA_PairedActivity.instance.finish();
                    }
                }
            });
            interstitialAd.show();

        } else
        {
            if (QTSA_PairedActivity.instance != null) {
                QTSA_PairedActivity.instance.finish();
            }
        }
        super.onBackPressed();
    }

    /**
     * Layout click handler that uses the view's tag as the key into commands. Only the power key
     * goes through the interstitial, and only that path reloads the interstitial, inside the close
     * callback.
     */
    public void onClick(final View view) {

        // The power key shows a loaded interstitial before sending.
        if (view.getTag().toString().equals("power")) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        loadInterstitialAd();
                        try {
                            // A tag missing from commands, or mapped to an empty string, sends
                            // nothing and gives no vibration.
                            if (commands.has(view.getTag().toString()) && !commands.getString(view.getTag().toString()).equalsIgnoreCase("")) {

                                vibrator.vibrate(100);
                                sendCommand(commands.getString(view.getTag().toString()));

                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }


                });
                interstitialAd.show();
            } else
            {
                {

                    try {

                        if (commands.has(view.getTag().toString()) && !commands.getString(view.getTag().toString()).equalsIgnoreCase("")) {

                            vibrator.vibrate(100);
                            sendCommand(commands.getString(view.getTag().toString()));

                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            }
        } else {

            try {
                if (commands.has(view.getTag().toString()) && !commands.getString(view.getTag().toString()).equalsIgnoreCase("")) {

                    vibrator.vibrate(100);
                    sendCommand(commands.getString(view.getTag().toString()));

                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.qtsa_activity_tvremote);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        adView = findViewById(R.id.adView);
        adView.loadAd(ConsentManager.getAdRequest(this));
        loadInterstitialAd();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        headerText = findViewById(R.id.id_header);
        remoteStore = new RemoteStore(this);


        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        irController = new IrController(this.getApplication());
        // detect() must run first, since both the transmitter and the encoder take the id it
        // returns.
        int transmitterId = irController.detect();
        irController.createTransmitter(transmitterId);
        irEncoder = new IrEncoder(transmitterId);
        headerText.setText(getIntent().getStringExtra("remote_name"));

        Typeface tpf = Typeface.createFromAsset(getApplicationContext().getAssets(), "AvenirLTStd-Medium.otf");
        headerText.setTypeface(tpf);
        TextView ch = (TextView) findViewById(R.id.cha);
        TextView ok = (TextView) findViewById(R.id.Ok);

        final TextView volume = (TextView) findViewById(R.id.vol);

        volume.setTypeface(tpf);
        ch.setTypeface(tpf);
        ok.setTypeface(tpf);

        Bundle params1 = new Bundle();
        // These parameters are only written to the log.
        params1.putString("content_type", "" + getIntent().getStringExtra("Company") + "==" + getIntent().getStringExtra("remote"));
        params1.putString("Company", "" + getIntent().getStringExtra("Company") + "___" + getIntent().getStringExtra("remote") + "==>" + getIntent().getIntExtra("index", 0));


        Log.e("TV_Remote_Data", "params_for_tvremote" + params1);
        remoteIndex = getIntent().getIntExtra("index", 0);
        remoteFile = getIntent().getStringExtra("remote");
        ImageView selectBack = findViewById(R.id.id_back);
        selectBack.setOnClickListener(new BackClickListener());
        String file = getIntent().getStringExtra("file");
        try {
            // On failure commands stays null and the error is logged.
            commands = RemoteCodes.loadCodes(this, file);
        } catch (
                Exception e) {
            e.printStackTrace();
            Log.e("Exception", e.getMessage());
        }


    }

    /**
     * Sends the on-screen back arrow through onBackPressed, so it gets the same ad and
     * paired-activity handling as the hardware back key.
     */
    final class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            onBackPressed();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (irController != null) {
            irController.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the controller that onCreate created; the null check covers the case where it
        // was never created.
        if (irController != null) {
            irController.resume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
