/*
 * Checks the remote screen under Robolectric, with the infrared shadow recording each transmission
 * and the vibrator shadow giving vibration time. Keys are pressed by view tag; the tests cover
 * codes sent, Pronto conversion, keys with no code, interstitials on power and back, and closing
 * both screens.
 */
package com.jalsano.airtelremotecontrol;

import static com.jalsano.airtelremotecontrol.QTSA_SplashHomeActivityTest.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QTSA_TVREMOTEActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The extras the paired screen passes on: the header name and the codes' asset path.
     */
    private final Intent airtel = new Intent(app, QTSA_TVREMOTEActivity.class)
            .putExtra("remote_name", "Airtel").putExtra("file", "data/sngmp/sounds1.txt");

    @After
    public void noAds() {
        InterstitialAd.fill = false;
    }

    /**
     * Extracts the shadow behind the system infrared service; its list holds every transmit call
     * in order.
     */
    private List<ShadowConsumerIrManager.Transmission> sent() {
        ShadowConsumerIrManager emitter = Shadow.extract(app.getSystemService(Context.CONSUMER_IR_SERVICE));
        return emitter.sent;
    }

    /**
     * Gives the length of the last vibration, 0 when none ran, so three 100 ms presses still read
     * 100.
     */
    private long vibrated() {
        return shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
    }

    private static void press(QTSA_TVREMOTEActivity remote, String key) {
        remote.getWindow().getDecorView().findViewWithTag(key).performClick();
    }

    @Test
    public void keysVibrateAndSendTheirOwnCodes() {
        QTSA_TVREMOTEActivity remote = start(QTSA_TVREMOTEActivity.class, airtel);
        assertEquals("Airtel", ((TextView) remote.findViewById(R.id.id_header)).getText().toString());
        press(remote, "vol_up");
        press(remote, "ok");
        press(remote, "power");
        assertEquals(100, vibrated());
        assertEquals(3, sent().size());
        int[] volUp = sent().get(0).pattern();
        assertEquals(38000, sent().get(0).frequency());
        assertEquals(67, volUp.length);
        assertArrayEquals(new int[]{9000, 4500, 553, 553}, Arrays.copyOf(volUp, 4));
        // vol_up and ok must send different patterns, so each key uses its own code.
        assertTrue(!Arrays.equals(volUp, sent().get(1).pattern()));
        // The power key's code is in Pronto form, with frequency word 006D.
        assertEquals(38029, sent().get(2).frequency());
        // The first burst of 0x0156 = 342 cycles at 38029 Hz is 342 × 1000000 / 38029 ≈ 8993, so
        // the pattern is expected in microseconds.
        assertEquals(8993, sent().get(2).pattern()[0]);
    }

    @Test
    public void prontoTextBecomesFrequencyAndCycles() {
        // 0x006D = 109 and 1000000 / (109 × 0.241246) ≈ 38029; 2 × (1 + 1) = 4 bursts read 342,
        // 171, 21, 64, and the trailing FFFF lies past that count so it is dropped.
        assertEquals("38029,342,171,21,64", RemoteCodes.prontoToCycles("0000 006D 0001 0001 0156 00AB 0015 0040 FFFF"));
    }

    @Test
    public void powerKeyGoesThroughALoadedInterstitial() {
        InterstitialAd.fill = true;
        QTSA_TVREMOTEActivity remote = start(QTSA_TVREMOTEActivity.class, airtel);
        InterstitialAd shown = remote.interstitialAd;
        press(remote, "power");
        assertEquals(1, sent().size());
        // After showing, the field must hold a new, loaded ad, so the shown one was replaced and
        // reloaded.
        assertTrue(remote.interstitialAd != shown && remote.interstitialAd.isLoaded());
    }

    @Test
    public void keysWithoutACodeSendNothing() throws Exception {
        QTSA_TVREMOTEActivity remote = start(QTSA_TVREMOTEActivity.class, airtel);
        // Removing mute and blanking ok cover a missing and an empty code, and missing.txt covers
        // a codes file that fails to load.
        remote.commands.remove("mute");
        press(remote, "mute");
        remote.commands.put("ok", "");
        press(remote, "ok");
        press(start(QTSA_TVREMOTEActivity.class, new Intent(airtel).putExtra("file", "missing.txt")), "power");
        assertEquals(0, vibrated());
        assertEquals(0, sent().size());
    }

    @Test
    public void backClosesTheRemoteAndPairedScreensAndReleasesTheEmitter() {
        QTSA_PairedActivity paired = start(QTSA_PairedActivity.class, airtel);
        ActivityController<QTSA_TVREMOTEActivity> controller = Robolectric.buildActivity(QTSA_TVREMOTEActivity.class, airtel).setup();
        controller.get().findViewById(R.id.id_back).performClick();
        assertTrue(paired.isFinishing() && controller.get().isFinishing());

        // Once destroyed, sendCommand is expected to send nothing, as the emitter has been
        // released.
        controller.pause().stop().destroy();
        controller.get().sendCommand("38000,342,171");
        assertEquals(0, sent().size());
    }

    @Test
    public void systemBackGoesThroughALoadedInterstitial() {
        InterstitialAd.fill = true;
        QTSA_PairedActivity paired = start(QTSA_PairedActivity.class, airtel);
        QTSA_TVREMOTEActivity remote = start(QTSA_TVREMOTEActivity.class, airtel);
        // With the stub ad closing at once, back is expected to finish both screens through its
        // close callback.
        remote.onBackPressed();
        assertTrue(paired.isFinishing() && remote.isFinishing());
    }
}
