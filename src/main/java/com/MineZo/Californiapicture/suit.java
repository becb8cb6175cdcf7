/*
 * An Android activity that shows a scrolling gallery of bundled images with a full-size preview,
 * and lets the user set the selected image as wallpaper, save it to the Downloads folder or share
 * it. At start it decodes an encoded raw settings file into the "shirish" SharedPreferences, and
 * nearly every string, key name and number it uses afterwards is read back from there. An ad
 * record (daha) is stored locally as JSON under "manth" with a version under "trambak". When a
 * network and Google Play services are available, that version is compared with one in Firebase
 * Realtime Database and the record is reloaded if they differ. applyRecord() then turns the record
 * into AdRule limits that decide whether Interstitials loads, shows or preloads an interstitial.
 * Gallery scrolling counts view builds to show preloaded ads at thresholds from the record, and
 * each selection starts a rupak task that decodes the full-size image off the main thread.
 */
package com.MineZo.Californiapicture;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Random;

public class suit extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener

{

    private Gallery correspond;
    private ImageView fulfill;
    private Bitmap tariq;
    /**
     * Upper bound for the random draws in onCreate and the quality argument to compress() in
     * share(); parsed from the "pentagon" setting. It must be positive, or Random.nextInt throws.
     */
    int macworld;
    /**
     * Counts getView calls since the last preloaded-ad attempt; reset to 0 after each attempt and
     * in showGallery().
     */
    int namasyu = 0;
    /**
     * Resource ids shown in the gallery; filled by beanie() from the R.array.publicity names, and
     * getCount() returns its size.
     */
    private ArrayList<Integer> bulls;
    /**
     * Resource ids of the full-size images, filled from the R.array.appointed names; indexed by
     * the gallery position for preview, wallpaper, save and share.
     */
    private ArrayList<Integer> beavers;
    /**
     * Random draw in 1..macworld made once per onCreate; applyRecord() compares it with the
     * record's maui to switch ads on or off for this run.
     */
    long scared;
    /**
     * The decode task currently running for the preview, or null once it has delivered its bitmap
     * or been cancelled in onDestroy.
     */
    private rupak containing;
    int boone;
    /**
     * Baseline version parsed from "pentagon", the same setting that macworld is parsed from;
     * default records are stamped with it and version checks compare against it.
     */
    long handful;
    long header;
    long diffs;
    long input;
    String suprakash;
    String impotence;
    String messages;
    String barber;
    String proves;
    String north;
    String loadTag;
    String preloadTag;
    String nostalgia;
    String undertaken;
    String dukes;
    String neptune;
    String eternal;
    String hardik;
    String resting;
    String lust;
    String oviyan;
    String mimeColumn;
    electro ecological;
    electro wetlands;
    electro bonding;
    daha defaultRecord;
    String botswana;
    String harinarayan;
    String stare;
    String yachts;
    String rigid;
    String sabbath;
    String pratik;
    String week;
    String language;
    String hammad;
    String clifton;
    String craig;
    String paramananda;
    String gwen;
    String krishnendu;
    String chooserTitle;
    String mediation;
    String presumably;
    daha mLocalConfig;
    daha bahurai;
    /**
     * Set to true by both Firebase callbacks once the remote read has answered.
     */
    boolean shrine;
    DatabaseReference refrain;
    /**
     * Local record version: the stored "trambak" value, or handful when no usable local record
     * exists.
     */
    Long alamgir;
    FirebaseDatabase capitals;
    /**
     * Remote record version read from the "parashar" child; null until the read answers.
     */
    Long titir;
    String fashions;
    boolean skins;
    boolean jpeg;
    /**
     * Remembers which button asked for storage permission (1 = save, 2 = share) so
     * onRequestPermissionsResult can resume that action.
     */
    int hope;
    /**
     * All state and configuration live in this one private preferences file; each write is
     * followed by a fresh getSharedPreferences call so later reads go through this field.
     */
    SharedPreferences laurel;
    SharedPreferences.Editor drinking;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        input = 0;
        header = 0;
        laurel=getSharedPreferences("shirish", MODE_PRIVATE);
        drinking=laurel.edit();

        // loadSettings() fills the preferences that every read below depends on. If the raw file
        // fails to load, the reads fall back to the empty string.
        loadSettings();

