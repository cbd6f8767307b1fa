package com.jalsano.airtelremotecontrol;

import android.app.Activity;
import android.os.Bundle;

/** Shows the privacy policy link, which opens in the browser. */
public class QTSA_SettingActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qtsa_activity_setting);
    }
}
