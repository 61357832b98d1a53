/*
 * Tests the ad chooser behind ferries.showAd, with each placement's shows counted through
 * ferries.getViewCount. Each pairing is a comma-separated line; the tests rely on its third field
 * as the skip, the fourth as the frequency cap, the fifth as the interval, the sixth as a further
 * numeric limit, the seventh as the ad type and the eighth as the unit. Placement names and config
 * come from the app's preferences through Launch.setting. Counts persist across launches within a
 * test, so each test compares against a count read just before it acts.
 */
package com.hd.lighthousewallpaper.lighthouse.see.skay.image.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Gallery;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** Player's three placements, in the order of its pairings with santosh11..13. */
    private static final String[] PLACEMENTS = {"concluding", "benefited", "infant"};

    /**
     * The key names a setting whose value is the placement, so "concluding" gives the first
     * pairing's view count.
     */
    private static long views(Activity activity, String key) {
        return ferries.getViewCount(activity, Launch.setting(key));
    }

    @Test
    public void galleryViewsShowTheFirstPairingUnderItsCapForEachAdType() throws Exception {
        // Each pass launches a fresh home screen, and the counter written at its end pushes the
        // next pass to the following pairing.
        for (int pairing = 0; pairing < 3; pairing++) {
            Activity home = Launch.launcher().get();
            String placement = PLACEMENTS[pairing];
            long placementViews = views(home, placement);
            long deviceViews = views(home, "devil");
            Gallery gallery = home.findViewById(R.id.milap);

            // Repeated views of the first gallery item drive the adapter; any show lands later on
            // the main looper, hence the wait that follows.
            for (int i = 0; i < 33; i++) {
                gallery.getAdapter().getView(0, null, gallery);
            }
            Launch.await(() -> views(home, placement) > placementViews);

            // The "devil" count rising by exactly one shows that all these views together produced
            // a single show.
            assertEquals(deviceViews + 1, views(home, "devil"));
            // The next pairing is tried once this one is over its daily view cap.
            Launch.prefs().edit().putLong("those" + Launch.today() + Launch.setting(placement), 1000).commit();
        }
    }

    /** Requests an ad as player does, with firstLine as the first pairing's config. */
    private static boolean request(Activity activity, String firstLine) {
        // The bundled "coolers" JSON supplies the second and third pairings, so only the first
        // line varies between calls.
        tags config = new Gson().fromJson(Launch.setting("coolers"), tags.class);
        boolean started = ferries.showAd(activity, Launch.setting("concluding"), firstLine, Launch.setting("benefited"),
                config.journeys12, Launch.setting("infant"), config.journeys13);
        // Idling runs the posted load and show callbacks, so the count read next already includes
        // this request.
        shadowOf(Looper.getMainLooper()).idle();
        return started;
    }

    /**
     * The list holds the cumulative count after each request; a flat run means no show.
     */
    private static List<Long> showsOverSixRequests(Activity home, String firstLine) throws Exception {
        List<Long> views = new ArrayList<>();
        for (int request = 0; request < 6; request++) {
            request(home, firstLine);
            views.add(views(home, "concluding"));
        }
        return views;
    }

    @Test
    public void requestsShowOnlyPastTheSkipOnTheIntervalAndUnderTheFrequencyCap() throws Exception {
        Activity home = Launch.launcher().get();
        // The google unit is the label that comfort parses from the bundled "santosh11" line, so
        // the request can actually load.
        String unit = new comfort(Launch.setting("santosh11")).label;

        // skip 2, interval 3: requests 3 and 6 show.
        assertEquals(Arrays.asList(0L, 0L, 1L, 1L, 1L, 2L),
                showsOverSixRequests(home, "1000,1000,2,1000,3,0,google," + unit));
        // A frequency cap of 1 is never above the session's random value (1 or more).
        assertEquals(Arrays.asList(2L, 2L, 2L, 2L, 2L, 2L),
                showsOverSixRequests(home, "1000,1000,0,1,1,0,google," + unit));
    }

    @Test
    public void aLineWithANonNumericCapIntervalOrLimitPassesToTheNextPairing() throws Exception {
        Activity home = Launch.launcher().get();
        // Each line breaks one numeric field: the cap, the interval, or an empty sixth field; the
        // third pairing is empty.
        for (String line : new String[] {"1000,1000,0,x,1,0,google,unit", "1000,1000,0,1000,x,0,google,unit",
                "1000,1000,0,1000,1,,google,unit"}) {
            long views = views(home, "benefited");
            ferries.showAd(home, Launch.setting("concluding"), line, Launch.setting("benefited"),
                    "1000,1000,0,1000,1,0,google,next-unit", Launch.setting("infant"), "");
            shadowOf(Looper.getMainLooper()).idle();
            // A rejected first line must fall through, so the second placement gains exactly one
            // view.
            assertEquals(line, views + 1, views(home, "benefited"));
        }
    }

    @Test
    public void aLoadThatCannotStartLeavesTheNextOneFree() throws Exception {
        Activity home = Launch.launcher().get();
        String google = "1000,1000,0,1000,1,0,google," + new comfort(Launch.setting("santosh11")).label;
        // Neither load can start: type "none", or the "economics" type with a unit that has no
        // '#'-separated game part.
        for (String type : new String[] {"none,unit", Launch.setting("economics") + ",noGameId"}) {
            request(home, "1000,1000,0,1000,1,0," + type);
            long views = views(home, "concluding");
            request(home, google);
            // A failed start must not block the next request, so the google line that follows
            // shows once.
            assertEquals(type, views + 1, views(home, "concluding"));
        }
    }

    @Test
    public void aGoogleAdThatFailsToShowLetsTheNextOneShow() throws Exception {
        Activity home = Launch.launcher().get();
        String google = "1000,1000,0,1000,1,0,google," + new comfort(Launch.setting("santosh11")).label;
        // The activity is built from home and then finished, so the ad that loads for it has no
        // screen to show on.
        Activity left = Robolectric.buildActivity(ratannabha.class, new Intent(home, ratannabha.class)).setup().get();
        // The user has left the screen by the time the ad arrives, so its show fails.
        left.finish();
        request(left, google);

        long views = views(home, "concluding");
        // The failed show must leave no lingering state, so a request from the live home screen
        // still adds one view.
        request(home, google);
        assertEquals(views + 1, views(home, "concluding"));
    }

    @Test
    public void aUnityAdShownOnLoadCountsOneViewAndIsNotShownAgain() throws Exception {
        Activity home = Launch.launcher().get();
        // Interval 2: the first request shows, the second does not.
        String unity = "1000,1000,0,1000,2,0," + Launch.setting("economics") + ",game#unit";
        long views = views(home, "concluding");
        assertTrue(request(home, unity));
        assertEquals(views + 1, views(home, "concluding"));
        // The shown ad is spent, so the second request starts a load instead of being refused
        // on the interval as a ready ad.
        assertTrue(request(home, unity));
    }
}
