/*
 * Runs an interstitial ad cascade over three networks (Google Mobile Ads, Meta Audience Network
 * and Unity Ads), with all of its state held in static fields. loadSettings first fills the
 * "inflatablesultan" preferences from a decoded raw resource. start then calls initialize to read
 * keys and reset counters, applies a stored or default JSON config through loadConfig, and asks
 * Firebase Realtime Database whether a newer config exists. preloadAd and showAd each walk up to
 * three (placement, config string) pairings, pick the first whose daily view and click counts are
 * under its caps, and hand it to loadAd, which loads from the chosen network and may show the ad
 * at once. Daily counters are preferences keyed by date and placement: showAdByType and the click
 * callbacks raise them, and some load failures mark a placement exhausted and rerun the cascade.
 */
package com.hd.lighthousewallpaper.lighthouse.see.skay.image.wallpapers;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.Random;

/**
 * Every field and method is static, so the whole process shares one cascade, one load in flight
 * and one set of flags.
 */
public class ferries {

    /**
     * Local config version, read from the "amos" long. start compares it with the remote "tsunami"
     * value to decide whether to fetch a newer config. Zero means no config is stored, and it is
     * then replaced by baseValue.
     */
    private static Long cachedValue;

    /**
     * Decided once per loadConfig by a random draw. When false, showAd and preloadAd return
     * false at once.
     */
    public static boolean adsEnabled;

    /**
     * Set by loadAd and used only for the debug toast in its unknown-network branch.
     */
    private static  SharedPreferences prefs;
    /**
     * Read from preferences in initialize. A config's mode is compared with these using equals to
     * choose the network; if two keys were equal, the first matching branch (Google, then
     * Facebook, then Unity) would win.
     */
    private static String googleKey, facebookKey,unityKey;
    /**
     * Filled by loadAd from a "gameId#placementId" unit id and reset to "" before each Unity load;
     * showAdByType shows with unityPlacementId.
     */
    private static String unityGameId = "", unityPlacementId = "";

    /**
     * Unit id and network mode of the most recent loadAd. isAdReady compares them with the
     * requested pair, and preloadAd sets both to null when no pairing qualifies, so nothing reads
     * as ready.
     */
    private static String adUnitId,adType;

    /**
     * Set by showAdByType to the placement being shown. Click callbacks build the daily "bundle"
     * key from it, so a click counts against the placement last shown, which can differ from the
     * one last loaded.
     */
    private static String placementId; // used for clicks of adtypes
    private static String placementSuffix; // used for view counts

    /**
     * Overwritten by showAd, loadAd and isAdReady. Callbacks read it when they fire, so they use
     * whichever activity was passed in most recently.
     */
    private static Activity  currentActivity; // used for callbacks, passed in

    /**
     * Fallback string used when the "bedford" or "arial" preference is absent; in that case it is
     * parsed as a number.
     */
    private static String mbpsValue;
    private  static  int retryCount;
    private  static long limit;

    /**
     * Set in start only when a network is present. uploadConfig and fetchRemoteConfig call
     * getReference on it, and both are reached only from start's listener, after it is set.
     */
    private static FirebaseDatabase database;

    /**
     * Reset to 0 by initialize and raised by each loadAd that gets past the loading guard;
     * isAdReady reads 0 as "no load has begun".
     */
    private static int sessionCount;
    /**
     * Allows one load at a time. loadAd sets it, and the load outcome clears it: each network's
     * success and failure callbacks, the Unity id check, the unknown-type branch and the catch.
     */
    private static boolean loading;

    /**
     * Parsed from "bedford" (or mbpsValue). It is the default config version: saveLocalConfig
     * stores it in "amos" and uploadConfig sends it as "tsunami".
     */
    private static long baseValue;
    /**
     * Remote config version read in start's listener; null until that listener fires.
     */
    private static Long remoteValue;

    /**
     * appActivity is set by loadAd and used to create the Facebook ad and start Unity, and
     * isAdReady requires it non-null. mainActivity is set by start and used by the Firebase
     * callbacks.
     */
    private static Activity appActivity,mainActivity;

    /**
     * Application context that showAd stores just before showing; the toasts in showAdByType and
     * isAdReady use it.
     */
    private static Context toastContext;

    private static Activity lastActivity;

    /**
     * Appended to the messages logged under the "stylish" tag.
     */
    private static String errorSuffix;

    /**
     * True only when the config's wagon value equals the "bankebihari" preference (decided in
     * loadConfig); it gates the error toasts.
     */
    private static boolean debugToast;

    /**
     * Set by showAdByType just before a show so that a second show is refused; the network
     * callbacks clear it once the ad is displayed, dismissed, clicked or fails.
     */
    private static boolean adShowing;

    /**
     * The load callbacks read this flag, and even when it is true they still pass the request
     * through isBlocked before showing.
     */
    private static boolean showOnLoad; // used when calling load, if callback received, use this to decide if ad should be shown at once


    /**
     * initialize sets emptyDefault to "". Before that it is null, so preference reads that use it
     * as the default would return null for absent keys.
     */
    private static String emptyDefault,separator;


    /**
     * Readiness flags for Unity and Google. The load callbacks set them, each loadAd clears them
     * first, and onUnityAdsShowStart clears unityLoaded again.
     */
    private static boolean unityLoaded;
    private static boolean googleLoaded;
    private static boolean pendingLoad;

    /**
     * Built anew for each Facebook load; nulled on dismiss, on error and on click, so isAdReady
     * then reports false.
     */
    private static InterstitialAd facebookAd;



    /**
     * Non-null only after a Unity load whose unit id split into exactly two parts; isAdReady takes
     * its presence as the sign that a Unity load was set up.
     */
    private static IUnityAdsShowListener unityShowListener;

    /**
     * Application context of the last loadAd, used for the toasts in that method.
     */
    private static Context appContext;


    /**
     * Returns the placement last passed to showAdByType, or null if nothing has been shown yet.
     */
    public static String getPlacementId()
    {
       return  placementId;
    }

    /**
     * Set by start and passed by loadConfig to preloadAd, so each time a config is applied the ad
     * it loads may be shown as soon as it arrives.
     */
    private static boolean autoShow;
    /**
     * Config of the last loadAd. The load callbacks use its mode and its third, count and fourth
     * values for isBlocked and showAdByType.
     */
    private static comfort currentConfig;


    /**
     * The loaded Google interstitial. It is cleared at the start of each loadAd, on load failure
     * and as soon as it is shown.
     */
    public static com.google.android.gms.ads.interstitial.InterstitialAd googleAd;
    private static AdRequest adRequest;