        mediation="";
        suprakash=laurel.getString("insulated",mediation);
        impotence = laurel.getString("evaluated", mediation);
        messages = laurel.getString("rating", mediation);
        barber = laurel.getString("marilyn", mediation);
        proves = laurel.getString("shivesh", mediation);
        north = laurel.getString("abhicandra", mediation);
        loadTag = laurel.getString("poultry", mediation);
        preloadTag = laurel.getString("polite", mediation);
        nostalgia = laurel.getString("powell", mediation);
        stare = laurel.getString("theresa", mediation);
        gwen = laurel.getString("dandak", mediation);
        yachts = laurel.getString("hazel", mediation);
        rigid = laurel.getString("kennedy", mediation);
        pratik = laurel.getString("champ", mediation);
        harinarayan = laurel.getString("termed", mediation);
        botswana = laurel.getString("raider", mediation);
        sabbath = laurel.getString("weighed", mediation);
        week = laurel.getString("house", mediation);
        language = laurel.getString("statement", mediation);
        hammad = laurel.getString("orange", mediation);
        clifton = laurel.getString("nobel", mediation);
        craig = laurel.getString("barred", mediation);
        hardik = laurel.getString("ares", mediation);
        undertaken = laurel.getString("expasy", mediation);
        dukes = laurel.getString("victoria", mediation);
        oviyan = laurel.getString("lydia", mediation);
        eternal = laurel.getString("midland", mediation);
        resting = laurel.getString("colored", mediation);
        lust = laurel.getString("garlic", mediation);
        neptune = laurel.getString("abhrakasin", mediation);
        mimeColumn = laurel.getString("fluids", mediation);
        impotence = laurel.getString("evaluated", mediation);
        paramananda = laurel.getString("pradeep", mediation);
        krishnendu = laurel.getString("attic", mediation);
        chooserTitle = laurel.getString("categories", mediation);
        // These parse calls throw NumberFormatException if the key is missing and the fallback is
        // empty or not a number. loadSettings() must therefore have stored suitable values.
        handful=Long.parseLong(laurel.getString("pentagon",suprakash));
        diffs=Long.parseLong(laurel.getString("humidity",suprakash));
        macworld=Integer.parseInt(laurel.getString("pentagon",suprakash));
        macworld=Integer.parseInt(laurel.getString("pentagon",suprakash));

        try
        {
            int versionCode = (getPackageManager().getPackageInfo(getPackageName(), 0)).versionCode;
        }
        catch (PackageManager.NameNotFoundException e1)
        {
            e1.printStackTrace();
        }

        namasyu = 0;
        Interstitials.init(this);


        // For example, macworld = 100 gives a value from 1 to 100.
        scared = new Random().nextInt(macworld) + 1;

        drinking= laurel.edit();
        drinking.putString("jersey",north);
        // "bridget" counts activity creations across runs, while "pack", "delegated" and "curry"
        // are reset to 0 for each run.
        drinking.putLong("bridget", (1 + laurel.getLong("bridget",0)));
        drinking.putLong("pack", 0);
        drinking.putLong("delegated", 0);
        drinking.putLong("curry", 0);

        // Each ad tag gets its own random value in 1..macworld under the key "teal" plus the tag.
        // Two tags with the same text share one key, and the later write wins.
        drinking.putLong("teal" + barber, (new Random().nextInt(macworld) + 1));
        drinking.putLong("teal" + proves, (new Random().nextInt(macworld) + 1));
        drinking.putLong("teal" + loadTag, (new Random().nextInt(macworld) + 1));
        drinking.putLong("teal" + preloadTag, (new Random().nextInt(macworld) + 1));
        drinking.putLong("teal" + stare, (new Random().nextInt(macworld) + 1));
        drinking.putLong("teal" + gwen, (new Random().nextInt(macworld) + 1));
        drinking.putLong("teal" + rigid, (new Random().nextInt(macworld) + 1));
        drinking.putLong("teal" + pratik, (new Random().nextInt(macworld) + 1));
        // Ads start enabled ("plush") and error toasts start disabled ("bisaj"). applyRecord() may
        // flip either one later in the same run.
        drinking.putBoolean("plush",true);
        drinking.putBoolean("bisaj",false);

        drinking.putString("reserves",laurel.getString("downstream",mediation));

        drinking.apply();

        // onCreate calls showGallery() only after the apply() above. The layout and its adapter then
        // read the updated preferences.
        laurel=getSharedPreferences("shirish", MODE_PRIVATE);

        showGallery();


        Gson gson = new Gson();
        String json = laurel.getString("manth", mediation);
        wetlands = new electro();
        alamgir = 0L;

        // The empty default marks a missing local record, so Gson only parses a non-empty string.
        if (!json.equals(mediation))
        {
            wetlands.partly = gson.fromJson(json, daha.class);

            alamgir = laurel.getLong("trambak", 0);
            wetlands.parashar = alamgir;

        }
        // With no local copy, or a stored "trambak" of 0, storeDefaultRecord() writes a default record built
        // from preferences. alamgir then takes the value of handful.
        if (alamgir == 0)
        {
            storeDefaultRecord();
            alamgir = handful;
        }

