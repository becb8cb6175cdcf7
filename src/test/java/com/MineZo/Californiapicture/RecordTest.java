/*
 * Checks how suit chooses between the record stored locally under manth and the electro kept in
 * Firebase Realtime Database at the path joined from the termed and likewise settings. Each test
 * writes or clears the remote copy, starts suit through Host, and compares records, preferences,
 * ads, toasts and started screens with the settings that suit stored. After each test, clearRemote
 * empties the remote path so that no record carries over.
 */
package com.MineZo.Californiapicture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.Button;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecordTest
{
    private static final String AD = "tobago,local-unit,5,5,0,1,1000,0";

    @After
    public void clearRemote()
    {
        remote().setValue(null);
    }

    /**
     * With the remote path empty, suit is expected to write its default record there but keep
     * using the local record.
     */
    @Test
    public void nothingStoredRemotelyWritesTheDefaultRecordAndUsesTheLocalOne()
    {
        Host.start();
        Host.store(r -> r.informs21 = Host.rule(AD));
        remote().setValue(null);

        Host.start();

        electro stored = remoteRecord();
        // The written version comes from pentagon, and its informs21 is empty, while the local
        // rule still puts local-unit up.
        assertEquals(Long.valueOf(Host.setting("pentagon")), stored.parashar);
        assertEquals(Long.valueOf(Host.setting("catholics")), stored.partly.recruiting);
        assertEquals(Host.setting("drum"), stored.partly.suspension);
        assertEquals("", stored.partly.informs21);
        assertEquals("local-unit", Host.shownAd());
    }

    @Test
    public void anotherRemoteVersionReplacesTheLocalRecordUnless999()
    {
        Host.start();
        electro newer = new electro();
        // One above the default version is another version, so the remote record replaces the
        // local one and its version goes under trambak.
        newer.parashar = Long.parseLong(Host.setting("pentagon")) + 1;
        newer.partly = Host.record();
        String rule = newer.partly.informs21 = Host.rule("raid,remote-unit,5,5,0,1,1000,0");
        remote().setValue(newer);

        Host.start();
        assertEquals(rule, Host.record().informs21);
        assertEquals((long) newer.parashar, Host.prefs().getLong("trambak", 0));
        assertEquals("remote-unit", Host.shownAd());

        // Version 999 is not taken even though it differs, so the rule from the previous step
        // stays.
        newer.parashar = 999L;
        newer.partly.informs21 = Host.rule("raid,other-unit,5,5,0,1,1000,0");
        remote().setValue(newer);
        Host.start();
        assertEquals(rule, Host.record().informs21);
    }

    @Test
    public void offlineUsesTheLocalRecordWithoutTheDatabase()
    {
        Host.start();
        Host.store(r -> r.informs21 = Host.rule(AD));
        remote().setValue(null);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, suit is expected to skip the database: nothing is written
        // remotely, and the local rule still shows its ad.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        Host.start();

        assertNull(remoteRecord());
        assertEquals("local-unit", Host.shownAd());
    }

    @Test
    public void movedRecordOpensAandaleebInsteadOfAds()
    {
        // Setting framed to 1 makes suit start aandaleeb and show no ad, even with a rule in
        // informs21.
        suit activity = Host.launchWith(r ->
        {
            r.framed = 1L;
            r.informs21 = Host.rule(AD);
        }).get();
        assertNull(Host.shownAd());

        aandaleeb screen = Robolectric.buildActivity(aandaleeb.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(Host.setting("drum"), ((TextView) screen.findViewById(R.id.message)).getText().toString());
        Button open = screen.findViewById(R.id.open);
        assertEquals(Host.setting("african"), open.getText().toString());
        open.performClick();
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(Host.setting("curricula")), view.getData());
    }

    @Test
    public void troubleshootingRecordShowsAdErrorsAsToasts()
    {
        // An empty unit fails to load; with the default cultures, bisaj stays false and no toast
        // appears.
        Host.launchWith(r -> r.informs21 = Host.rule("tobago,,5,5,0,1,1000,0"));
        assertFalse(Host.prefs().getBoolean("bisaj", true));
        assertNull(ShadowToast.getLatestToast());

        // Setting cultures to the house setting turns bisaj on, so the load failure shows as the
        // toast 1 followed by the orange setting.
        Host.store(r -> r.cultures = Host.setting("house"));
        Host.start();
        assertTrue(Host.prefs().getBoolean("bisaj", false));
        assertEquals("1" + Host.setting("orange"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drawAboveMauiSwitchesAdsOff()
    {
        // Setting maui to 0 is expected to turn plush off, so the rule shows nothing.
        Host.launchWith(r ->
        {
            r.maui = 0L;
            r.informs21 = Host.rule(AD);
        });

        assertFalse(Host.prefs().getBoolean("plush", true));
        assertNull(Host.shownAd());
    }

    private static DatabaseReference remote()
    {
        return FirebaseDatabase.getInstance().getReference(Host.setting("termed") + Host.setting("likewise"));
    }

    /**
     * Reads the path once, and Host.idle runs the looper so the listener fires before returning;
     * the result is null when nothing is stored.
     */
    private static electro remoteRecord()
    {
        electro[] read = new electro[1];
        remote().addListenerForSingleValueEvent(new ValueEventListener()
        {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot)
            {
                read[0] = dataSnapshot.getValue(electro.class);
            }

            @Override
            public void onCancelled(DatabaseError databaseError)
            {
            }
        });
        Host.idle();
        return read[0];
    }
}