     /**
      * Shows the ad already loaded for the given network and placement, after raising two daily
      * view counters. One is keyed by the date and placementSuffix, and getViewCount reads it for
      * the first cap; the other is keyed by the date and the "devil" preference. adShowing refuses
      * a second show until a network callback clears it. Any exception is logged and swallowed, so
      * callers never see a failure from here.
      */
     private static void showAdByType(Activity act, String thisAdType,  String thisPlacementId) {

        // All methods use this one preferences file, which loadSettings fills and the counters
        // live in.
        SharedPreferences preferences = act.getSharedPreferences("inflatablesultan", Application.MODE_PRIVATE);

        // Set before the network check, so later clicks count against this placement even when the
        // show below is skipped.
        placementId =thisPlacementId;
        try {
            // The "micah" value is copied to "pixar" before the adShowing check, so it is written
            // even when the show is refused.
            String variation = preferences.getString("micah",emptyDefault);

            // show the relevant type of ad

            if (thisAdType.equals(googleKey)) {


                // When the Google ad is null (never loaded, or already shown) this branch does
                // nothing.
                if (googleAd != null) {

                    preferences.edit().putString("pixar",variation).apply(); // save variation
                    // Duplicate-show guard: a second call while an ad is showing returns without
                    // counting a view.
                    if(adShowing)return;
                    adShowing=true;
                    // save values
                    SharedPreferences.Editor editor = preferences.edit();

                    // java.sql.Date.toString gives the current day as yyyy-mm-dd; removing the
                    // dashes gives an eight-digit day key, so each counter starts again from zero
                    // on a new calendar day.
                    String cDate = new java.sql.Date(System.currentTimeMillis()).toString();

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    if (cDate==null) cDate = sdf.format(new java.util.Date());


                    // Key is "those", then the eight-digit day, then the placement suffix; for
                    // suffix "p1" it reads "those" + yyyymmdd + "p1".
                    String thoseCountName = "those" + cDate.replace("-", "") + placementSuffix;

                    long iCount = preferences.getLong(thoseCountName, 0L);


                    editor.putLong(thoseCountName, (iCount + 1));

                    // per device

                    String dName = "those" + cDate.replace("-", "") + preferences.getString("devil",emptyDefault);

                    long iCount2 = preferences.getLong(dName, 0L);

                    editor.putLong(dName, (iCount2 + 1));




                    // apply updates the in-memory preferences at once and writes to disk later, so
                    // getViewCount sees the new count straight away.
                    editor.apply();

                    // time to show
                    googleAd.show(act);
                }
            }
            else

            if (thisAdType.equals(facebookKey)) {


                // Same counting as the Google branch, for a Facebook ad that is still held.
                if (facebookAd != null) {

                    preferences.edit().putString("pixar",variation).apply(); // save variation
                    if(adShowing)return;
                    adShowing=true;
                    // save values
                    SharedPreferences.Editor editor = preferences.edit();

                    String cDate = new java.sql.Date(System.currentTimeMillis()).toString();

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    if (cDate==null) cDate = sdf.format(new java.util.Date());


                    String thoseCountName = "those" + cDate.replace("-", "") + placementSuffix;

                    long iCount = preferences.getLong(thoseCountName, 0L);


                    editor.putLong(thoseCountName, (iCount + 1));

                    // per device

                    String dName = "those" + cDate.replace("-", "") + preferences.getString("devil",emptyDefault);

                    long iCount2 = preferences.getLong(dName, 0L);

                    editor.putLong(dName, (iCount2 + 1));




                    editor.apply();

                    // time to show
                    facebookAd.show();
                }


            }
            else
            if (thisAdType.equals(unityKey)) {

                // Unlike the other two branches, there is no null check here; UnityAds.show uses
                // the placement id and listener kept from the last Unity load.
                preferences.edit().putString("pixar",variation).apply(); // save variation
                if(adShowing)return;
                adShowing=true;
                  // save values
                SharedPreferences.Editor editor = preferences.edit();

                String cDate = new java.sql.Date(System.currentTimeMillis()).toString();

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                if (cDate==null) cDate = sdf.format(new java.util.Date());


                String thoseCountName = "those" + cDate.replace("-", "") + placementSuffix;

                long iCount =   preferences.getLong(thoseCountName, 0L);


                editor.putLong(thoseCountName, (iCount+1));

                // per device

                String dName = "those" + cDate.replace("-", "") + preferences.getString("devil",emptyDefault);

                long iCount2 =   preferences.getLong(dName, 0L);

                editor.putLong(dName, (iCount2+1));




                editor.apply();

                // The listener from loadAd clears adShowing and unityLoaded once the ad starts,
                // which lets the next show or load proceed.
                UnityAds.show(act, unityPlacementId, new UnityAdsShowOptions(), unityShowListener);
            }
         else {
                // The mode matched no network key: nothing is shown, and in debug mode the
                // "dimensions" preference text is toasted.
                if (debugToast)
                    Toast.makeText(toastContext, preferences.getString("dimensions",emptyDefault), Toast.LENGTH_LONG).show();
            }

        }
        catch (Exception ex) {
            String message = ex.getMessage();
            Log.e("stylish", message);
            if (debugToast)
                Toast.makeText(toastContext, message, Toast.LENGTH_LONG).show();
        }

    }





   /**
    * Returns today's click count for a placement, read from "bundle" + yyyymmdd + placement. The
    * click callbacks raise it and the cascades compare it with the second cap; it is 0 when
    * nothing was clicked today.
    */
   private static  long getBundleCount(Activity act, String thisPlacementId)
   {
       String cDate = new java.sql.Date(System.currentTimeMillis()).toString();

       SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
       if (cDate==null) cDate = sdf.format(new java.util.Date());


       String bundleCountName = "bundle"+cDate.replace("-" ,"") + thisPlacementId;
       long iCount =   act.getSharedPreferences("inflatablesultan", Application.MODE_PRIVATE).getLong(bundleCountName, 0L);
       return iCount;

   }

    /**
     * Applies the config JSON stored under "coolers": picks whether ads run this session, enables
     * debug toasts, and starts the first load through preloadAd.
     */
    private static void loadConfig(Activity activity) {
        SharedPreferences preferences = activity.getSharedPreferences("inflatablesultan", Application.MODE_PRIVATE);
        // get our config segment

        Gson gson = new Gson();

        // The config must already be stored: start and initialize call saveLocalConfig first
        // whenever the stored version is zero, which is also the case when "coolers" is empty.
        String config = preferences.getString("coolers",emptyDefault);

        tags prefs = gson.fromJson(config,tags.class);



        int ad = 0;

        Random rand = new Random();

        // Draws 1 to 100, and ads run this session only when the draw is at most garlic. With
        // garlic 70, draws 1–70 enable ads (about 70% of calls); garlic 0 always disables and 100
        // always enables.
        ad = rand.nextInt(100) + 1;

        if (ad > prefs.garlic) {
            adsEnabled  = false;
        } else {
            adsEnabled = true;
        }

        // Debug toasts are turned on only for the device whose "bankebihari" preference matches
        // the config's wagon value.
        String devname = preferences.getString("bankebihari",emptyDefault);
        if (prefs.wagon.equals(devname)) debugToast = true;
        else
            debugToast = false;

        // get values

       String a1= preferences.getString("benefited",emptyDefault);
       String a2= preferences.getString("infant",emptyDefault);
       String a3= preferences.getString("concluding",emptyDefault);

       // Passes three (placement key, config string) pairings in priority order, as preloadAd
       // expects.
       preloadAd(activity, a3, prefs.journeys11, a1, prefs.journeys12, a2,prefs.journeys13,autoShow);

    }

    /**
     * Returns today's view count for a placement from "those" + yyyymmdd + placement. showAdByType
     * raises it by one per show, and load failures set it to 9999 to mark the placement spent for
     * the day.
     */
    public  static  long getViewCount(Activity act, String thisPlacementId)
    {
        String cDate = new java.sql.Date(System.currentTimeMillis()).toString();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        if (cDate==null) cDate = sdf.format(new java.util.Date());


         String thoseCountName = "those"+cDate.replace("-" ,"") + thisPlacementId;
        long iCount =   act.getSharedPreferences("inflatablesultan", Application.MODE_PRIVATE).getLong(thoseCountName, 0L);
        return iCount;

    }