        // The remote check runs only when a network is connected and Google Play services are
        // available. In every other path applyRecord() runs only if alamgir >= handful.
        if(isOnline())
        {
            try
            {
                if(isPlayServicesAvailable(this))
                {

                    titir = null;
                    capitals = FirebaseDatabase.getInstance();
                    // The database path is the "termed" setting followed by the "likewise"
                    // setting. Remote reads and writes in this class all use this same path.
                    refrain = capitals.getReference(harinarayan + ((laurel.getString("likewise",mediation)))).child("parashar");
                    shrine = false;

                    // The single-value listener fires once, on the main thread, after onCreate has
                    // returned. applyRecord() may therefore run after the gallery is already on
                    // screen.
                    capitals.getReference(harinarayan + ((laurel.getString("likewise",mediation)))).child("parashar").addListenerForSingleValueEvent(
                            new ValueEventListener()
                            {
                                @Override
                                public void onDataChange(DataSnapshot dataSnapshot)
                                {
                                    shrine = true;
                                    titir = dataSnapshot.getValue(Long.class);
                                    // A missing remote value makes storeDefaultRecordRemotely() write a default
                                    // record to the database. The local comparison then goes on as
                                    // though the remote value were handful.
                                    if (titir == null)
                                    {
                                        storeDefaultRecordRemotely();
                                        titir = handful;

                                    }
                                    // Equal values use the local copy. The remote value 999 also
                                    // uses the local copy, but only when alamgir >= handful. Any
                                    // other value reloads the full record in loadRemoteRecord().
                                    if (titir.longValue() == alamgir.longValue())
                                    {
                                        applyRecord();
                                    }
                                    else if (titir == 999 && alamgir >= handful)
                                    {
                                        applyRecord();
                                    }
                                    else
                                    {
                                        loadRemoteRecord();
                                    }

                                }

                                @Override
                                public void onCancelled(DatabaseError databaseError)
                                {
                                    shrine = true;
                                    // Error toasts appear only when "bisaj" is true. onCreate
                                    // clears it, and only applyRecord() sets it.
                                    if(laurel.getBoolean("bisaj",false))
                                    {

                                        Toast.makeText(suit.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                    if (alamgir >= handful)
                                        applyRecord();

                                }
                            });
                }else{
                    if(laurel.getBoolean("bisaj",false))
                    {

                        // With no Play services, the activity falls back to the local record,
                        // subject to the same version test.
                        Toast.makeText(this, "talks", Toast.LENGTH_LONG).show();
                    }

                    if (alamgir >= handful)
                        applyRecord();

                }

            }
            catch (Exception e)
            {
                if(laurel.getBoolean("bisaj",false))
                {
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
                }

                if (alamgir >= handful)
                    applyRecord();

            }
        }
        else
        {
            if (alamgir >= handful)
                applyRecord();

        }

    }

    /**
     * Asks for storage permission with request code boone. boone is never assigned in this class,
     * so the code is 0. The answer arrives in onRequestPermissionsResult.
     */
    private void aerosmith()
    {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, boone);
    }

    /**
     * Builds the same default record as storeDefaultRecord(), but stores it remotely under the same path as the
     * read in onCreate. The capitals field must already be set.
     */
    private void storeDefaultRecordRemotely()
    {
        defaultRecord=new daha();
        // The four numeric fields are parsed from settings, so a missing or non-numeric value
        // throws NumberFormatException here.
        defaultRecord.maui=Long.parseLong(laurel.getString("nous", mediation));
        defaultRecord.framed = 0L;
        defaultRecord.hemant=Long.parseLong(laurel.getString("stretch", mediation));
        defaultRecord.deprived=Long.parseLong(laurel.getString("sponsoring", mediation));
        defaultRecord.recruiting=Long.parseLong(laurel.getString("catholics", mediation));
        defaultRecord.address = laurel.getString("curricula", mediation);
        defaultRecord.suspension = laurel.getString("drum", mediation);
        defaultRecord.mohal = laurel.getString("african", mediation);
        defaultRecord.cultures = language;
        defaultRecord.informs11 = mediation;
        defaultRecord.informs12 = mediation;
        defaultRecord.informs21 = mediation;
        defaultRecord.informs22 = mediation;
        defaultRecord.informs31 = mediation;
        defaultRecord.informs32 = mediation;
        defaultRecord.informs41 = mediation;
        defaultRecord.informs42 = mediation;

        electro drop=new electro();
        drop.parashar=handful;
        drop.partly=defaultRecord;

        // setValue writes the whole wrapper at the parent path. A later read of its "parashar"
        // child then returns handful, so the next start finds matching versions.
        DatabaseReference ref=capitals.getReference(harinarayan + ((laurel.getString("likewise",mediation))));
        ref.setValue(drop);

    }

    /**
     * Builds a default record from settings with framed = 0, the informs fields empty and cultures
     * set to language. It is saved locally as JSON under "manth" with version handful under
     * "trambak", using the editor already open in onCreate.
     */
    private void storeDefaultRecord()
    {
        defaultRecord=new daha();
        defaultRecord.maui=Long.parseLong(laurel.getString("nous", mediation));
        defaultRecord.framed = 0L;
        defaultRecord.hemant=Long.parseLong(laurel.getString("stretch", mediation));
        defaultRecord.deprived=Long.parseLong(laurel.getString("sponsoring", mediation));
        defaultRecord.recruiting=Long.parseLong(laurel.getString("catholics", mediation));
        defaultRecord.address = laurel.getString("curricula", mediation);
        defaultRecord.suspension = laurel.getString("drum", mediation);
        defaultRecord.mohal = laurel.getString("african", mediation);
        defaultRecord.cultures = language;
        defaultRecord.informs11 = mediation;
        defaultRecord.informs12 = mediation;
        defaultRecord.informs21 = mediation;
        defaultRecord.informs22 = mediation;
        defaultRecord.informs31 = mediation;
        defaultRecord.informs32 = mediation;
        defaultRecord.informs41 = mediation;
        defaultRecord.informs42 = mediation;

        Gson gson = new Gson();

        String json = gson.toJson(defaultRecord);
        drinking.putLong("trambak", handful);
        drinking.putString("manth",json);
        drinking.apply();
        laurel=getSharedPreferences("shirish", MODE_PRIVATE);

    }

