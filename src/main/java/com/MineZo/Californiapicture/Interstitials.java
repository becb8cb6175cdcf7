/*
 * Loads, shows and rate-limits interstitial ads from one of three networks (AdMob, Facebook or
 * Unity Ads), picked by comparing adType with network names that init reads from the "shirish"
 * preferences. All state is static and shared: loadAndShow and preload each fill their own ad
 * slots and record the calling activity and tag. Then the AdMob load callback of loadAndShow, or a
 * later showPreloaded call, counts a daily show under "workspace" keys and either calls show at
 * once or first starts youth and waits for onActivityResult. Click, leave-app and Unity finish
 * callbacks count under "linn" keys, which shownToday and clickedToday read back by day and tag.
 * fromActivityResult decides which of the two slot sets show uses, and init must run before any
 * other call.
 */
package com.MineZo.Californiapicture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * All members are static, so there is one ad per slot in the process, and every caller shares the
 * same tags, activity references, counters and preference handle.
 */
public class Interstitials {

    /**
     * AdMob slot filled by preload. isPreloaded checks it, and show uses it when
     * fromActivityResult is false. It is public, so other code reaches the same instance.
     */
    public static InterstitialAd nouveau;
    /**
     * Facebook counterpart of nouveau: preload fills it, isPreloaded polls isAdLoaded on it, show
     * uses it when fromActivityResult is false, and release destroys it.
     */
    private static com.facebook.ads.InterstitialAd facebookAdPublic;

    /**
     * AdMob slot for loadAndShow. Its load callback goes straight to showLoaded, and show uses it
     * when fromActivityResult is true.
     */
    private static InterstitialAd adMobAd;
    /**
     * Facebook slot for loadAndShow. Its own onAdLoaded shows it, and show also uses it when
     * fromActivityResult is true.
     */
    private static com.facebook.ads.InterstitialAd facebookAd;
    /**
     * Rebuilt with default builder settings by every AdMob load, so no request is shared between
     * two loads.
     */
    private static AdRequest adRequest;
    /**
     * Compared with adMobType, facebookType and unityType in that order in every method. If two
     * stored names are equal, the earlier branch always wins; for example, Facebook is never
     * chosen while its name equals adMobType.
     */
    private static String adType;

    /**
     * Activity of the latest preload or loadAndShow call. Its class name gates isPreloaded and
     * showPreloaded, showLoaded starts youth from it, and show passes it to UnityAds.show.
     */
    private static Activity mainActivity;
    /**
     * Set by showPreloaded, which starts youth from it, so the activity result comes back to that
     * activity.
     */
    private static Activity currentActivity;
    /**
     * Set only in showPreloaded. isPreloaded and show use it as the context for their toasts.
     */
    private static Context applicationContext;

    /**
     * The activity of the latest load call. The load paths use it for toasts, and showLoaded uses
     * it as the intent context.
     */
    private static Context appContext;
    private static int loadCount;
    private static String emptyString;
    /**
     * true makes show use the loadAndShow slots (adMobAd, facebookAd, identified), and false the
     * preload slots. showLoaded sets it true and showPreloaded sets it false, so the most recent
     * of the two decides.
     */
    private static boolean fromActivityResult;

    /**
     * Parsed in init from the "monopoly" preference, with the "insulated" preference as default.
     * Both show paths start youth with it, and onActivityResult matches on it.
     */
    private static int requestCode;

    /**
     * Network names read in init. adType is lower-cased, so a stored name containing upper case
     * never matches any adType.
     */
    private static String adMobType;
    private static String facebookType;
    private static String unityType;
    private static String requestCodeDefault;
    /**
     * Appended to logged error text and to AdMob error-code toasts.
     */
    private static String errorSuffix;

    /**
     * Most entry points reassign it from the caller's activity, always with the same "shirish"
     * file name. show and onActivityResult do not set it, so they rely on an earlier call having
     * done so.
     */
    private static SharedPreferences prefs;

    /**
     * Tag that preload's AdMob and Facebook click and leave-app callbacks count under.
     */
    public static String preloadTag;
    /**
     * Tag that the loadAndShow callbacks and both Unity finish listeners count under.
     */
    public static String loadTag;
    /**
     * Tag of the latest show request: showLoaded always sets it, and showPreloaded sets it only
     * after its activity check passes.
     */
    public static String lonely;
    /**
     * Tag of the latest preload or loadAndShow call.
     */
    public static String lifetime;
    /**
     * Removed from java.sql.Date.toString(), which has the form yyyy-mm-dd, to give the
     * eight-digit yyyymmdd part of every daily key.
     */
    private static String dateSeparator;


    /**
     * Unity game id and placement split from the "#"-joined unit passed to loadAndShow. show
     * displays identified when fromActivityResult is true.
     */
    public static String employ = "";
    public static String identified = "";