    /**
     * Starts the Google and Meta SDKs, reads keys and defaults from the preferences loadSettings
     * wrote, resets the session flags and draws a random "plated" value for each placement. It
     * needs "bedford" (or "mbps") and "arial" (or "mbps") to be integer strings, and the bedford
     * value must be at least 1 for nextInt. Finally it makes sure a config is stored.
     */
    public static void initialize(Activity activity)
    {
        // The completion listener is empty, so initialization does not wait for the SDK to be
        // ready.
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AudienceNetworkAds.initialize(activity);

        emptyDefault = "";
        separator="-";

        SharedPreferences preferences = activity.getSharedPreferences("inflatablesultan", Application.MODE_PRIVATE);

        mbpsValue = preferences.getString("mbps",emptyDefault);


        // The same "bedford" string gives both rRand, the upper bound of the plated draws, and
        // baseValue, the default config version.
        int rRand = Integer.parseInt(preferences.getString("bedford", mbpsValue));

        baseValue = Long.parseLong(preferences.getString("bedford", mbpsValue));

        // placement keys
        String a1= preferences.getString("benefited",emptyDefault);
        // These strings are the placement keys; each one names a "plated" entry below.
        String a2= preferences.getString("acdbentity",emptyDefault);
        String a3= preferences.getString("instead",emptyDefault);
        String a4= preferences.getString("neglect",emptyDefault);
        String a5= preferences.getString("convinced",emptyDefault);

        String a6= preferences.getString("ritz",emptyDefault);
        String a7= preferences.getString("halt",emptyDefault);
        String a8= preferences.getString("strength",emptyDefault);
        String a9= preferences.getString("loknath",emptyDefault);
        String a10= preferences.getString("absorption",emptyDefault);

        String a11= preferences.getString("virgins",emptyDefault);
        String a12= preferences.getString("perception",emptyDefault);
        String a13= preferences.getString("kern",emptyDefault);
        String a14= preferences.getString("infant",emptyDefault);
        String a15= preferences.getString("concluding",emptyDefault);
        String a16= preferences.getString("jaishankar",emptyDefault);
        String a17= preferences.getString("division",emptyDefault);
        String a18= preferences.getString("terrorism",emptyDefault);

        // Session flags are reset; adsEnabled stays true until loadConfig's random draw decides.
        loading = false;
        debugToast = false;
        adsEnabled = true;
        adShowing = false;

        SharedPreferences.Editor editor = preferences.edit();

        // These three counters are zeroed on each initialize.
        editor.putLong("mandir",0);
        editor.putLong("divorced",0);
        editor.putLong("stool",0);

        // Each placement gets a new draw from 1 to rRand for this session. isBlocked lets an ad
        // show only when the draw is below the config's fourth value, so with rRand 10 and fourth
        // 4 about 3 sessions in 10 can show that placement.
        int rc = new Random().nextInt(rRand) + 1;
        editor.putLong("plated" + a18, rc); // random value for frequency cap, not under 1

        rc = new Random().nextInt(rRand) + 1;
        editor.putLong("plated" + a15, rc); // random value for frequency cap, not under 1

        rc = new Random().nextInt(rRand) + 1;
        editor.putLong("plated" + a16, rc); // random value for frequency cap, not under 1

        rc = new Random().nextInt(rRand) + 1;
        editor.putLong("plated" + a10, rc); // random value for frequency cap, not under 1



        rc = new Random().nextInt(rRand) + 1;
        editor.putLong("plated" + a7, rc); // random value for frequency cap, not under 1

        rc = new Random().nextInt(rRand) + 1;
        editor.putLong("plated" + a3, rc); // random value for frequency cap, not under 1

            rc = new Random().nextInt(rRand) + 1;
            editor.putLong("plated" + a12, rc); // random value for frequency cap, not under 1

        rc = new Random().nextInt(rRand) + 1;
        editor.putLong("plated" + a11, rc); // random value for frequency cap, not under 1


        rc = new Random().nextInt(rRand) + 1;
        editor.putLong("plated" + a5, rc); // random value for frequency cap, not under 1

        rc = new Random().nextInt(rRand) + 1;
        editor.putLong("plated" + a1, rc); // random value for frequency cap, not under 1

        rc = new Random().nextInt(rRand) + 1;
        editor.putLong("plated" + a2, rc); // random value for frequency cap, not under 1


        rc = new Random().nextInt(rRand) + 1;
        editor.putLong("plated" + a4, rc); // random value for frequency cap, not under 1

        rc = new Random().nextInt(rRand) + 1;
        editor.putLong("plated" + a8, rc); // random value for frequency cap, not under 1

        rc = new Random().nextInt(rRand) + 1;
        editor.putLong("plated" + a14, rc); // random value for frequency cap, not under 1

        rc = new Random().nextInt(rRand) + 1;
        editor.putLong("plated" + a17, rc); // random value for frequency cap, not under 1

        rc = new Random().nextInt(rRand) + 1;
        editor.putLong("plated" + a9, rc); // random value for frequency cap, not under 1

        rc = new Random().nextInt(rRand) + 1;
        editor.putLong("plated" + a6, rc); // random value for frequency cap, not under 1

        rc = new Random().nextInt(rRand) + 1;
        editor.putLong("plated" + a13, rc); // random value for frequency cap, not under 1

        // One apply stores all eighteen draws together.
        editor.apply();



        // With the count at zero, isAdReady reports nothing ready until loadAd runs again.
        sessionCount = 0;
        errorSuffix = preferences.getString("admissions",emptyDefault);

        mbpsValue = preferences.getString("mbps",emptyDefault);

        facebookKey= preferences.getString("bundled",emptyDefault);

        // Parsed the same way as rRand, so "arial" (or "mbps") must hold an integer.
        retryCount = Integer.parseInt(preferences.getString("arial", mbpsValue));

        unityKey= preferences.getString("economics",emptyDefault);
        googleKey = preferences.getString("object",emptyDefault);

        cachedValue = 0L;
        String valueF = preferences.getString("coolers", emptyDefault);

        // A version is read only when a config JSON exists; otherwise the version stays 0 and the
        // default config is written below.
        if (!valueF.equals(emptyDefault)) cachedValue = preferences.getLong("amos", 0L);

        if (cachedValue==0) // no value in shared pref or default if failed to read or new
        {
            // saveLocalConfig stores the default JSON and baseValue as the version, so loadConfig
            // always finds a config after this point.
            saveLocalConfig(activity);
            cachedValue = baseValue; // default value
        }



    }

    /**
     * XORs each character of key with the character at the same index of secKey (repeated as
     * needed) and writes each result as two lowercase hex digits. For example, 'a' (0x61) XOR 'b'
     * (0x62) is 0x03, giving "03". A result above 0xff would take more than two digits.
     */
    private static String xorEncode( String key, String secKey)
    {
        // The key is doubled until it is at least as long as the input: key length 5 with secKey
        // "ab" gives "abab", then "abababab". secKey must not be empty while key is not.
        while (secKey.length() < key.length()) {
            secKey += secKey;
        }

        String bars = "";
        for (int d = 0; d < key.length(); d++) {
            int da = key.charAt(d);
            int ds = secKey.charAt(d);
            int dr = da ^ ds;
            String k = Integer.toHexString(dr);
            // Single-digit results are padded, so every result of 0xff or less is exactly two
            // characters and xorDecode can read fixed pairs.
            if (k.length()<2) k = "0"+k; // pad if 0
            if (d == 0)
                bars = k ;
            else
                bars += k;

        }

        return bars;
    }

