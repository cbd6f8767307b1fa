/*
 * Shows the chosen remote's name and type from the launching extras; the start button opens the
 * paired screen, passing on the name and codes file name and joining three extras into the asset
 * path of the codes.
 */
package com.jalsano.airtelremotecontrol;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/** Shows the chosen remote; its start button opens the paired screen with the codes file path. */
public class QTSA_RemoteLetsStartActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qtsa_activity_lets_start);
        // Kept final so the click listener reads these extras when the button is pressed.
        final Intent extras = getIntent();
        ((TextView) findViewById(R.id.remote_name)).setText(extras.getStringExtra("remote_name"));
        ((TextView) findViewById(R.id.type)).setText(extras.getStringExtra("type"));
        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(QTSA_RemoteLetsStartActivity.this, QTSA_PairedActivity.class);
                intent.putExtra("remote_name", extras.getStringExtra("remote_name"));
                intent.putExtra("remote", extras.getStringExtra("remote"));
                // No separator goes between folder and remote, so folder must carry its own slash:
                // data, sngmp/ and sounds1.txt give data/sngmp/sounds1.txt.
                intent.putExtra("file", extras.getStringExtra("data") + "/"
                        + extras.getStringExtra("folder") + extras.getStringExtra("remote"));
                startActivity(intent);
            }
        });
    }
}