    private void loadRemoteRecord()
    {
        // Reads the whole record at the path. When it exists, the record replaces the local copy
        // before applyRecord() runs. A null snapshot leaves the local copy as it is and skips applyRecord().
        capitals.getReference(harinarayan + ((laurel.getString("likewise", mediation)))).addListenerForSingleValueEvent(
                new ValueEventListener()
                {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot)
                    {
                        ecological = null;
                        // Firebase maps the snapshot onto electro's fields, so the record under
                        // partly and the version under parashar are both replaced.
                        ecological = dataSnapshot.getValue(electro.class);

                        if (ecological != null)
                        {
                            drinking = laurel.edit();
                            Gson gson = new Gson();
                            String json = gson.toJson(ecological.partly);
                            drinking.putString("manth", json);
                            drinking.putLong("trambak", ecological.parashar);
                            drinking.apply();

                            laurel=getSharedPreferences("shirish", MODE_PRIVATE);
                            applyRecord();

                        }

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError)
                    {
                        // A failed reload does not call applyRecord(), so no ad logic runs for
                        // this start.
                        Toast.makeText(suit.this, "fittings", Toast.LENGTH_LONG).show();
                    }
                });

    }

    /**
     * applyRecord() assumes "manth" holds valid JSON. An empty string makes bahurai null, and the field
     * reads below then throw.
     */
    private void applyRecord()
    {
        String json = laurel.getString("manth", mediation);
        Gson gson = new Gson();
        bahurai = gson.fromJson(json, daha.class);
        // scared is drawn from 1..macworld, so ads stay enabled only when scared <= maui. For
        // example, with macworld = 100 and maui = 30, about 30 starts in 100 keep "plush" true.
        // With scared = 70, "plush" becomes false and every ad check in this class fails until the
        // next onCreate.
        if (scared > bahurai.maui)
        {
            drinking.putBoolean("plush",false);
            drinking.apply();
            laurel=getSharedPreferences("shirish", MODE_PRIVATE);
        }
        // When the record's cultures matches the "house" setting, error toasts are turned on for
        // the rest of the run.
        if (bahurai.cultures.equals(week))
        {

            drinking.putBoolean("bisaj", true);
            drinking.apply();

            laurel=getSharedPreferences("shirish", MODE_PRIVATE);

        }
        // A framed value of 1 opens aandaleeb and skips both ad blocks; any other value runs the
        // ad logic.
        if (bahurai.framed == 1)
        {
            startActivity(new Intent(this, aandaleeb.class));
        }
        else
        {
            // informs21 and informs22 are replaced by "" when null, because AdRule's parser is then
            // given a non-null string.
            if (bahurai.informs21 == null)
            {
                bahurai.informs21 = "";
            }
            AdRule loadRule = new AdRule(bahurai.informs21);

            // An ad is shown only when both Interstitials counters are below the limits parsed from the
            // record, "amiga" is below 1, "plush" is true and isDue() allows it. The conditions
            // are checked in that order and stop at the first false one.
            if (Interstitials.shownToday(this, loadTag) < loadRule.maxShownPerDay && Interstitials.clickedToday(this, loadTag) < loadRule.maxClickedPerDay && laurel.getLong("amiga", 0) < 1 && laurel.getBoolean("plush", false) && Interstitials.isDue(this, loadTag, loadRule.startCount, loadRule.frequency, loadRule.maxCount))
            {
                // The ad type must be set before loadAndShow, since the rule's network field
                // chooses it for this request.
                Interstitials.setAdType(loadRule.network);
                Interstitials.loadAndShow(loadRule.adUnit, this, loadRule.youthDelay, loadTag);
            }


            if (bahurai.informs22 == null)
            {
                bahurai.informs22 = "";
            }

            AdRule preloadRule = new AdRule(bahurai.informs22);

            // The preload block uses the same limits as the load block but skips isDue(), so it
            // can preload even when no ad is due.
            if (Interstitials.shownToday(this, preloadTag) < preloadRule.maxShownPerDay && Interstitials.clickedToday(this, preloadTag) < preloadRule.maxClickedPerDay && laurel.getLong("amiga", 0) < 1 && laurel.getBoolean("plush", false))
            {
                Interstitials.setAdType(preloadRule.network);
                Interstitials.preload(preloadRule.adUnit, this, preloadTag);

            }
        }
    }

    /**
     * Only WRITE_EXTERNAL_STORAGE is checked, and it is the permission save and share wait for on
     * API 23 and above.
     */
    public boolean cons()
    {
        return (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Static setters the inner rupak task uses to hand a decoded bitmap, or null, back to its
     * activity.
     */
    static void nerd(suit instance, Bitmap bitmap){
        instance.tariq = bitmap;
    }
    static void canoeing(suit instance, rupak task){
        instance.containing = task;
    }
    /**
     * Sets the wallpaper from the full-size raw resource at the selected position. On success it
     * reports RESULT_OK and updates the counters in onWallpaperSet().
     */
    private void setAsWallpaper(int selectedImage){
        // Wallpaper uses the full-size list beavers, not the gallery list bulls, at the same
        // position. try-with-resources closes the stream on every path.
        try (InputStream in = getResources().openRawResource(beavers.get (selectedImage))) {
            setWallpaper(in);
            setResult(RESULT_OK);
            onWallpaperSet();
        } catch (IOException e) {
            Log.e("provided", e.getMessage());
        }
    }
    /**
     * Checks for an interstitial the same way as the second block of applyRecord(). It also needs both
     * isDue() and isPreloaded() before showPreloaded() is called.
     */
    private void showPreloadedAd()
    {

        String json = laurel.getString("manth", mediation);

        Gson gson = new Gson();
        // The record is parsed again from "manth" on every call, so it reflects any reload that
        // finished after onCreate.
        bahurai = gson.fromJson(json, daha.class);

        if (bahurai.informs22 == null) bahurai.informs22 = "";
        AdRule rule = new AdRule(bahurai.informs22);

        if (Interstitials.shownToday(this, preloadTag) < rule.maxShownPerDay && Interstitials.clickedToday(this, preloadTag) < rule.maxClickedPerDay && laurel.getLong("amiga", 0) < 1 && laurel.getBoolean("plush", false))
        {

            if (Interstitials.isDue(this, preloadTag, rule.startCount, rule.frequency, rule.maxCount) && Interstitials.isPreloaded(this))
            {
                Interstitials.showPreloaded(this, rule.youthDelay, preloadTag);
            }
        }
    }
    /**
     * Resolves each name in the two string arrays to a resource id of the type named by the
     * "attic" setting. Names that do not resolve (id 0) are left out, so gallery positions match
     * full-size positions only when every name in both arrays resolves.
     */
    private void beanie(Resources resources, String packageName, int titles_resource_id, int ids_resource_id)
    {
        String[] titles = resources.getStringArray(titles_resource_id);
        for(String t : titles){
            int id = resources.getIdentifier(t, krishnendu, packageName);
            if(id != 0)
                beavers.add(id);
        }
        String[] ids = resources.getStringArray(ids_resource_id);
        for(String id : ids){
            int resid = resources.getIdentifier(id, krishnendu, packageName);
            if(resid != 0){
                bulls.add(resid);
            }
        }
    }

    private void manson()
    {
        // 24 is only the starting capacity; the lists grow with the arrays.
        bulls = new ArrayList<Integer>(24);
        beavers = new ArrayList<Integer>(24);

        Resources res = getResources();
        String pkg_name = getApplication().getPackageName();
        beanie(res, pkg_name, R.array.appointed, R.array.publicity);
    }

    /**
     * After a wallpaper is set, "proposes" takes the "aligned" setting, the per-run counter "pack"
     * and the lifetime counter "carpets" each go up by one, and composite is opened.
     */
    public void onWallpaperSet()
    {
        drinking=laurel.edit();
        drinking.putString("proposes",laurel.getString("aligned",mediation));
        drinking.putLong("pack", (1 + laurel.getLong("pack",0)));
        drinking.putLong("carpets", (1 + laurel.getLong("carpets",0)));
        drinking.apply();

        laurel=getSharedPreferences("shirish", MODE_PRIVATE);

        startActivity(new Intent(this, composite.class));
    }



    public void onSaved() {
        drinking=laurel.edit();
        // "proposes" is built by joining two settings with four fields; fashions holds the name of
        // the image just saved.
        drinking.putString("proposes",laurel.getString("spoken",mediation)+laurel.getString("fixture",mediation)+undertaken+fashions+hardik+resting);
        // "delegated" is reset each run in onCreate, while "chance" keeps counting across runs.
        drinking.putLong("delegated", (1 + laurel.getLong("delegated",0)));
        drinking.putLong("chance", (1 + laurel.getLong("chance",0)));
        drinking.apply();

        laurel=getSharedPreferences("shirish", MODE_PRIVATE);

        startActivity(new Intent(this, composite.class));
    }
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // Setting the wallpaper asks for no storage permission; only save and share do.
            case R.id.ivtools:
            setAsWallpaper(correspond.getSelectedItemPosition());
            break;

            case R.id.popular:
                // Below API 23 permissions are granted at install, so save runs at once.
                if (Build.VERSION.SDK_INT >= 23)
                {
                    if (cons())
                    {
                        if (save(correspond.getSelectedItemPosition()))
                            onSaved();
                    }
                    else
                    {
                        // The action is deferred: hope records it and the permission callback
                        // repeats it if the first permission is granted.
                        hope = 1;
                        aerosmith();
                    }
                }
                else
                    {
                    if (save(correspond.getSelectedItemPosition()))
                        onSaved();
                }
                break;
            case R.id.tiffany:
                if (Build.VERSION.SDK_INT >= 23)
                {
                    if (cons())
                    {
                        share(correspond.getSelectedItemPosition());
                    }
                    else
                    {
                        hope = 2;
                        aerosmith();
                    }
                }
                else
                {
                        share(correspond.getSelectedItemPosition());
                    }

                break;
        }
    }

    private void share(int position)
    {
        // The file is built from the full-size resource and written as PNG under a subfolder of
        // the cache directory named by the "barred" setting. PNG is lossless, so the macworld
        // quality value does not change the output.
        int id = beavers.get(position);
        try (InputStream raw = getResources().openRawResource(id))
        {
            Bitmap bm = BitmapFactory.decodeStream(raw);
            File mydir = new File(getCacheDir(), craig);
            mydir.mkdirs();
            FileOutputStream fos = new FileOutputStream(mydir +oviyan+clifton+hardik+eternal);
            bm.compress(Bitmap.CompressFormat.PNG, macworld, fos);
            fos.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        File shareDir = new File(getCacheDir(), craig);
        // The content URI comes from the FileProvider whose authority is the package name. That
        // provider must expose this cache subfolder, or getUriForFile throws.
        Uri temp = FileProvider.getUriForFile(this,"com.MineZo.Californiapicture",new File(shareDir,clifton + hardik + eternal));

        if (temp != null)
        {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // The read grant lets the receiving app open the content URI without any storage
            // permission of its own.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(temp, getContentResolver().getType(temp));
            shareIntent.putExtra(Intent.EXTRA_STREAM, temp);
            // Build the share chooser
            startActivity(Intent.createChooser(shareIntent, chooserTitle));
        }
    }

    @Override
    protected void onDestroy()
    {
        // Interstitials is released before super.onDestroy(). Any running decode task is then cancelled
        // so it does not post to this finished activity.
        Interstitials.release(this);
        super.onDestroy();

        if (containing != null && containing.getStatus() != AsyncTask.Status.FINISHED)
        {
            containing.cancel(true);
            containing = null;
        }
    }

    @Override
    public void onItemSelected(AdapterView parent, View v, int position, long id)
    {
        // A decode still running for an earlier selection is cancelled through lungs(), which also
        // aborts the bitmap decode, before the new one starts.
        if (containing != null && containing.getStatus() != AsyncTask.Status.FINISHED)
        {
            containing.lungs();
        }

        // skins is only read here; while it is false, each selection starts a fresh decode of the
        // full-size image at that position.
        if (!skins)
        {
            containing = (rupak) new rupak(this).execute(position);
        }

    }
    @Override
    protected void onResume()
    {

        super.onResume();

        laurel=getSharedPreferences("shirish", MODE_PRIVATE);

        // input counts resumes since onCreate. The first resume follows onCreate itself, so the
        // preload refresh below runs only from the second resume on, for example after returning
        // from composite.
        input += 1;
        if (laurel.getString("jersey",mediation).equals(messages))
        {


        }
        else
        {
        }

        if (input > 1)
        {
            // dryness is set to true on both branches, so finish() below is never reached as
            // written.
            boolean dryness;
            if (input == 2)
            {
                dryness = true;
            }
            else
            {
                dryness = true;
            }

            if (dryness)
            {

                // bahurai is first set by applyRecord() or the adapter. If neither has run, this
                // dereference throws.
                if (bahurai.informs22 == null)
                {
                    bahurai.informs22 = "";
                }

                AdRule preloadRule = new AdRule(bahurai.informs22);
                if (Interstitials.shownToday(this, preloadTag) < preloadRule.maxShownPerDay && Interstitials.clickedToday(this, preloadTag) < preloadRule.maxClickedPerDay && laurel.getLong("amiga", 0) < 1 && laurel.getBoolean("plush", false))
                {

                    // An existing preload is kept when it was made for this tag. One made for
                    // another tag is released and replaced, and with no preload a new one is
                    // requested.
                    if (Interstitials.isPreloaded(this))
                    {
                        // When Interstitials.isPreloaded() is true, the ad is reloaded only if the loaded
                        // ad's name differs from preloadTag.
                        if (!Interstitials.preloadTag.equals(preloadTag))
                        {
                            Interstitials.release(this);
                            Interstitials.setAdType(preloadRule.network);
                            Interstitials.preload(preloadRule.adUnit, this, preloadTag);
                        }
                    }
                    else
                    {
                        Interstitials.setAdType(preloadRule.network);
                        Interstitials.preload(preloadRule.adUnit, this, preloadTag);
                    }


                }

            }



            if (!dryness)
            {
                finish();
            }
        }


    }

    @Override
    public void onNothingSelected(AdapterView arg0)
    {
    }

    /**
     * Feeds the gallery from bulls and uses its view building as a scroll counter that triggers
     * preloaded interstitials.
     */
    private class ImageAdapter extends BaseAdapter
    {
        suit pong;
        private LayoutInflater incomes;

        ImageAdapter(suit context)
        {
            pong = context;
            incomes = context.getLayoutInflater();
        }

        public int getCount()
        {
            return pong.bulls.size();
        }

        public Object getItem(int position)
        {
            return position;
        }

        public long getItemId(int position)
        {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent)
        {
            // Gallery may call getView many times while scrolling, so this count grows with views
            // built, not with distinct images seen.
            namasyu++;

            Gson gson = new Gson();
            // If "manth" is empty, Gson returns null and the ad step is skipped, but the image is
            // still bound.
            bahurai = gson.fromJson(laurel.getString("manth",mediation), daha.class);

            if (bahurai != null)
            {
                if (header == 0)
                {
                    // The first ad waits until namasyu - 5 > hemant. With hemant = 10 it is tried
                    // on the 16th getView call.
                    if (namasyu - 5 > bahurai.hemant)
                    {
                        showPreloadedAd();
                        namasyu = 0;

                        header++;

                    }
                }
                else
                {
                    // After the first attempt, header is non-zero and the threshold becomes
                    // deprived. With deprived = 8, an ad is tried on every 9th call after a reset.
                    if (namasyu > bahurai.deprived)
                    {
                        // The counter resets even when showPreloadedAd() shows nothing because a
                        // limit, isDue() or a missing preload blocks it.
                        showPreloadedAd();
                        namasyu = 0;
                        header++;
                    }

                }

            }
            ImageView picture;

            // A recycled view is reused when the gallery offers one, so the layout is inflated
            // only for new slots.
            if (convertView == null)
            {
                picture = (ImageView) incomes.inflate(R.layout.machining, parent, false);
            }
            else
            {
                picture = (ImageView) convertView;
            }
            int resource = bulls.get(position);
            picture.setImageResource(resource);
            Drawable d = picture.getDrawable();
            if (d != null)
                d.setDither(true);
            else
                Log.e("monitors", String.format("conformity", resource, position));
            return picture;
        }
    }
    /**
     * Decodes the full-size image for a gallery position off the main thread and shows it in the
     * preview ImageView. Its Options object lets a cancel stop a decode already in progress.
     */
    class rupak extends AsyncTask<Integer, Void, Bitmap>
    {
        suit pong;
        BitmapFactory.Options nadin;
        rupak(suit activity){
            super();
            pong = activity;
            nadin = new BitmapFactory.Options();

            // ARGB_8888 without dithering keeps full colour depth in the preview, at 4 bytes per
            // pixel.
            nadin.inDither = false;
            nadin.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void lungs()
        {
            // requestCancelDecode stops a decode that is running; cancel(true) also marks the task
            // cancelled so onPostExecute discards the result.
            nadin.requestCancelDecode();
            super.cancel(true);
        }
        @Override
        // Decode image in background
        protected Bitmap doInBackground(Integer... path)
        {

            if(isCancelled())
            {
                return null;
            }
            try
            {
                // beavers is read from the outer activity that created this task, and pong
                // supplies the resources.
                return BitmapFactory.decodeResource(pong.getResources(), beavers.get(path[0]), nadin);

            }
            catch (OutOfMemoryError outofmemory)
            {
                return null;

            }
        }

        @Override
        // Once complete, show the bitmap unless the task was cancelled.
        protected void onPostExecute(Bitmap result)
        {
            if (result == null)
            {
                return;
            }
            if (!isCancelled() && !nadin.mCancel)
            {
                // Only one full-size bitmap is kept. The previous one is recycled before the new
                // one is shown and stored through nerd().
                if (pong.tariq != null)
                {
                    pong.tariq.recycle();
                }
                fulfill.setImageBitmap(result);
                nerd(pong,result);

                Drawable drawable = fulfill.getDrawable();
                drawable.setFilterBitmap(true);
                drawable.setDither(true);
                fulfill.postInvalidate();
                // Clearing the task reference marks that no decode is pending, so the next
                // selection does not try to cancel this finished task.
                canoeing(pong,null);
            }
            else
            {
                // A bitmap decoded for a cancelled selection is recycled at once instead of being
                // shown.
                result.recycle();
            }
        }
    }
    /**
     * Returns true when the folder already exists or mkdirs created it; only a failed create gives
     * false and a log entry.
     */
    public static boolean passion(String s)
    {
        boolean result = true;
        final File folder = new File(s);
        if (!folder.exists()) result = folder.mkdirs();
        if (!result) Log.e("outlined :: ", "understood");
        return result;
    }

    public boolean isPlayServicesAvailable(Context context)
    {

        GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        // Any status other than SUCCESS, including one the user could resolve by updating, counts
        // as unavailable.
        return api.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    private boolean save(int position)
    {
        // Only the position is used. The full-size list gives the first stream, and the file name
        // comes from the same R.array.appointed entry.
        int id = beavers.get(position);
        InputStream raw = getResources().openRawResource(id);
        Bitmap bm = BitmapFactory.decodeStream(raw);

        fashions = getResources().getStringArray(R.array.appointed)[position];

        // The target is the public Downloads directory plus two settings, then the name parts.
        // Writing there is why save waits for storage permission on API 23 and above.
        String foldername=(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()+ oviyan+laurel.getString("fixture", mediation));
        String location = foldername+undertaken+fashions+hardik+resting;


        final File file = new File(location);


        // The bytes written are the raw resource found again by name, not the decoded bitmap, so
        // the saved file keeps the original format.
        InputStream inputStream = getResources().openRawResource(getResources().getIdentifier(fashions, krishnendu, getPackageName()));

        try {
            raw.close();
            decades(inputStream, file);
            return true;
        }catch(IOException e){
            e.printStackTrace();
            return false;
        }

    }
    public void decades(InputStream in, File file) throws IOException
    {
        // Copies the stream to the file in 1 KB chunks and closes the input on every path. The
        // file is added to the media store only after the copy succeeds.
        OutputStream out = null;
        try
        {
            file.getParentFile().mkdirs();
            // createNewFile does nothing when the file exists; FileOutputStream then truncates it,
            // so a second save of the same image overwrites the first.
            file.createNewFile();
            out = new FileOutputStream(file);
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0)
            {
                out.write(buf, 0, len);
            }
        }
        finally
        {
            in.close();
            if (out != null)
            {
                out.close();
            }
        }
        addToMediaStore(file);

    }

    private void addToMediaStore(File file)
    {
        ContentValues values = new ContentValues();

        values.put(undertaken+lust, file.getAbsolutePath());

        values.put(mimeColumn, clifton+"/*");

        values.put(neptune, System.currentTimeMillis());

        // The insert registers the saved file in the external images collection so gallery apps
        // can list it.
        this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    private boolean isOnline()
    {
        ConnectivityManager cm =
                (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // No active network, or one that is not yet connected, counts as offline; a connected
        // network may still lack internet access.
        boolean aus = activeNetwork != null &&
                activeNetwork.isConnected();

        return aus;
    }

    // Reads the encoded raw settings file, decodes it and stores each key/value pair in the preferences.
    private String loadSettings()
    {

        // loadSettings() must run before any preference is read in onCreate, because every value loaded
        // there comes from the entries it writes. It always returns an empty string.
        BufferedReader reader = null;
        String sp="";
        try
        {
            reader=null;

            InputStream jj=getResources().openRawResource(R.raw.samendra);
            reader = new BufferedReader(new InputStreamReader(jj));
            // The buffer size comes from available() on the raw stream, and a single read() fills
            // it; the whole decoded text is then taken from that buffer.
            char[] buffer = new char[jj.available()];

            reader.read(buffer);

            reader.close();

            String aus=new String(buffer);

            // The decode key is produced by daddy() from two fixed strings, so it is the same on
            // every run.
            sp=daddy("com.MineZo.Californiapicturegoogle","erutcipainrofilaC.repapllaWainrofilaC.moc");

            String decoded=treating(aus,sp);

            drinking = laurel.edit();

            String str[] = decoded.split ("\n");
            for(int i = 0; i < str.length; i++) {
                // Each line is split on double quotes, and the second and fourth parts become key
                // and value. For example, "k":"v" splits into "", k, :, v, so k is stored with the
                // value v. Lines with fewer than four parts are skipped.
                String settings[]=str[i].split("\"");

                if(settings.length>3){
                    String key=settings[1];
                    String value=settings[3];

                    drinking.putString(key, value);
                }

            }



            drinking.apply();
            laurel = getSharedPreferences("shirish", MODE_PRIVATE);

        }

        catch (IOException e)
        {
            Log.e("ContentValues", e.getMessage());
        }


        finally
        {
            try
            {
                if (reader != null)
                    reader.close();

            }
            catch (IOException e)
            {
                Log.e("ContentValues", e.getMessage());
            }
        }
        return "";

    }

    /**
     * The layout is set before manson() and again after it. The gallery is then wired with a new
     * adapter over the freshly built id lists, and the three buttons share this activity as their
     * click listener.
     */
    private void showGallery()
    {
        namasyu = 0;
        setContentView(R.layout.reinforce);

        manson();

        setContentView(R.layout.reinforce);

        correspond = findViewById(R.id.venture);
        correspond.setAdapter(new ImageAdapter(this));
        correspond.setOnItemSelectedListener(this);
        // With fling callbacks off, only the item the gallery settles on triggers onItemSelected,
        // so a fast fling starts one decode, not one per item passed.
        correspond.setCallbackDuringFling(false);

        fulfill=findViewById(R.id.cumming);

        findViewById(R.id.ivtools).setOnClickListener(this);

        findViewById(R.id.popular).setOnClickListener(this);

        findViewById(R.id.tiffany).setOnClickListener(this);
    }

    /**
     * Reads str as two-digit hex pairs and XORs each byte with key character i/2, one character
     * per output character. For example, the pair "61" (0x61) with key character 'A' (0x41) gives
     * 0x20, a space. The key is doubled until it covers str.length()/2 characters, so a
     * 2-character key for a 10-digit input grows to 8.
     */
    private static String treating(String str,String key)
    {
        StringBuilder st = new StringBuilder();


        while (key.length()< str.length()/ 2) key += key;
        for (int i = 0; i < str.length();)
        {
            char x = key.charAt(i / 2);

            int o = Integer.parseInt(str.substring(i, i += 2), 16);

            st.append(Character.toString((char)(x^o)));
        }
        return st.toString();
    }
    /**
     * The reverse of treating(): each character of str is XORed with the matching key character
     * and written as hex, padded to two digits. For example, 'a' (0x61) XOR 'b' (0x62) is 3,
     * written "03". Results above 0xFF give more than two digits.
     */
    private static String daddy(String str,String key)
    {
        String hex="";
        String result="";
        while (key.length()<str.length()) key+=key;
        for (int i=0;i<str.length();i++) {

            hex=Integer.toHexString( Integer.valueOf(str.charAt(i))^Integer.valueOf(key.charAt(i)));
            if(hex.length()<2) hex="0"+hex;
            if(i==0) result =hex;
            else result +=hex;

        }
        return result;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Activity results are passed to Interstitials, which may have started the activity that
        // returns them.
        Interstitials.onActivityResult(requestCode,resultCode,data);

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // Only the first result is checked, which is WRITE_EXTERNAL_STORAGE in the request made by
        // aerosmith().
        if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED))
        {

            // The action recorded in hope is repeated on the item that is selected now, which may
            // differ from the one selected when the button was pressed.
            if (hope==1)
            {
                if (save(correspond.getSelectedItemPosition()))
                    onSaved();

            }
            if (hope == 2)
            {
                share(correspond.getSelectedItemPosition());
            }
        }

    }

}