    /**
     * Builds the default config from preference strings and writes it, with baseValue as its
     * version, to the database path formed by "swinging" + "serials". start calls it when no
     * remote version exists. Long.parseLong throws if any of the four numeric preferences is
     * missing or not a number.
     */
    private  static void uploadConfig(Activity activity)
    {
        SharedPreferences preferences = activity.getSharedPreferences("inflatablesultan", Application.MODE_PRIVATE);

        tags prefs = new tags();
        prefs.serv = preferences.getString("ship",emptyDefault);
        prefs.journeys15 = preferences.getString("santosh15","");
        prefs.returned = Long.parseLong(preferences.getString("jaigupta",emptyDefault));
        prefs.wagon = preferences.getString("fake",emptyDefault);
        prefs.journeys32 =  preferences.getString("santosh32","");
        prefs.garlic = Long.parseLong(preferences.getString("jayanta",emptyDefault));
        prefs.andreas = preferences.getString("mighty",emptyDefault);
        prefs.journeys25 = preferences.getString("santosh25","");
        prefs.journeys34 = preferences.getString("santosh34","");
        prefs.journeys16 = preferences.getString("santosh16","");
        prefs.journeys22 = preferences.getString("santosh22","");
        prefs.journeys11 = preferences.getString("santosh11","");
        prefs.journeys24 = preferences.getString("santosh24","");
        prefs.journeys33 = preferences.getString("santosh33","");
        prefs.dyson = Long.parseLong(preferences.getString("nautical",emptyDefault));
        prefs.journeys23 = preferences.getString("santosh23","");
        prefs.journeys13 = preferences.getString("santosh13","");
        prefs.pistons = 0L;
        prefs.journeys36 = preferences.getString("santosh36","");
        prefs.journeys26 = preferences.getString("santosh26","");
        prefs.journeys21 = preferences.getString("santosh21","");
        prefs.journeys14 = preferences.getString("santosh14","");
        prefs.journeys35 = preferences.getString("santosh35","");
        prefs.journeys12 = preferences.getString("santosh12","");
        prefs.ramchandra = Long.parseLong(preferences.getString("memorable",emptyDefault));
        prefs.journeys31 = preferences.getString("santosh31","");

        prefs.allergic= preferences.getString("mauritius",emptyDefault);



        // Wraps the config as prefer and its version as tsunami, the same shape fetchRemoteConfig
        // reads back and start's version check reads from the "tsunami" child.
        amartya remoteconfig = new amartya();


        remoteconfig.tsunami = baseValue;
        remoteconfig.prefer = prefs;

        String pathPart1 =  preferences.getString("swinging",emptyDefault);
        String pathPart2 =  preferences.getString("serials",emptyDefault);
        String path = pathPart1;
        path += pathPart2;

        DatabaseReference myRef = database.getReference(path);


        // setValue runs asynchronously and its outcome is not observed here.
        myRef.setValue(remoteconfig);


    }

    /**
     * Tries to show an interstitial for the first usable pairing. If the ad held is not ready for
     * that pairing's network and unit id, it starts a load that shows on arrival and returns true.
     * If the ad is ready and isBlocked lets the request through, it shows the ad and returns true.
     * It returns false when ads are off, no pairing is usable or the request is blocked. A true
     * result therefore means a show or load was attempted, not that an ad was seen.
     */
    public static boolean showAd(Activity act, String placement1,  String line1,  String placement2,  String line2, String placement3, String line3)
    {




         currentActivity = act;

        // Null config strings become "" before they reach comfort.
        if (line1==null)  line1="";
        comfort config1 = new comfort(line1);

        if (line2==null)   line2="";

        comfort config2 = new comfort(line2);

        if (line3==null)   line3="";

        comfort config3 = new comfort(line3);


         // The checks above run first, so the config strings are parsed even when ads are off for
         // this session.
         if (!adsEnabled) {
             return false;
         }

        long iCount = 0;
        long iBundled = 0;

        // Clears the previous choice so a failed cascade leaves nothing selected.
        selectedConfig = null;

         selectedKey = " ";

         // A pairing is usable only when its config has a non-empty unit id (label), today's
         // views are below first, and today's clicks are below second.
         iCount = getViewCount(act, placement1);
         // Example: first 3, second 1, and today 3 views → the first pairing fails the view cap
         // and the second is tried.
         iBundled = getBundleCount(act, placement1);
         // first pairing empty or over its caps: try the second

        if (config1.label.equals("") || iCount >= config1.first || iBundled >= config1.second) {

            iCount = getViewCount(act, placement2);
            iBundled = getBundleCount(act, placement2);
            // second pairing empty or over its caps: try the third
            if (config2.label.equals("") || iCount >= config2.first || iBundled >= config2.second) {

                iCount = getViewCount(act, placement3);
                iBundled = getBundleCount(act, placement3);
                if (config3.label.equals("") || iCount >= config3.first || iBundled >= config3.second) {
                    // we have exhausted all remaining pairings
                    return false;
                } else {
                    selectedConfig = config3;
                    selectedKey = placement3;
                }

            } else {
                selectedConfig = config2;
                selectedKey = placement2;
            }

        } else {
            selectedConfig = config1;
             selectedKey = placement1;
        }

        if (selectedConfig != null) {

            // isAdReady also requires the held ad's mode and unit id to match this config, so an
            // ad loaded for another pairing counts as not ready and a new load begins.
            if ( isAdReady(act,selectedConfig.mode, selectedConfig.label)==false)
            {

                 // Returns true even when loadAd drops the request because another load is in
                 // flight.
                 loadAd(selectedConfig, act, selectedKey,true);
                return true;
            }
            else
            {
                // isBlocked raises the placement's request count on every call, so each showAd
                // that reaches here uses up one skip/interval step even when it is blocked.
                if (isBlocked(act,selectedKey,selectedConfig.third,selectedConfig.count,selectedConfig.fourth)==false)
                {
                    try {
                         lastActivity = act;
                        // toastContext is set here, before the show, so the toasts in showAdByType
                        // have a context.
                        toastContext = act.getApplicationContext();
                        showAdByType(act,  selectedConfig.mode, selectedKey);

                        return true;
                    }
                    catch (Exception ex) {
                        String message = ex.getMessage();
                        Log.e("stylish",  message+  errorSuffix);

                        if (debugToast) Toast.makeText(toastContext, message, Toast.LENGTH_LONG).show();

                        return false;
                    }



            }
            }

        }



        // can only get here if something fails
        return false;
    }

    /**
     * Reverses xorEncode: reads key as two-digit hex pairs and XORs each with the character at the
     * pair's index in secKey. For example, "03" with secKey "b" gives 0x03 XOR 0x62 = 0x61, the
     * character 'a'. key must have even length and contain only hex digits, or substring or
     * parseInt throws.
     */
    private static String xorDecode( String key, String secKey)
    {


        StringBuilder builder = new StringBuilder();

        // One key character is needed per hex pair, so secKey is doubled until it is at least half
        // as long as the input.
        while (secKey.length() < key.length() / 2) {
            secKey += secKey;
        }

        int i = 0;

        // hex pairs to characters
        while( i < key.length()) {

            int num = Integer.parseInt(key.substring(i,i+2), 16);
            i+=2;
            // i has already moved past the pair, so i/2-1 is the pair's index: after the first
            // pair i is 2 and the index is 0.
            char c =   secKey.charAt(i/2-1); // char from secretkey
            int res = num ^ c; // int xor

            builder.append(Character.toString((char) res));
        }






        return builder.toString();


    }

