package com.jalsano.airtelremotecontrol;

import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * The infrared codes of a remote, and which list the home screen opened.
 */
public class RemoteCodes {
    /** True when home opened the main screen, false for the select screen. */
    public static boolean isMainRemote;

    /**
     * Turns Pronto learned-code text ("0000 FFFF n1 n2" then n1 + n2 burst pairs, in hex) into
     * "frequency,t1,t2,..." with the bursts in carrier cycles.
     */
    public static String prontoToCycles(String pronto) {
        String[] words = pronto.trim().split("\\s+");
        int frequency = (int) Math.round(1000000 / (Integer.parseInt(words[1], 16) * 0.241246));
        int bursts = 2 * (Integer.parseInt(words[2], 16) + Integer.parseInt(words[3], 16));
        StringBuilder cycles = new StringBuilder().append(frequency);
        for (int i = 4; i < 4 + bursts; i++) {
            cycles.append(',').append(Integer.parseInt(words[i], 16));
        }
        return cycles.toString();
    }

    /** Reads the asset file as a JSON object of key tag to code; throws when it can't. */
    public static JSONObject loadCodes(Context context, String file) throws Exception {
        try (InputStream in = context.getAssets().open(file)) {
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                text.write(buffer, 0, n);
            }
            return new JSONObject(text.toString("UTF-8"));
        }
    }
}
