package com.MineZo.Californiapicture;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

/**
 * Shown before an interstitial: it shows the "reserves" message and, after "cheney"
 * milliseconds, ends with RESULT_OK so that the caller shows the ad.
 */
public class youth extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message);
        ((TextView) findViewById(R.id.message)).setText(getIntent().getStringExtra("reserves"));

        // The delay comes from the "cheney" extra and defaults to 0. At 0 the screen still shows
        // for one pass of the main thread before it finishes.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // The caller shows the ad only on RESULT_OK. Leaving by back gives
                // RESULT_CANCELED, and then no ad is shown.
                setResult(RESULT_OK);
                finish();
            }
        }, getIntent().getLongExtra("cheney", 0));
    }
}