    /**
     * The same split for preload. myanmar is the placement that isPreloaded polls and that show
     * uses when fromActivityResult is false.
     */
    public static String kriday = "";
    public static String myanmar = "";

    /**
     * A null argument throws a NullPointerException here, because toLowerCase runs on it directly.
     */
    public static void setAdType(String s) {
        adType = s.toLowerCase();
    }


    /**
     * Only the first call does any work. Afterwards facebookType holds a string, because getString
     * falls back to emptyString, so the block is skipped.
     */
    public static void init(Activity activity) {
        if (facebookType == null) {

            prefs = activity.getSharedPreferences("shirish", Context.MODE_PRIVATE);

            loadCount = 0;
            emptyString = "";
            errorSuffix = prefs.getString("orange", emptyString);
            requestCodeDefault = prefs.getString("insulated", emptyString);

            facebookType = prefs.getString("raid", emptyString);
            adMobType = prefs.getString("tobago", emptyString);
            unityType = prefs.getString("mudita", emptyString);

            // NumberFormatException leaves init uncaught when neither preference holds an integer
            // string, and dateSeparator is then never assigned.
            requestCode = Integer.parseInt(prefs.getString("monopoly", requestCodeDefault));
            // Every dated key below depends on this separator and on emptyString. Call init
            // before shownToday, clickedToday or any load, or the replace calls get null and throw.
            dateSeparator = "-";
        }
    }

    /**
     * Reads the count that showPreloaded and showLoaded write. Because the date is part of the
     * key, each day starts at 0, and a tag not shown today returns 0. activity must be non-null.
     */
    public static long shownToday(Activity activity, String tag) {
        long count = 0;
        // For tag "home" the key is "workspace", then the eight date digits, then "home".
        String stringDate = "workspace" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + tag;
        prefs = activity.getSharedPreferences("shirish", Context.MODE_PRIVATE);
        count = prefs.getLong(stringDate, 0);
        return count;
    }

    public static long clickedToday(Activity activity, String tag) {
        long count = 0;
        // Same daily key scheme as shownToday, but with the "linn" prefix. The load callbacks increment
        // these keys on a click, on leaving the app, or on a Unity finish.
        String stringDate = "linn" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + tag;
        prefs = activity.getSharedPreferences("shirish", Context.MODE_PRIVATE);
        count = prefs.getLong(stringDate, 0);
        return count;
    }