    /**
     * Loads the bundled raw resource, decodes it with xorDecode, and stores each "key":"value"
     * line as a string preference. Most other methods read their keys and defaults from these
     * preferences, so this must run before initialize/start.
     */
    public static void loadSettings(Activity act)
    {

        SharedPreferences sharedPrefs = act.getSharedPreferences("inflatablesultan", Application.MODE_PRIVATE);

        String response = "";

        BufferedReader reader = null;

        try {

            InputStream stream = act.getResources().openRawResource(R.raw.proudly);
            reader = new BufferedReader(new InputStreamReader(stream));


            char[] chars = new char[stream.available()];
            reader.read(chars);
            reader.close();
            response = new String(chars);

            // key derived from the package name and its reverse


            String s2 =   xorEncode("com.hd.lighthousewallpaper.lighthouse.see.skay.image.wallpapersgoogle",  "srepapllaw.egami.yaks.ees.esuohthgil.repapllawesuohthgil.dh.moc");


            // The decode key is the hex text that xorEncode returns, so each resource pair is
            // XORed with a hex-digit character of that text, not with a raw byte.
            response = xorDecode(response,s2);

            SharedPreferences.Editor editor = sharedPrefs.edit();


            // Each line is expected in the form "key":"value". Splitting on quotes gives ["", key,
            // ":", value, ...]; for "a":"b" that is four pieces, and a→b is stored. Lines with
            // fewer pieces are skipped, and a value is cut at its first quote.
            String[] values = response.split("\n");
            int d = 0;
            while (d < values.length)
            {
                String[] key_value =  values[d].split("\"");
                if ( key_value.length>3)
                    editor.putString(key_value[1],key_value[3]);
                d++;
            }




            // All pairs are applied at once; keys already stored but absent from the resource are
            // kept.
            editor.apply();


        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
        }
        finally
        {
            // The reader may already be closed by the try block; closing a BufferedReader a second
            // time has no effect.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e("ContentValues", e.getMessage());
                }
            }

        }







    }

    /**
     * Runs the same three-pairing cascade as showAd but only starts a load. The arguments are
     * kept in statics so load-failure callbacks can rerun the cascade with the same pairings.
     */
    public static boolean preloadAd(Activity act, String placement1,  String line1,  String placement2,  String line2, String placement3, String line3,boolean autoShow) {


        // The pairings are saved before the adsEnabled check, so failure callbacks always rerun
        // the cascade with the most recent arguments.
        secondConfig = line2;
        thirdKey = placement3;
        secondKey = placement2;
        firstKey = placement1;
        firstConfig = line1;
        thirdConfig = line3;

        if (firstConfig == null) firstConfig = "";
        comfort config1 = new comfort(firstConfig);

        if (secondConfig == null) secondConfig = "";
        comfort config2 = new comfort(secondConfig);

        if (thirdConfig == null) thirdConfig = "";
        comfort config3 = new comfort(thirdConfig);



        if (!adsEnabled) {
            return false;
        }


        long iCount = 0;
        long iBundled = 0;


        // Starts with no candidate, so candidateConfig stays null when no pairing passes.
        candidateConfig = null;

        candidateKey = " ";

        iCount = getViewCount(act, placement1);
        iBundled = getBundleCount(act, placement1);
        // first pairing empty or over its caps: try the second

        if (config1.label.equals("") || iCount >= config1.first || iBundled >= config1.second) {

            iCount = getViewCount(act, placement2);
            iBundled = getBundleCount(act, placement2);
            // second pairing empty or over its caps: try the third
            if (config2.label.equals("") || iCount >= config2.first || iBundled >= config2.second) {

                iCount = getViewCount(act, placement3);
                iBundled = getBundleCount(act, placement3);
                // The third pairing is taken only when its unit id is non-empty and both of
                // today's counts are under its caps.
                if (!config3.label.equals("") && iCount < config3.first && iBundled < config3.second) {
                    candidateConfig = config3;
                    candidateKey = placement3;
                }

            } else {
                candidateConfig = config2;
                candidateKey = placement2;
            }

        } else {
            candidateConfig = config1;
            candidateKey = placement1;
        }

        if (candidateConfig != null) {

            // The choice is also stored as selectedConfig, so showAd's last selection is replaced
            // by the preloaded one.
            selectedConfig = candidateConfig;
            // loadAd returns at once if a load is already running; true is returned either way.
            loadAd(candidateConfig, act, candidateKey,autoShow);


            return true;
        } else {
          // With adType null, isAdReady reports false until a later load sets it again.
          adType = null;
          adUnitId = null;
        }

        // can only get here if something fails
        return false;



    }


    /**
     * Reads the whole config node at "swinging" + "serials" once. If it exists, stores its prefer
     * part as the "coolers" JSON and its tsunami part as "amos", then applies it with loadConfig,
     * which also starts a new preload. Errors are toasted whether or not debug mode is on.
     */
    private static void fetchRemoteConfig(Activity activity)
    {
        SharedPreferences preferences = activity.getSharedPreferences("inflatablesultan", Application.MODE_PRIVATE);

        String pathPart1 =  preferences.getString("swinging",emptyDefault);
        String pathPart2 =  preferences.getString("serials",emptyDefault);
        String path = pathPart1;
        path += pathPart2;
        DatabaseReference myRef = database.getReference(path);

         myRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // getValue maps the node's children to amartya's fields and returns null when the
                // node does not exist, in which case nothing is stored.
                amartya post = dataSnapshot.getValue(amartya.class);
                if (post!=null) {
                    SharedPreferences.Editor editor  = mainActivity.getSharedPreferences("inflatablesultan", Application.MODE_PRIVATE).edit();

                    Gson gson = new Gson();

                    String json = gson.toJson(post.prefer);

                    editor.putString("coolers",json);
                    editor.putLong("amos",post.tsunami);
                    editor.apply();

                    // mainActivity is used rather than the activity argument, because the listener
                    // may fire after that activity has gone.
                    loadConfig(mainActivity);
                }
            }
            @Override public void onCancelled(DatabaseError databaseError)
            {
                Toast.makeText(mainActivity, databaseError.getMessage(), Toast.LENGTH_LONG).show();
            }
        });

    }



    /**
     * Counts this request for the placement and returns true when it must not be shown. It passes
     * only when the request count is past skipCount, falls on every interval-th request after
     * that, and the stored "plated" value is below frequencyCap. All three Longs must be non-null
     * and interval non-zero, or unboxing or the modulo throws.
     */
    private  static Boolean isBlocked(Activity activity,String placement,Long skipCount, Long interval, Long frequencyCap)
    {
        Boolean returnValue = false;

        SharedPreferences preferences = activity.getSharedPreferences("inflatablesultan", Application.MODE_PRIVATE);

        // returns true if the request is blocked: not past the initial skip count, not on the interval, or over the cap



        SharedPreferences.Editor editor  = preferences.edit();



        String sname = "citations" + placement;


        // The key has no date part and is never reset here, so the request count keeps growing
        // across days and app launches; it grows whether or not the request is allowed.
        Long sc = preferences.getLong(sname,0) + 1;

        editor.putLong(sname, sc);

        editor.apply();



        // This is the random 1..rRand value that initialize writes at startup. Example: rRand 10
        // and frequencyCap 4 allow showing only in sessions that drew 1 to 3.
        Long multiple = preferences.getLong("plated"+placement,0L);

        // Example: skipCount 2, interval 3 allows requests 3, 6, 9 (test 0, 3, 6) and blocks 4, 5, 7, 8.
        Long test = sc - skipCount - 1; // requests past the initial skip count

        // Example with skipCount 0 and interval 1: every request passes the first two tests, so
        // only the session's plated draw decides.
        if (sc>skipCount && test% interval==0 &&  multiple < frequencyCap)
        {
        }
        else
        {
            returnValue = true;
        }

        // Returns a boxed Boolean; callers compare it with false, which unboxes it.
        return returnValue;
    }


    /**
     * True only when there is an active network and it reports a connection; getActiveNetworkInfo
     * needs the network-state permission.
     */
    private static boolean isNetworkAvailable(Activity activity) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo !=null && activeNetworkInfo.isConnected();
    }


    /**
     * Entry point, to be called after loadSettings. It runs initialize, records autoShow and the
     * activity for callbacks, makes sure a config is stored, and applies it through loadConfig,
     * which may already preload an ad. When online it starts Firebase and reads the remote version
     * at path + "/tsunami". If that version is missing it uploads the default config; if it is
     * greater than the local one it fetches the newer config.
     */
    public static void start(Activity activity,boolean autoShow) {

        initialize(activity); // set up main common vars etc





        SharedPreferences preferences = activity.getSharedPreferences("inflatablesultan", Application.MODE_PRIVATE);

        // Stored before loadConfig so that the first preload and any later reapply from
        // fetchRemoteConfig use it.
        ferries.autoShow = autoShow;

        mainActivity = activity;


        cachedValue =0L;
        String value = preferences.getString("coolers", emptyDefault);

        // Repeats initialize's check; afterwards cachedValue holds the stored version, or
        // baseValue when none was stored.
        if (!value.equals(emptyDefault)) cachedValue = preferences.getLong("amos", 0L);

        if (cachedValue==0) // no value in shared pref or default if failed to read or new
        {
            saveLocalConfig(activity);
            cachedValue = baseValue; // default value
        }




         // The local config is applied before the remote check, so the first preload uses it; a
         // newer remote config triggers a second loadConfig later.
         loadConfig(activity);

            if (isNetworkAvailable(activity)) {


                try {
                    remoteValue = null;

                    // Firebase is set up only when online, so database stays unset offline and
                    // neither remote method runs.
                    FirebaseApp.initializeApp(activity);

                    database = FirebaseDatabase.getInstance();

                    String pathPart1 = preferences.getString("swinging", emptyDefault);
                    String pathPart2 = preferences.getString("serials", emptyDefault);
                    String path = pathPart1;
                    path += pathPart2;
                    // Only the version number is read here; the full config is downloaded only
                    // when it is newer.
                    DatabaseReference myRef = database.getReference(path).child("tsunami"); // get on tsunami node

                    myRef.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {

                            remoteValue = dataSnapshot.getValue(Long.class);

                            // No remote version: the default config is uploaded and baseValue
                            // stands in as the remote version for the comparison below.
                            if (remoteValue == null) {

                                uploadConfig(mainActivity);
                                remoteValue = Long.valueOf(baseValue);
                            }

                            // Example: cached 3 and remote 5 → fetch the newer config; equal or
                            // lower → keep the local one.
                            if (remoteValue > cachedValue) {
                                fetchRemoteConfig(mainActivity);
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            if (debugToast)
                                Toast.makeText(mainActivity, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                        }

                    });
                } catch (Exception ex) {
                    // Firebase setup errors are reported only in debug mode and leave the local
                    // config in use.
                    if (debugToast)
                         Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

    }

    /**
     * Last choices of showAd (selected) and preloadAd (candidate).
     */
    private static comfort selectedConfig, candidateConfig;
    /**
     * firstKey..thirdKey and the three config strings below are the pairings last passed to
     * preloadAd; load-failure callbacks replay them.
     */
    private static String selectedKey,candidateKey,firstKey,secondKey,thirdKey;

    private static String firstConfig, secondConfig, thirdConfig;
    /**
     * Starts one interstitial load for the config's network and unit id (label), saving the
     * config, placement and showAd flag in statics for the callbacks. While loading is true it
     * returns at once, so a request made during a load is dropped, not queued. The previous ad
     * objects and ready flags are cleared first, so isAdReady reports false until the new load
     * succeeds. When showAd is true, a successful load goes through isBlocked and then
     * showAdByType.
     */
    private static void loadAd(comfort config, Activity act,   String placementSuffix,boolean showAd) {

        if (loading) return;
        loading = true;



        SharedPreferences sharedPrefs = act.getSharedPreferences("inflatablesultan", Application.MODE_PRIVATE);



        prefs = sharedPrefs;
        adUnitId = config.label;
        limit = config.timeout;
        appActivity = act;
        // A non-zero count tells isAdReady that at least one load has begun this session.
        sessionCount +=1;
        // View counts in showAdByType and the 9999 marks on failure use this placement.
        ferries.placementSuffix=placementSuffix;
        ferries.showOnLoad = showAd;
        currentConfig = config;


        ferries.appContext = act.getApplicationContext();
        currentActivity = act;
        adType = config.mode;

        try {


            // Any older ad is dropped before the new load, even when it belongs to another
            // network.
            facebookAd = null ;
            unityLoaded = false;
            googleLoaded = false;
            googleAd = null;
            unityShowListener = null;
            pendingLoad = false;

            if (adType.equals(googleKey)) {

                RequestConfiguration requestConfiguration
                        = new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("your device id should go here"))
                        .build();
                MobileAds.setRequestConfiguration(requestConfiguration);

                adRequest = new AdRequest.Builder().build();
                FullScreenContentCallback fullScreenContentCallback;

                fullScreenContentCallback =
                        new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {

                                // Clearing both flags lets the next show or load go ahead after
                                // the user closes the ad.
                                loading=false;
                                adShowing=false;

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {



                                loading=false;
                                adShowing=false;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {

                                // Clearing the loaded ad makes isAdReady return false after a
                                // show, so the next showAd call loads a fresh one.
                                googleAd = null;

                            }

                            // Raises today's click counters for the placement last shown and for
                            // the device; getBundleCount compares the placement counter with the
                            // second cap.
                            @Override
                            public void onAdClicked() {

                                // save values
                                SharedPreferences sharedPrefs = currentActivity.getSharedPreferences("inflatablesultan", Application.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPrefs.edit();

                                String cDate = new java.sql.Date(System.currentTimeMillis()).toString();

                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                if (cDate==null)
                                {
                                    cDate = sdf.format(new java.util.Date());
                                }


                                // Clicks are counted per day under the placement last shown, and
                                // that count is compared with the second cap.
                                String bundleCountName = "bundle"+cDate.replace("-" ,"") + placementId;

                                long iCount =   sharedPrefs.getLong(bundleCountName, 0L);


                                editor.putLong(bundleCountName, (iCount+1));

                                // per device

                                String dName = "bundle" + cDate.replace("-", "") + sharedPrefs.getString("devil",emptyDefault);

                                long iCount2 =   sharedPrefs.getLong(dName, 0L);

                                editor.putLong(dName, (iCount2+1));





                                editor.apply();
                                adShowing= false;

                            }
                        };

                InterstitialAdLoadCallback intCallBack = new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        googleAd = null;
                        // loading must be cleared before the retry below, or loadAd would drop the
                        // rerun.
                        loading = false;

                        Log.i("donation", loadAdError.getMessage());

                        if (loadAdError.getCode() == 3 || loadAdError.getCode() ==1 ) // no ad or bad requests
                        {

                            SharedPreferences sharedPrefs = currentActivity.getSharedPreferences("inflatablesultan", Application.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPrefs.edit();

                            String cDate = new java.sql.Date(System.currentTimeMillis()).toString();

                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                            if (cDate == null) {
                                cDate = sdf.format(new java.util.Date());
                            }


                            // Setting today's view count to 9999 makes both cascades skip this
                            // placement for the rest of the day, provided its first cap is at most
                            // 9999.
                            String thoseCountName = "those" + cDate.replace("-", "") + ferries.placementSuffix;

                            editor.putLong(thoseCountName, 9999);

                            editor.apply();


                            // Reruns the cascade from the first pairing; the failed placement now
                            // fails its view cap, so the next one is tried. Once all three are
                            // marked, preloadAd returns false and the retries stop. Other error
                            // codes end the attempt with no retry.
                            preloadAd(currentActivity, firstKey, firstConfig, secondKey, secondConfig, thirdKey, thirdConfig,ferries.showOnLoad);
                        }

                    }

                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {

                        googleAd = ad;
                        loading = false;
                        googleLoaded = true;

                        // The callback has to be attached to the loaded instance before it is
                        // shown, so the dismiss, show and click handlers fire.
                        googleAd.setFullScreenContentCallback(fullScreenContentCallback);


                        // show at once if requested
                        if (ferries.showOnLoad) {



                            // Passing through isBlocked here also counts this as a request for the
                            // placement.
                            if (isBlocked(currentActivity, ferries.placementSuffix, currentConfig.third, currentConfig.count, currentConfig.fourth)==false)
                            {
                                showAdByType(currentActivity, currentConfig.mode, ferries.placementSuffix);
                            }


                         }

                    }
                };


                com.google.android.gms.ads.interstitial.InterstitialAd.load(act, adUnitId, adRequest, intCallBack);


            } else if (adType.equals(facebookKey))
            {
                // The Facebook ad is tied to appActivity and the config's unit id.
                facebookAd = new InterstitialAd(appActivity, adUnitId);


                InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                         // adShowing is cleared as soon as the ad is displayed, so for Facebook it
                         // only prevents a second show while the ad is on its way to the screen.
                         adShowing=false;
                    }
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        adShowing=false;

                        facebookAd = null;
                        // dismissed
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {

                        // Clearing the ad and loading lets the retry below start a fresh load.
                        facebookAd = null;
                        adShowing=false;
                         loading = false;

                        System.out.println(adError.getErrorMessage());

                        if (debugToast)  Toast.makeText(currentActivity, adError.getErrorMessage(), Toast.LENGTH_LONG).show();

                        // For these error codes the placement is marked spent for the day and the
                        // cascade rerun, as in the Google branch; any other error just ends the
                        // attempt.
                        if (adError.getErrorCode()==1001 ||adError.getErrorCode()==1002 || adError.getErrorCode()==1011 ||adError.getErrorCode()==1012 ||adError.getErrorCode()==1203)
                        {
                            SharedPreferences preferences = currentActivity.getSharedPreferences("inflatablesultan", Application.MODE_PRIVATE);

                            SharedPreferences.Editor editor = preferences.edit();

                            String cDate = new java.sql.Date(System.currentTimeMillis()).toString();

                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                            if (cDate == null) {
                                cDate = sdf.format(new java.util.Date());
                            }


                            String thoseCountName = "those" + cDate.replace("-", "") + ferries.placementSuffix;

                            editor.putLong(thoseCountName, 9999); // mark placement as exhausted for today

                            editor.apply();

                            preloadAd(currentActivity, firstKey, firstConfig, secondKey, secondConfig, thirdKey, thirdConfig,ferries.showOnLoad);
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed

                        loading = false;
                        // Unlike the Google branch, no loaded flag is set; isAdReady asks
                        // facebookAd.isAdLoaded() instead.
                        if (ferries.showOnLoad)
                        {


                            if (isBlocked(currentActivity, ferries.placementSuffix, currentConfig.third, currentConfig.count, currentConfig.fourth)==false)
                            {
                                showAdByType(currentActivity, currentConfig.mode, ferries.placementSuffix);
                            }

                        }




                    }

                    // Counts the click as the Google branch does, then drops the ad so isAdReady
                    // reports false afterwards.
                    @Override
                    public void onAdClicked(Ad ad) {

                        // save values

                        SharedPreferences sharedPrefs = currentActivity.getSharedPreferences("inflatablesultan", Application.MODE_PRIVATE);
                        SharedPreferences.Editor editor  = sharedPrefs.edit();

                        String cDate = new java.sql.Date(System.currentTimeMillis()).toString();

                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        if (cDate==null) cDate = sdf.format(new java.util.Date());


                        String bundleCountName = "bundle"+cDate.replace("-" ,"") + placementId;

                        long iCount =   sharedPrefs.getLong(bundleCountName, 0L);


                        editor.putLong(bundleCountName, (iCount+1));

                        // per device

                        String dName = "bundle" + cDate.replace("-", "") + sharedPrefs.getString("devil",emptyDefault);

                        long iCount2 =   sharedPrefs.getLong(dName, 0L);

                        editor.putLong(dName, (iCount2+1));





                        editor.apply();

                        facebookAd = null;
                        adShowing=false;

                    }
                    @Override
                    public void onLoggingImpression(Ad ad) {
                        adShowing=false;

                    }
                };
                // The listener is attached through the load config, so all of the callbacks above
                // belong to this one load.
                facebookAd.loadAd(facebookAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
            }
            else if (adType.equals(unityKey)) {


                // The unit id must be "gameId#placementId": "g1#p1" gives game "g1" and placement
                // "p1". Any other number of parts, such as "a#b#c", ends the load without a
                // request.
                String[] parts =   adUnitId.split("#");

                unityGameId = "";
                unityPlacementId = "";

                if (parts.length==2)// game id#placement id
                {
                    unityGameId = parts[0];
                    unityPlacementId = parts[1];

                    // unity callbacks

                    unityShowListener = new IUnityAdsShowListener() {
                        @Override
                        public void onUnityAdsShowFailure(String placementId2, UnityAds.UnityAdsShowError error, String message) {
                            adShowing=false;
                        }

                        // The show start also counts as spent for readiness, so the next showAd
                        // call loads again.
                        @Override
                        public void onUnityAdsShowStart(String placementId2) {
                            // Called when the ad starts showing. A shown ad is spent, so
                            // isAdReady returns false and the next showAd call loads a fresh one.
                            adShowing=false;
                            unityLoaded = false;
                        }

                        @Override
                        public void onUnityAdsShowClick(String placementId2) {
                            // Clicks count against placementId, the placement last shown, as in
                            // the other networks.
                            adShowing=false;

                            // increment full click count

                            SharedPreferences sharedPrefs = currentActivity.getSharedPreferences("inflatablesultan", Application.MODE_PRIVATE);
                            SharedPreferences.Editor editor  = sharedPrefs.edit();

                            String cDate = new java.sql.Date(System.currentTimeMillis()).toString();

                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                            if (cDate==null) cDate = sdf.format(new java.util.Date());


                            String bundleCountName = "bundle"+cDate.replace("-" ,"") + placementId;

                            long iCount =   sharedPrefs.getLong(bundleCountName, 0L);


                            editor.putLong(bundleCountName, (iCount+1));

                            // per device

                            String dName = "bundle" + cDate.replace("-", "") + sharedPrefs.getString("devil",emptyDefault);

                            long iCount2 =   sharedPrefs.getLong(dName, 0L);

                            editor.putLong(dName, (iCount2+1));





                            editor.apply();

                        }

                        @Override
                        public void onUnityAdsShowComplete(String placementId2, UnityAds.UnityAdsShowCompletionState state) {
                            adShowing=false;
                        }
                    };


                    IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
                        @Override
                        public void onUnityAdsAdLoaded(String placementId) {

                            // unityLoaded is what isAdReady reports for Unity.
                            unityLoaded = true;
                            loading = false;

                            if (showOnLoad) {
                                // showAdByType increments the daily view counters.
                                if (isBlocked(currentActivity, ferries.placementSuffix, currentConfig.third, currentConfig.count, currentConfig.fourth)==false)
                                {

                                    showAdByType(currentActivity, currentConfig.mode, ferries.placementSuffix);
                                }

                            }
                        }

                        @Override
                        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                            // Unlike Google and Facebook, a Unity load failure marks nothing and
                            // does not rerun the cascade.
                            loading = false;
                            Log.e("UnityAdsExample", "Unity Ads failed to load ad for " + placementId + " with error: [" + error + "] " + message);
                        }
                    };


                    // Initialize the SDK with a listener
                    IUnityAdsInitializationListener initializationListener = new IUnityAdsInitializationListener() {
                        // The load is requested only after the SDK reports that initialization
                        // succeeded.
                        @Override
                        public void onInitializationComplete() {
                            // Initialization is successful, now you can load an ad
                            UnityAds.load(unityPlacementId, loadListener);
                        }

                        @Override
                        public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
                            // A failed initialization ends the load so later requests are not
                            // dropped.
                            loading=false;              }
                    };

                    // Initialize the SDK
                    UnityAds.initialize(appActivity, unityGameId, false, initializationListener);
                }
                else loading = false;



            }
            else {
                // The mode matched no network key, so no request is made and the guard is
                // released.
                loading = false;
                if (debugToast)
                    Toast.makeText(appContext, prefs.getString("dimensions",emptyDefault), Toast.LENGTH_LONG).show();
            }
        }
        catch (Exception ex) {
            // Any exception while setting up a load releases the guard, so the next request can
            // try again.
            loading = false;
            String message = ex.getMessage();
            System.out.println(message);
            Log.e("stylish", message + errorSuffix);
             if (debugToast)
                Toast.makeText(appContext, message, Toast.LENGTH_LONG).show();
        }


    }




    /**
     * Builds the default config from preference strings, stores it as JSON in "coolers", and
     * stores baseValue as its version in "amos". Long.parseLong throws if "nautical", "jayanta",
     * "memorable" or "jaigupta" is missing or not a number.
     */
    private  static  void saveLocalConfig (Activity activity)
    {
        // default config saved locally
        SharedPreferences preferences = activity.getSharedPreferences("inflatablesultan", Application.MODE_PRIVATE);



        tags prefs = new tags();

        prefs.wagon = preferences.getString("fake",emptyDefault);
        prefs.journeys36 = preferences.getString("santosh36","");
        prefs.dyson = Long.parseLong(preferences.getString("nautical",emptyDefault));
        prefs.journeys31 = preferences.getString("santosh31","");
        prefs.journeys14 = preferences.getString("santosh14","");
        prefs.andreas = preferences.getString("mighty",emptyDefault);
        prefs.journeys32 = preferences.getString("santosh32","");
        prefs.allergic = preferences.getString("mauritius",emptyDefault);
        prefs.journeys11 = preferences.getString("santosh11","");
        prefs.journeys12 = preferences.getString("santosh12","");
        prefs.pistons = 0L;

        prefs.journeys13 = preferences.getString("santosh13","");
        prefs.journeys15 = preferences.getString("santosh15","");
        prefs.garlic = Long.parseLong(preferences.getString("jayanta",emptyDefault));
        prefs.serv = preferences.getString("ship",emptyDefault);
        prefs.journeys35 = preferences.getString("santosh35","");
        prefs.journeys25 = preferences.getString("santosh25","");
        prefs.journeys33 = preferences.getString("santosh33","");
        prefs.journeys22 = preferences.getString("santosh22","");
        prefs.journeys34 = preferences.getString("santosh34","");
        prefs.ramchandra = Long.parseLong(preferences.getString("memorable",emptyDefault));
        prefs.journeys24 = preferences.getString("santosh24","");
        prefs.journeys16 = preferences.getString("santosh16","");
        prefs.journeys26 = preferences.getString("santosh26","");
        prefs.journeys23 = preferences.getString("santosh23","");
        prefs.journeys21 = preferences.getString("santosh21","");
        prefs.returned = Long.parseLong(preferences.getString("jaigupta",emptyDefault));


        Gson gson = new Gson();

        String json = gson.toJson(prefs);

        SharedPreferences.Editor editor  = preferences.edit();

        // Storing baseValue as the version makes a remote config with a greater tsunami value
        // replace this default.
        editor.putLong("amos",baseValue);

        editor.putString("coolers",json);

        editor.apply();

    }


    /**
     * True only when the last loadAd used this same network and unit id and that load has
     * finished. The checks run in order, and the first one that fails returns false. Exceptions
     * are logged and give false.
     */
    private static boolean isAdReady(Activity act,String type,String key)
    {
        boolean ready = false;
        currentActivity = act;


        if (adType == null) return false; // no ad it seems
        if (adType.equals(type)==false) return false;
        if (adUnitId.equals(key)==false) return false;
        if (appActivity == null) return false;
        if (act == null) return false;
        try {
             // Zero means loadAd has not run since initialize reset the count, so nothing can be
             // ready.
             if (sessionCount == 0) return false;

             // For Google, ready means the load succeeded and the ad has not been shown yet;
             // onAdShowedFullScreenContent nulls it.
             if (type.equals(googleKey)) {
                if (googleAd == null) return false;
                else
                {
                    ready = googleLoaded;
                }
            } else
            if (type.equals(facebookKey)) {
                if (facebookAd == null) return false;
                else
                    ready = facebookAd.isAdLoaded();
            } else    if (type.equals(unityKey)) {
                // For Unity the show listener exists only after a valid "#"-split unit id, and
                // unityLoaded is set by the load callback and cleared when a show starts.
                if (unityShowListener == null) return false;
                else
                {
                    ready = unityLoaded;
                }
            } else
                ready = false;
        }
        catch (Exception ex) {
            String message = ex.getMessage();
            Log.e("stylish", message + errorSuffix);
            if (debugToast)
                Toast.makeText(toastContext, message, Toast.LENGTH_LONG).show();
        }

        return ready;

    }



}
