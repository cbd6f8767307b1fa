package com.jalsano.airtelremotecontrol;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/** Says the remote is paired and opens the remote screen; the remote screen finishes it on back. */
public class QTSA_PairedActivity extends Activity {
    public static QTSA_PairedActivity instance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.qtsa_activity_paired);
        findViewById(R.id.open_remote).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(QTSA_PairedActivity.this, QTSA_TVREMOTEActivity.class)
                        .putExtras(getIntent()));
            }
        });
    }
}
