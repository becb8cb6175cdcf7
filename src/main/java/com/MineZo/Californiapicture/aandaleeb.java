package com.MineZo.Californiapicture;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;

/**
 * Opened for a record with framed == 1: shows its suspension text and a button, labelled with
 * its mohal, that opens its address.
 */
public class aandaleeb extends Activity implements View.OnClickListener
{
    private daha record;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aandaleeb);
        // The screen needs a record stored under "manth". Gson gives null for an empty string, so
        // with no record stored the next line throws.
        record = new Gson().fromJson(getSharedPreferences("shirish", MODE_PRIVATE).getString("manth", ""), daha.class);

        ((TextView) findViewById(R.id.message)).setText(record.suspension);
        Button open = findViewById(R.id.open);
        open.setText(record.mohal);
        open.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        // The address is opened as it stands, so the record must hold a full URI.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(record.address)));
    }
}
