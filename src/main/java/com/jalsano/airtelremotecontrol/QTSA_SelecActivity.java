/*
 * Tapping the single entry starts the let's-start screen with five fixed extras: the name and type
 * it shows, and the data folder, subfolder and file name that it later joins into the codes path.
 */
package com.jalsano.airtelremotecontrol;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/** Lists the remotes; its one entry opens the let's-start screen for the Airtel STB remote. */
public class QTSA_SelecActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qtsa_activity_selec);
        findViewById(R.id.airtel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(QTSA_SelecActivity.this, QTSA_RemoteLetsStartActivity.class);
                intent.putExtra("remote_name", "Airtel");
                // Ends in a slash because the let's-start screen appends the remote file name with
                // no separator.
                intent.putExtra("folder", "sngmp/");
                intent.putExtra("type", "STB");
                intent.putExtra("data", "data");
                intent.putExtra("remote", "sounds1.txt");
                startActivity(intent);
            }
        });
    }
}