    // Counts every call; true once past startCount on every frequencyToShow-th call while the "teal" count is below maxCount
    public static Boolean isDue(Activity activity, String tag, Long startCount, Long frequencyToShow, Long maxCount) {

        // The "chakradhar" counter is bumped and applied before the test, so a call that returns
        // false still counts. Its key has no date, so the counter never resets by day.
        prefs = activity.getSharedPreferences("shirish", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();

        String chakradhar = "chakradhar" + tag;
        Long chakCount = prefs.getLong(chakradhar, 0) + 1;
        prefsEditor.putLong(chakradhar, chakCount);
        prefsEditor.apply();


        prefs = activity.getSharedPreferences("shirish", Context.MODE_PRIVATE);
        String stringDate = "teal" + tag;
        // The cap comes from the "teal" plus tag count, which this method reads but does not
        // write.
        Long linnCount = prefs.getLong(stringDate, 0);


        // diff measures how far this call is past startCount. With startCount 2 and
        // frequencyToShow 3, counts 3, 6 and 9 give diff 0, 3 and 6 and return true, while counts
        // 4 and 5 leave a remainder. A frequencyToShow of 0 throws ArithmeticException, and a null
        // argument throws on unboxing.
        Long diff = chakCount - startCount - 1 ;
        if (chakCount > startCount && diff % frequencyToShow == 0 && linnCount < maxCount) {
            return true;
        }
        return false;

    }

    /**
     * Loads an ad and shows it as soon as it is ready, instead of waiting for showPreloaded. AdMob goes
     * through showLoaded, Facebook calls show on load, and Unity shows on ready.
     */
    public static void loadAndShow(final String adUnit, final Activity activity, final Long youthDelay, String aTag) {


        // Set before the try, so the catch can still read the "bisaj" flag.
        prefs = activity.getSharedPreferences("shirish", Context.MODE_PRIVATE);

        try {
            mainActivity = activity;
            appContext = activity;
            // The callbacks read the static loadTag when they fire, not the aTag value of this
            // call. A later call with another tag changes which key they increment.
            loadTag = aTag;
            lifetime = aTag;

            // loadCount only has to be non-zero for isPreloaded to check readiness. Its exact value is
            // never compared.
            loadCount = loadCount + 1;

            // An adType matching none of the three names loads nothing and shows no toast in this
            // method.
            if (adType.equals(adMobType)) {

                // The listener below reads the static adMobAd, not this local value, so a later
                // loadAndShow call changes which ad the callbacks see.
                adMobAd = new InterstitialAd(activity);
                adMobAd.setAdUnitId(adUnit);

                adRequest = new AdRequest.Builder().build();

                adMobAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Passes mainActivity, the activity of the latest load call, which differs
                        // from activity if another load ran in the meantime.
                        if (adMobAd != null) {
                            // showLoaded sets fromActivityResult to true, so show() later shows
                            // adMobAd and not nouveau.
                            showLoaded(mainActivity, youthDelay, aTag);
                        }
                    }

                    public void onAdOpened() {
                    }

                    // Counts leaving the app like a click: once under the current loadTag and once
                    // under the tag stored in "many", both for today's date.
                    public void onAdLeftApplication() {

                        SharedPreferences.Editor prefsEditor = prefs.edit();

                        String stringDate = new Date(System.currentTimeMillis()).toString();

                        String tagExtended = "linn" + stringDate.replace(dateSeparator, emptyString) + loadTag;
                        long linnCount = prefs.getLong(tagExtended, 0);
                        linnCount = linnCount + 1;
                        prefsEditor.putLong(tagExtended, linnCount);

                        // If "many" holds the same tag as loadTag, both keys are equal and both
                        // reads see the value from before apply, so the count rises by one, not
                        // two. With "many" unset, the overall key is "linn" plus the date alone.
                        String tagOverall = "linn" + stringDate.replace(dateSeparator, emptyString) + prefs.getString("many", emptyString);
                        linnCount = prefs.getLong(tagOverall, 0);
                        linnCount = linnCount + 1;
                        prefsEditor.putLong(tagOverall, linnCount);

                        prefsEditor.apply();

                        prefs = mainActivity.getSharedPreferences("shirish", Context.MODE_PRIVATE);


                    }

                    @Override
                    public void onAdClosed() {
                    }

                    // Prints the numeric error code with errorSuffix. A toast follows only when
                    // "bisaj" is true.
                    public void onAdFailedToLoad(int errCode) {
                        System.out.println(errCode + errorSuffix);
                        boolean isTroubleShoot = prefs.getBoolean("bisaj", false);
                        if (isTroubleShoot) {

                            Toast.makeText(appContext, errCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                });


                adMobAd.loadAd(adRequest);

            } else if (adType.equals(facebookType)) {//facebook

                // Facebook takes the unit id in the constructor rather than through a setter.
                facebookAd = new com.facebook.ads.InterstitialAd(activity, adUnit);

                InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(com.facebook.ads.Ad ad) {

                    }

                    @Override
                    public void onError(com.facebook.ads.Ad ad, AdError adError) {
                        System.out.println(adError.getErrorMessage());

                        boolean isTroubleShoot = prefs.getBoolean("bisaj", false);
                        if (isTroubleShoot) {

                            Toast.makeText(appContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(com.facebook.ads.Ad ad) {
                        // Shown directly, without showLoaded, so this path counts no "workspace"
                        // show, ignores youthDelay and leaves fromActivityResult as it was.
                        if (facebookAd != null) {

                            facebookAd.show();
                        }
                    }

                    @Override
                    public void onAdClicked(com.facebook.ads.Ad ad) {

                        // The same two-key "linn" count as AdMob's leave-app callback, here
                        // triggered by a click.
                        SharedPreferences.Editor prefsEditor = prefs.edit();

                        String stringDate = new Date(System.currentTimeMillis()).toString();

                        String tagExtended = "linn" + stringDate.replace(dateSeparator, emptyString) + loadTag;
                        long linnCount = prefs.getLong(tagExtended, 0);
                        linnCount = linnCount + 1;
                        prefsEditor.putLong(tagExtended, linnCount);

                        String tagOverall = "linn" + stringDate.replace(dateSeparator, emptyString) + prefs.getString("many", emptyString);
                        linnCount = prefs.getLong(tagOverall, 0);
                        linnCount = linnCount + 1;
                        prefsEditor.putLong(tagOverall, linnCount);

                        prefsEditor.apply();

                        prefs = mainActivity.getSharedPreferences("shirish", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(com.facebook.ads.Ad ad) {
                        // Ad impression logged callback
                    }
                };

                facebookAd.setAdListener(interstitialAdListener);
                facebookAd.loadAd();
            } else if (adType.equals(unityType)) {


                // Example: "g#p" gives employ "g" and identified "p". "g" or "g#p#q" splits into a
                // length other than 2, so only the "monte" toast appears, and only under "bisaj".
                String[] adSplit = adUnit.split("#");
                employ = "";
                identified = "";
                if (adSplit.length == 2) {
                    employ = adSplit[0];
                    identified = adSplit[1];
                    // The last argument passes the "bisaj" flag as Unity's test-mode switch.
                    UnityAds.initialize(mainActivity, employ, new IUnityAdsListener() {
                        @Override
                        public void onUnityAdsReady(String placementId) {
                            // Ready events for other placements are ignored. Like the Facebook
                            // path, this one counts no "workspace" show and ignores youthDelay.
                            if (placementId.equals(identified)) {
                                UnityAds.show(mainActivity, identified);
                            }
                        }

                        @Override
                        public void onUnityAdsStart(String placementId) {

                        }

                        @Override
                        public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {

                            // COMPLETED and ERROR both add to the "linn" counts, and SKIPPED
                            // changes nothing.
                            if (result == UnityAds.FinishState.COMPLETED) {
                                SharedPreferences.Editor prefsEditor = prefs.edit();

                                String stringDate = new Date(System.currentTimeMillis()).toString();

                                String tagExtended = "linn" + stringDate.replace(dateSeparator, emptyString) + loadTag;
                                long linnCount = prefs.getLong(tagExtended, 0);
                                linnCount = linnCount + 1;
                                prefsEditor.putLong(tagExtended, linnCount);

                                String tagOverall = "linn" + stringDate.replace(dateSeparator, emptyString) + prefs.getString("many", emptyString);
                                linnCount = prefs.getLong(tagOverall, 0);
                                linnCount = linnCount + 1;
                                prefsEditor.putLong(tagOverall, linnCount);

                                prefsEditor.apply();

                                prefs = mainActivity.getSharedPreferences("shirish", Context.MODE_PRIVATE);

                            } else if (result == UnityAds.FinishState.SKIPPED) {

                            } else if (result == UnityAds.FinishState.ERROR) {

                                SharedPreferences.Editor prefsEditor = prefs.edit();

                                String stringDate = new Date(System.currentTimeMillis()).toString();

                                String tagExtended = "linn" + stringDate.replace(dateSeparator, emptyString) + loadTag;
                                long linnCount = prefs.getLong(tagExtended, 0);
                                linnCount = linnCount + 1;
                                prefsEditor.putLong(tagExtended, linnCount);

                                String tagOverall = "linn" + stringDate.replace(dateSeparator, emptyString) + prefs.getString("many", emptyString);
                                linnCount = prefs.getLong(tagOverall, 0);
                                linnCount = linnCount + 1;
                                prefsEditor.putLong(tagOverall, linnCount);

                                prefsEditor.apply();

                                prefs = mainActivity.getSharedPreferences("shirish", Context.MODE_PRIVATE);
                            }
                        }

                        @Override
                        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                            System.out.println(message);
                            boolean isTroubleShoot = prefs.getBoolean("bisaj", false);
                            if (isTroubleShoot) {
                                Toast.makeText(appContext, message, Toast.LENGTH_LONG).show();
                            }
                        }
                    }, prefs.getBoolean("bisaj", false));
                    // Requests the placement; the ready callback above shows it once it is
                    // available.
                    UnityAds.load(identified);
                } else {
                    if (prefs.getBoolean("bisaj", false)) {
                        Toast.makeText(appContext, prefs.getString("monte", emptyString), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception err) {
            // Any exception in the try ends here and is printed; a null adType before setAdType is
            // one example. It is toasted only under "bisaj".
            System.out.println(err.getMessage());
            boolean isTroubleShoot = prefs.getBoolean("bisaj", false);
            if (isTroubleShoot) {
                Toast.makeText(appContext, err.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Preloads an ad into the public slots (nouveau, facebookAdPublic, myanmar) without showing
     * it. isPreloaded reports readiness and showPreloaded shows it.
     */
    public static void preload(final String adUnit, final Activity activity, String tag) {

        prefs = activity.getSharedPreferences("shirish", Context.MODE_PRIVATE);

        try {

            mainActivity = activity;
            appContext = activity;


            // The callbacks read the static preloadTag when they fire, so the latest preload tag
            // wins.
            preloadTag = tag;
            lifetime = tag;

            loadCount = loadCount + 1;

            if (adType.equals(adMobType)) {

                // Replaces nouveau on every call, so isPreloaded and show only ever see the newest
                // preload.
                nouveau = new InterstitialAd(activity);
                nouveau.setAdUnitId(adUnit);

                adRequest = new AdRequest.Builder().build();

                nouveau.setAdListener(new AdListener() {
                    // Nothing is shown on load here. Display waits for showPreloaded, then show().
                    @Override
                    public void onAdLoaded() {
                    }

                    public void onAdOpened() {
                    }

                    // Counts under preloadTag, unlike the Unity listener below, which uses
                    // loadTag.
                    public void onAdLeftApplication() {

                        SharedPreferences.Editor prefsEditor = prefs.edit();

                        String stringDate = new Date(System.currentTimeMillis()).toString();

                        String tagExtended = "linn" + stringDate.replace(dateSeparator, emptyString) + preloadTag;
                        long linnCount = prefs.getLong(tagExtended, 0);
                        linnCount = linnCount + 1;
                        prefsEditor.putLong(tagExtended, linnCount);

                        String tagOverall = "linn" + stringDate.replace(dateSeparator, emptyString) + prefs.getString("many", emptyString);
                        linnCount = prefs.getLong(tagOverall, 0);
                        linnCount = linnCount + 1;
                        prefsEditor.putLong(tagOverall, linnCount);

                        prefsEditor.apply();

                        prefs = mainActivity.getSharedPreferences("shirish", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    // Logged under "animishanimesh" with errorSuffix, and toasted only when
                    // "bisaj" is true.
                    public void onAdFailedToLoad(int errCode) {
                        Log.e("animishanimesh", errCode + errorSuffix);
                        boolean isTroubleShoot = prefs.getBoolean("bisaj", false);
                        if (isTroubleShoot) {

                            Toast.makeText(appContext, errCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                });


                nouveau.loadAd(adRequest);

            } else if (adType.equals(facebookType)) {//facebook

                // A new object on every call. isPreloaded later polls isAdLoaded on it, and show
                // displays it.
                facebookAdPublic = new com.facebook.ads.InterstitialAd(activity, adUnit);

                InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(com.facebook.ads.Ad ad) {

                    }

                    @Override
                    public void onError(com.facebook.ads.Ad ad, AdError adError) {
                        Log.e("animishanimesh", adError.getErrorMessage() + errorSuffix);

                        boolean isTroubleShoot = prefs.getBoolean("bisaj", false);
                        if (isTroubleShoot) {

                            Toast.makeText(appContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    // The ad is left loaded so that isPreloaded can report it ready through isAdLoaded.
                    @Override
                    public void onAdLoaded(com.facebook.ads.Ad ad) {
                    }

                    @Override
                    public void onAdClicked(com.facebook.ads.Ad ad) {

                        SharedPreferences.Editor prefsEditor = prefs.edit();

                        String stringDate = new Date(System.currentTimeMillis()).toString();

                        // Clicks on a preloaded Facebook ad count under preloadTag and under the
                        // "many" tag.
                        String tagExtended = "linn" + stringDate.replace(dateSeparator, emptyString) + preloadTag;
                        long linnCount = prefs.getLong(tagExtended, 0);
                        linnCount = linnCount + 1;
                        prefsEditor.putLong(tagExtended, linnCount);

                        String tagOverall = "linn" + stringDate.replace(dateSeparator, emptyString) + prefs.getString("many", emptyString);
                        linnCount = prefs.getLong(tagOverall, 0);
                        linnCount = linnCount + 1;
                        prefsEditor.putLong(tagOverall, linnCount);

                        prefsEditor.apply();

                        prefs = mainActivity.getSharedPreferences("shirish", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(com.facebook.ads.Ad ad) {
                        // Ad impression logged callback
                    }
                };

                facebookAdPublic.setAdListener(interstitialAdListener);
                facebookAdPublic.loadAd();
            } else if (adType.equals(unityType)) {

                // Unlike loadAndShow, a unit that does not split into exactly two parts leaves
                // kriday and myanmar empty and shows no toast.
                String[] adSplit = adUnit.split("#");
                kriday = "";
                myanmar = "";
                if (adSplit.length == 2) {
                    kriday = adSplit[0];
                    myanmar = adSplit[1];
                    // Reinitialises Unity with the game id before each preload. myanmar stays the
                    // placement that isPreloaded and show() use.
                    UnityAds.initialize(mainActivity, kriday, new IUnityAdsListener() {
                        @Override
                        public void onUnityAdsReady(String placementId) {

                        }

                        @Override
                        public void onUnityAdsStart(String placementId) {

                        }

                        @Override
                        public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
                            // As in loadAndShow, COMPLETED and ERROR increment the counts and
                            // SKIPPED does not.
                            if (result == UnityAds.FinishState.COMPLETED) {
                                SharedPreferences.Editor prefsEditor = prefs.edit();

                                String stringDate = new Date(System.currentTimeMillis()).toString();

                                // These counters use loadTag, which loadAndShow sets, not the
                                // preloadTag set by this method.
                                String tagExtended = "linn" + stringDate.replace(dateSeparator, emptyString) + loadTag;
                                long linnCount = prefs.getLong(tagExtended, 0);
                                linnCount = linnCount + 1;
                                prefsEditor.putLong(tagExtended, linnCount);

                                String tagOverall = "linn" + stringDate.replace(dateSeparator, emptyString) + prefs.getString("many", emptyString);
                                linnCount = prefs.getLong(tagOverall, 0);
                                linnCount = linnCount + 1;
                                prefsEditor.putLong(tagOverall, linnCount);

                                prefsEditor.apply();

                                prefs = mainActivity.getSharedPreferences("shirish", Context.MODE_PRIVATE);
                            } else if (result == UnityAds.FinishState.SKIPPED) {

                            } else if (result == UnityAds.FinishState.ERROR) {
                                SharedPreferences.Editor prefsEditor = prefs.edit();

                                String stringDate = new Date(System.currentTimeMillis()).toString();

                                String tagExtended = "linn" + stringDate.replace(dateSeparator, emptyString) + loadTag;
                                long linnCount = prefs.getLong(tagExtended, 0);
                                linnCount = linnCount + 1;
                                prefsEditor.putLong(tagExtended, linnCount);

                                String tagOverall = "linn" + stringDate.replace(dateSeparator, emptyString) + prefs.getString("many", emptyString);
                                linnCount = prefs.getLong(tagOverall, 0);
                                linnCount = linnCount + 1;
                                prefsEditor.putLong(tagOverall, linnCount);

                                prefsEditor.apply();

                                prefs = mainActivity.getSharedPreferences("shirish", Context.MODE_PRIVATE);
                            }
                        }

                        @Override
                        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                            System.out.println(message);
                            boolean isTroubleShoot = prefs.getBoolean("bisaj", false);
                            if (isTroubleShoot) {
                                Toast.makeText(appContext, message, Toast.LENGTH_LONG).show();
                            }
                        }
                    }, prefs.getBoolean("bisaj", false));
                    // Only loads the placement. Nothing appears until show runs with
                    // fromActivityResult false.
                    UnityAds.load(myanmar);
                }
            } else {
                // Reached when adType matches no network name. The toast text is the "monte"
                // preference.
                if (prefs.getBoolean("bisaj", false)) {

                    Toast.makeText(appContext, appContext.getSharedPreferences("shirish", Context.MODE_PRIVATE).getString("monte", emptyString), Toast.LENGTH_LONG).show();
                }
            }

        } catch (Exception err) {
            // Unlike loadAndShow, the error is both printed and logged.
            System.out.println(err.getMessage());
            Log.e("animishanimesh", err.getMessage() + errorSuffix);
            boolean isTroubleShoot = prefs.getBoolean("bisaj", false);
            if (isTroubleShoot) {
                Toast.makeText(appContext, err.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Returns true only for a preloaded ad that belongs to the same activity class that called
     * preload or loadAndShow. It is false before any load, and false on a null activity.
     */
    public static boolean isPreloaded(Activity activity) {


        // Checks run in order: no load yet, a null caller, a different activity class, then
        // whether the preload slot is ready.
        if (mainActivity == null) {
            return false;
        }

        if (activity == null) {
            return false;
        }

        prefs = activity.getSharedPreferences("shirish", Context.MODE_PRIVATE);

        // Only the activity that loaded the ad can use it
        if (!mainActivity.getLocalClassName().equals(activity.getLocalClassName())) {
            // Two instances of the same activity class have equal names and pass, so only a
            // different class returns false here.
            return false;
        }

        boolean adReadyStatus = false;
        try {
            // loadCount rises on preload and on loadAndShow alike, so after only a loadAndShow
            // call it is already non-zero and the slot checks below decide.
            if (loadCount == 0) {
                adReadyStatus = false;

            } else if (adType.equals(adMobType)) {

                // Only nouveau is checked, so an ad that loadAndShow loaded into adMobAd never
                // counts as preloaded.
                if (nouveau == null) {
                    return false;
                }

                adReadyStatus = nouveau.isLoaded();


            } else if (adType.equals(facebookType)) {
                if (facebookAdPublic == null) {
                    return false;
                }
                adReadyStatus = facebookAdPublic.isAdLoaded();

            } else if (adType.equals(unityType)) {
                // Polls Unity for the placement stored by preload. myanmar stays empty until a
                // preload has split a unit.
                adReadyStatus = UnityAds.isReady(myanmar);

            } else {
                // An unknown adType returns false, with the "monte" toast under "bisaj".
                if (prefs.getBoolean("bisaj", false)) {

                    Toast.makeText(applicationContext, prefs.getString("monte", emptyString), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception err) {
            // An exception here, such as a null adType, leaves adReadyStatus false, because each
            // branch assigns it only as its last step.
            Log.e("animishanimesh", err.getMessage() + errorSuffix);
            boolean isTroubleShoot = prefs.getBoolean("bisaj", false);
            if (isTroubleShoot) {
                Toast.makeText(applicationContext, err.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
        return adReadyStatus;
    }


    /**
     * Shows the ad loaded by preload. It must follow a load from the same activity class; if
     * mainActivity is still null, the comparison throws and the catch swallows it.
     */
    public static void showPreloaded(Activity activity, long youthDelay, String tag) {


        // Runs outside the try, so a null activity throws to the caller.
        prefs = activity.getSharedPreferences("shirish", Context.MODE_PRIVATE);

        // false makes show() pick the preloaded slots (nouveau, facebookAdPublic, myanmar), not
        // the ones loadAndShow loaded.
        fromActivityResult = false;
        try {

            currentActivity = activity;
            // Set before the class check, so the toast below already has a context.
            applicationContext = activity.getApplicationContext();

            // Compares only class names, as isPreloaded does. A mismatch returns before anything
            // is counted or shown.
            if (!mainActivity.getLocalClassName().equals(currentActivity.getLocalClassName())) {
                //Ad will be not shown since it is requested from a different activity
                if (prefs.getBoolean("bisaj", false)) {
                    Toast.makeText(applicationContext, prefs.getString("gaussian", emptyString), Toast.LENGTH_LONG).show();
                }
                return;
            }

            // From here the show is counted, even if youth later returns something other than
            // RESULT_OK and no ad appears.
            lonely = tag;

            SharedPreferences.Editor prefsEditor = prefs.edit();

            String stringDate = new Date(System.currentTimeMillis()).toString();

            // Counts one show request per day for this tag, plus one under the "many" tag, in the
            // same key scheme that shownToday reads.
            String tagExtended = "workspace" + stringDate.replace(dateSeparator, emptyString) + tag;
            long workspaceCount = prefs.getLong(tagExtended, 0);
            workspaceCount = workspaceCount + 1;
            prefsEditor.putLong(tagExtended, workspaceCount);


            // Second count under the tag stored in "many". If that equals tag, both keys match and
            // the count rises only once.
            String tagOverall = "workspace" + stringDate.replace(dateSeparator, emptyString) + prefs.getString("many", emptyString);
            workspaceCount = prefs.getLong(tagOverall, 0);
            workspaceCount = workspaceCount + 1;
            prefsEditor.putLong(tagOverall, workspaceCount);

            prefsEditor.apply();


            prefs = activity.getSharedPreferences("shirish", Context.MODE_PRIVATE);
            // A non-zero youthDelay first starts youth for a result. The ad is then shown only when
            // onActivityResult receives requestCode with RESULT_OK. A youthDelay of 0 shows the ad immediately.
            if (youthDelay != 0) {
                Intent intent = new Intent(applicationContext, youth.class);
                intent.putExtra("cheney", youthDelay);
                // The "reserves" preference is forwarded unchanged as an extra of the same name.
                intent.putExtra("reserves", prefs.getString("reserves", emptyString));
                // requestCode comes from init, not from youthDelay, which
                // travels to youth as the "cheney" extra.
                currentActivity.startActivityForResult(intent, requestCode);
            } else {
                show();
            }


        } catch (Exception err) {
            // Errors are logged with errorSuffix and toasted only when "bisaj" is true.
            Log.e("animishanimesh", err.getMessage() + errorSuffix);
            boolean isTroubleShoot = prefs.getBoolean("bisaj", false);
            if (isTroubleShoot) {
                Toast.makeText(applicationContext, err.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Called from the load callback of loadAndShow, so the show is counted on load rather than on a
     * user request.
     */
    public static void showLoaded(Activity activity, long youthDelay, String tag) {

        // Runs outside the try, so a null activity throws. Inside loadAndShow the caller is the
        // AdMob load callback, which has no catch of its own.
        prefs = activity.getSharedPreferences("shirish", Context.MODE_PRIVATE);


        // Set before the try, so even if counting fails, the next show uses the loadAndShow slots.
        fromActivityResult = true;
        try {
            // Unlike showPreloaded, there is no activity-class check, and lonely is set
            // unconditionally.
            lonely = tag;
            SharedPreferences.Editor prefsEditor = prefs.edit();

            String stringDate = new Date(System.currentTimeMillis()).toString();

            String tagExtended = "workspace" + stringDate.replace(dateSeparator, emptyString) + tag;
            long workspaceCount = prefs.getLong(tagExtended, 0);
            workspaceCount = workspaceCount + 1;
            prefsEditor.putLong(tagExtended, workspaceCount);

            String tagOverall = "workspace" + stringDate.replace(dateSeparator, emptyString) + prefs.getString("many", emptyString);
            workspaceCount = prefs.getLong(tagOverall, 0);
            workspaceCount = workspaceCount + 1;
            prefsEditor.putLong(tagOverall, workspaceCount);


            prefsEditor.apply();

            prefs = activity.getSharedPreferences("shirish", Context.MODE_PRIVATE);

            if (youthDelay != 0) {
                SharedPreferences.Editor prefsEditor2 = prefs.edit();
                // Copies "weighed" into "jersey" before youth starts. show() later overwrites
                // "jersey" with "raider" just before showing.
                prefsEditor2.putString("jersey", prefs.getString("weighed", emptyString)).apply();
                // Uses appContext and mainActivity from the latest load, not the activity
                // argument, so the result is delivered to mainActivity.
                Intent intent = new Intent(appContext, youth.class);
                intent.putExtra("cheney", youthDelay);
                intent.putExtra("reserves", prefs.getString("reserves", emptyString));
                mainActivity.startActivityForResult(intent, requestCode);
            } else {
                // With no delay, the loadAndShow slot is shown at once.
                show();
            }

        } catch (Exception err) {

            // Failures here are only toasted under "bisaj", not logged.
            boolean isTroubleShoot = prefs.getBoolean("bisaj", false);
            if (isTroubleShoot) {
                Toast.makeText(appContext, err.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Does nothing while adType is null. For AdMob it only drops the references, for Facebook it
     * calls destroy on each ad that exists, and for Unity it takes no action.
     */
    public static void release(Activity activity) {
        try {

            if (adType != null) {
                if (adType.equals(adMobType)) {
                    if (nouveau != null) {
                        nouveau = null;
                    }

                    if (adMobAd != null) {
                        adMobAd = null;
                    }

                } else if (adType.equals(facebookType)) {
                    if (facebookAdPublic != null) {
                        facebookAdPublic.destroy();
                    }

                    if (facebookAd != null) {
                        facebookAd.destroy();
                    }

                } else if (adType.equals(unityType)) {
                } else {
                    // An unknown adType shows the "monte" toast under "bisaj", using the activity
                    // argument as context.
                    if (prefs.getBoolean("bisaj", false)) {

                        Toast.makeText(activity, prefs.getString("monte", emptyString), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception err) {
            // Errors are logged without errorSuffix and toasted only under "bisaj".
            Log.e("animishanimesh", err.getMessage());
            boolean isTroubleShoot = prefs.getBoolean("bisaj", false);
            if (isTroubleShoot) {
                Toast.makeText(activity, err.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Package-private and static, so an activity in this package must pass its own
     * onActivityResult arguments here for a delayed ad to appear. Any other request code, or a
     * result such as RESULT_CANCELED, shows nothing.
     */
    static void onActivityResult(int requestCode1, int resultCode, Intent data) {

        if (requestCode1 == requestCode && resultCode == Activity.RESULT_OK) {

            show();

        }
    }


    /**
     * Copies the "raider" preference into "jersey" just before showing, then shows the slot that
     * fromActivityResult selects. It relies on prefs, adType and the activity fields left by
     * earlier calls and sets none of them.
     */
    static void show() {

        try {

            String jersey = prefs.getString("raider", emptyString);

            if (adType.equals(adMobType)) {
                // A null slot shows nothing and leaves "jersey" untouched.
                if (fromActivityResult) {
                    if (adMobAd != null) {
                        prefs.edit().putString("jersey", jersey).apply();
                        adMobAd.show();
                    }
                } else {
                    if (nouveau != null) {
                        prefs.edit().putString("jersey", jersey).apply();
                        nouveau.show();
                    }
                }

            } else if (adType.equals(facebookType)) {
                if (fromActivityResult) {
                    if (facebookAd != null) {
                        prefs.edit().putString("jersey", jersey).apply();
                        facebookAd.show();
                    }
                } else {
                    if (facebookAdPublic != null) {
                        prefs.edit().putString("jersey", jersey).apply();
                        facebookAdPublic.show();
                    }
                }

            } else if (adType.equals(unityType)) {
                // Unity has no slot object, only a placement id, so "jersey" is written on both
                // branches even if the placement is not ready.
                if (fromActivityResult) {
                    prefs.edit().putString("jersey", jersey).apply();
                    UnityAds.show(mainActivity, identified);
                } else {
                    prefs.edit().putString("jersey", jersey).apply();
                    UnityAds.show(mainActivity, myanmar);
                }
            } else {
                // An unknown adType shows the "monte" toast, using applicationContext, which only
                // showPreloaded sets.
                if (prefs.getBoolean("bisaj", false)) {

                    Toast.makeText(applicationContext, prefs.getString("monte", emptyString), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception err) {
            // Errors are logged without errorSuffix and toasted under "bisaj".
            Log.e("animishanimesh", err.getMessage());
            boolean isTroubleShoot = prefs.getBoolean("bisaj", false);
            if (isTroubleShoot) {
                Toast.makeText(applicationContext, err.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
