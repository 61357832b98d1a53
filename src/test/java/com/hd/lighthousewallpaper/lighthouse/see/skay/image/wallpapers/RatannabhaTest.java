/*
 * Tests ratannabha, the screen that player opens after a set or save. Each opening raises
 * "set_or_save_count", and the action button's label and effect follow that count: a review for
 * the first opening, a link for the second and the more-apps list for the third. The preferences
 * persist across openings within a test, so tests open the screen one or two extra times to reach
 * the entry they need. Other tests cover the compare button's interstitial, its closing when the
 * placements' daily counters are full, and closing on resume.
 */
package com.hd.lighthousewallpaper.lighthouse.see.skay.image.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RatannabhaTest {

    private Activity home;

    @Before
    public void launchApp() throws Exception {
        home = Launch.launcher().get();
    }

    /** Opens the post-action screen as player does after a set or save. */
    private ActivityController<ratannabha> open() {
        // setup runs create, start and resume, so each call counts as one opening.
        return Robolectric.buildActivity(ratannabha.class, new Intent(home, ratannabha.class)).setup();
    }

    private static String action(Activity screen) {
        return ((TextView) screen.findViewById(R.id.overdose)).getText().toString();
    }

    private static Intent nextStarted(Activity screen) throws InterruptedException {
        // The start can come after background work, so the looper runs until an intent is pending.
        Launch.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void launchesRotateReviewLinkAndMoreApps() {
        Activity first = open().get();
        assertEquals(Launch.setting("might"), ((TextView) first.findViewById(R.id.panels)).getText().toString());
        assertEquals(Launch.setting("figs"), action(first));
        assertEquals(Launch.setting("rashmil"), action(open().get()));
        assertEquals(Launch.setting("nail"), action(open().get()));
        assertEquals(3, Launch.prefs().getLong("set_or_save_count", 0));
    }

    @Test
    public void adsOffForcesTheReviewAndHidesCompare() throws Exception {
        Gson gson = new Gson();
        tags config = gson.fromJson(Launch.setting("coolers"), tags.class);
        // With "garlic" at 0 in the stored config, the second opening still shows the first label
        // and compare is hidden.
        config.garlic = 0;
        Launch.prefs().edit().putString("coolers", gson.toJson(config)).commit();
        // A fresh launch is needed for the app to pick up the edited config.
        home = Launch.launcher().get();
        // This first opening is consumed, so the next one is the second.
        open();

        Activity second = open().get();
        assertEquals(Launch.setting("figs"), action(second));
        assertEquals(View.GONE, second.findViewById(R.id.compare).getVisibility());
    }

    @Test
    public void compareShowsAnInterstitialAndStays() throws Exception {
        Activity screen = open().get();
        String placement = Launch.setting("acdbentity");
        long views = ferries.getViewCount(screen, placement);

        screen.findViewById(R.id.compare).performClick();
        // The wait ends once ferries.googleAd is cleared, after the interstitial has been shown.
        Launch.await(() -> ferries.googleAd == null);

        assertEquals(views + 1, ferries.getViewCount(screen, placement));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void compareWithAdsExhaustedCloses() {
        for (String key : new String[] {"acdbentity", "perception", "terrorism"}) {
            // Each daily counter key is "those" + yyyyMMdd + the placement; at 1000, every
            // placement that compare uses is treated as full.
            Launch.prefs().edit().putLong("those" + Launch.today() + Launch.setting(key), 1000).commit();
        }
        Activity screen = open().get();
        screen.findViewById(R.id.compare).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void resumeClosesOnlyAfterLeavingTheApp() {
        ActivityController<ratannabha> left = open();
        // Setting "pixar" to "eliminate" makes the next resume finish the screen, while "serve"
        // keeps it open.
        Launch.prefs().edit().putString("pixar", Launch.setting("eliminate")).commit();
        left.pause().resume();
        assertTrue(left.get().isFinishing());

        ActivityController<ratannabha> stayed = open();
        Launch.prefs().edit().putString("pixar", Launch.setting("serve")).commit();
        stayed.pause().resume();
        assertFalse(stayed.get().isFinishing());
    }

    @Test
    public void rateRecordsTheReviewAndOpensTheStoreApp() throws Exception {
        Launch.registerStoreApp();
        Activity screen = open().get();
        screen.findViewById(R.id.detailing).performClick();

        Intent store = nextStarted(screen);
        assertEquals(Launch.setting("israel"), store.getComponent().getPackageName());
        assertEquals(Uri.parse(Launch.setting("tamonash") + screen.getPackageName()), store.getData());
        // A second idle lets any repeated launch happen, so a double start would be caught.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("the store opened twice", shadowOf(screen).getNextStartedActivity());
        // The review is recorded once in "ramblings", and the screen switches to a single "BACK"
        // button that closes it.
        assertEquals(1, Launch.prefs().getLong("ramblings", 0));
        Button back = screen.findViewById(R.id.compare);
        assertEquals("BACK", back.getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.detailing).getVisibility());
        back.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void rateWithoutTheStoreAppOpensTheWebPage() throws Exception {
        Activity screen = open().get();
        screen.findViewById(R.id.detailing).performClick();

        Intent store = nextStarted(screen);
        assertNull(store.getComponent());
        assertEquals(Uri.parse(Launch.setting("thomas") + screen.getPackageName()), store.getData());
    }

    @Test
    public void linkOpensTheDeveloperPageForAnIdOrAName() throws Exception {
        // The first opening is consumed, so this screen shows the link.
        open();
        Activity screen = open().get();
        screen.findViewById(R.id.detailing).performClick();
        Intent page = nextStarted(screen);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(Uri.parse(Launch.setting("mangesh") + Launch.setting("mauritius")), page.getData());
        // Following the link also sets "pixar" to "eliminate".
        assertEquals(Launch.setting("eliminate"), Launch.setting("pixar"));

        // Once "mauritius" holds "WallpaperStudio", the page prefix is "preventive" rather than
        // "mangesh".
        Launch.prefs().edit().putString("mauritius", "WallpaperStudio").commit();
        screen.findViewById(R.id.detailing).performClick();
        assertEquals(Uri.parse(Launch.setting("preventive") + "WallpaperStudio"), nextStarted(screen).getData());
    }

    @Test
    public void moreAppsOpensTheList() throws Exception {
        // Two openings are consumed, so the third shows more apps, which starts meth.
        open();
        open();
        Activity screen = open().get();
        screen.findViewById(R.id.detailing).performClick();
        assertEquals(meth.class.getName(), nextStarted(screen).getComponent().getClassName());
    }
}
