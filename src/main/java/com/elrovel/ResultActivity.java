/*
 * Fills three text views of the result layout from the starting Intent's string extras;
 * setContentView must run first or findViewById finds nothing, and an absent extra gives null,
 * shown as empty.
 */
package com.elrovel;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows one bookmarked route: its "dari", "ke" and "waktu" extras.
 */
public final class ResultActivity extends Activity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.result);
        ((TextView) findViewById(R.id.resultDari)).setText(getIntent().getStringExtra("dari"));
        ((TextView) findViewById(R.id.resultKe)).setText(getIntent().getStringExtra("ke"));
        ((TextView) findViewById(R.id.resultWaktu)).setText(getIntent().getStringExtra("waktu"));
    }
}
