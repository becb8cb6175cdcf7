/*
 * Checks suit's interstitials under Robolectric. Each test writes an ad rule into the stored
 * record through Host.launchWith, starts suit again, and reads the unit on the latest dialog
 * through Host.shownAd. The rule tobago,admob-unit,5,5,0,1,1000,0 holds, in order: the network
 * setting, the unit, 5 shows and 5 clicks a day, start 0, frequency 1, maximum 1000 and a youth
 * delay of 0.
 */
package com.MineZo.Californiapicture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Gallery;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdTest
{
    @Test
    public void admobAdShownOnLoadIsCounted()
    {
        suit activity = Host.launchWith(r -> r.informs21 = Host.rule("tobago,admob-unit,5,5,0,1,1000,0")).get();

        assertEquals("admob-unit", Host.shownAd());
        assertEquals(1, Interstitials.shownToday(activity, Host.setting("poultry")));
        assertEquals(1, Interstitials.shownToday(activity, Host.setting("many")));
    }

    @Test
    public void facebookAdIsShownOnLoad()
    {
        Host.launchWith(r -> r.informs21 = Host.rule("raid,facebook-placement,5,5,0,1,1000,0"));

        assertEquals("facebook-placement", Host.shownAd());
    }

    @Test
    public void unityAdIsShownWhenReadyAndCountedWhenCompleted()
    {
        // The unit game#placement is split at its hash, so the dialog shows only placement, and
        // completing the ad raises the click count for poultry above zero.
        suit activity = Host.launchWith(r -> r.informs21 = Host.rule("mudita,game#placement,5,5,0,1,1000,0")).get();

        assertEquals("placement", Host.shownAd());
        assertTrue(Interstitials.clickedToday(activity, Host.setting("poultry")) > 0);
    }

    @Test
    public void unityUnitWithoutOneHashIsNotLoaded()
    {
        // With no hash in the unit, no ad comes up.
        Host.launchWith(r -> r.informs21 = Host.rule("mudita,gameplacement,5,5,0,1,1000,0"));

        assertNull(Host.shownAd());
    }

    @Test
    public void adWithSlamWaitsForYouthAndItsResult()
    {
        // A youth delay of 300 makes suit start youth for a result first, so no ad is up yet.
        suit activity = Host.launchWith(r -> r.informs21 = Host.rule("tobago,admob-unit,5,5,0,1,1000,300")).get();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(youth.class.getName(), request.intent.getComponent().getClassName());
        assertNull(Host.shownAd());

        youth screen = Robolectric.buildActivity(youth.class, request.intent).setup().get();
        assertEquals(Host.setting("downstream"), ((TextView) screen.findViewById(R.id.message)).getText().toString());
        // Running the main looper for exactly the 300 ms delay lets the posted runnable finish
        // youth with RESULT_OK.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // A result for a wrong request code and then a cancelled result both leave the ad down;
        // only RESULT_OK for the real request shows it.
        activity.onActivityResult(request.requestCode + 1, Activity.RESULT_OK, null);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertNull(Host.shownAd());
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals("admob-unit", Host.shownAd());
    }

    @Test
    public void preloadedAdIsShownWhileBrowsingRenewedOnResumeAndReleasedOnDestroy()
    {
        // Setting hemant to 0 with a rule in informs22 is expected to make suit preload an ad
        // instead of showing one on load.
        ActivityController<suit> controller = Host.launchWith(r ->
        {
            r.hemant = 0L;
            r.informs22 = Host.rule("tobago,preload-unit,5,5,0,1,1000,0");
        });
        suit activity = controller.get();
        assertTrue(Interstitials.isPreloaded(activity));
        // The preload belongs to its own activity, so another activity has none, and showing from
        // that activity puts nothing up.
        Activity other = Robolectric.buildActivity(composite.class).setup().get();
        assertFalse(Interstitials.isPreloaded(other));
        Interstitials.showPreloaded(other, 0, Host.setting("polite"));
        assertNull(Host.shownAd());

        Gallery gallery = activity.findViewById(R.id.venture);
        // Building gallery views, as browsing does, is expected to show the preloaded ad within
        // six views.
        for (int i = 0; i < 6 && Host.shownAd() == null; i++)
        {
            gallery.getAdapter().getView(0, null, gallery);
        }
        assertEquals("preload-unit", Host.shownAd());
        assertEquals(1, Interstitials.shownToday(activity, Host.setting("polite")));
        assertFalse(Interstitials.isPreloaded(activity));

        // A pause and resume must load a new preload once the looper runs, and destroy must drop
        // it.
        controller.pause().resume();
        Host.idle();
        assertTrue(Interstitials.isPreloaded(activity));
        controller.pause().stop().destroy();
        assertFalse(Interstitials.isPreloaded(activity));
    }

    @Test
    public void countsAreKeptPerDay()
    {
        suit activity = Host.start();
        // With the dashes removed, the date gives the yyyyMMdd part of the counter keys; yesterday
        // is 86,400,000 ms back.
        String today = new java.sql.Date(System.currentTimeMillis()).toString().replace("-", "");
        String yesterday = new java.sql.Date(System.currentTimeMillis() - 86_400_000L).toString().replace("-", "");
        Host.prefs().edit().putLong("workspace" + yesterday + "t", 7).putLong("linn" + yesterday + "t", 7).putLong("workspace" + today + "t", 2).commit();

        // Only today's shown count of 2 counts, and yesterday's 7 shows and 7 clicks are ignored;
        // with no linn key for today, clicks read 0.
        assertEquals(2, Interstitials.shownToday(activity, "t"));
        assertEquals(0, Interstitials.clickedToday(activity, "t"));
    }

    @Test
    public void isDueAllowsPastStartOnEachFrequencyCallBelowMax()
    {
        suit activity = Host.start();
        StringBuilder allowed = new StringBuilder();
        // With start 2, frequency 3 and maximum 5, only the third, sixth and ninth of nine calls
        // are allowed.
        for (int i = 0; i < 9; i++)
        {
            allowed.append(Interstitials.isDue(activity, "t", 2L, 3L, 5L) ? 'x' : '.');
        }
        assertEquals("..x..x..x", allowed.toString());

        // A stored count of 5 under tealt reaches the maximum of 5, so the call refuses even with
        // start 0 and frequency 1.
        Host.prefs().edit().putLong("tealt", 5).commit();
        assertFalse(Interstitials.isDue(activity, "t", 0L, 1L, 5L));
    }

    @Test
    public void ruleWhoseCallIsReachedShowsNothingMoreThatDay()
    {
        // With a daily show limit of 1, the first start shows the ad; after the dialog is
        // dismissed, the next start shows nothing.
        Host.launchWith(r -> r.informs21 = Host.rule("tobago,admob-unit,1,5,0,1,1000,0"));
        assertEquals("admob-unit", Host.shownAd());
        ShadowDialog.getLatestDialog().dismiss();

        Host.start();
        assertNull(Host.shownAd());
    }
}
