package com.MineZo.Californiapicture;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Opened after the wallpaper is set or saved: shows the "proposes" message.
 */
public class composite extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // This reuses the message layout. With no "proposes" stored, the screen shows an empty
        // text.
        setContentView(R.layout.message);
        ((TextView) findViewById(R.id.message)).setText(getSharedPreferences("shirish", MODE_PRIVATE).getString("proposes", ""));
    }
}
