/*
 * Tests the screen meth, opened from the launched home activity. Its first entry opens through a
 * store app when one is registered and its last entry opens a web page, and its back control
 * finishes it. Setup stores the opened screen in a field that each test clicks on.
 */
package com.hd.lighthousewallpaper.lighthouse.see.skay.image.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MethTest {

    private Activity screen;

    @Before
    public void openFromTheApp() throws Exception {
        Activity home = Launch.launcher().get();
        // The screen is built with an intent from home, as the app itself would open it.
        screen = Robolectric.buildActivity(meth.class, new Intent(home, meth.class)).setup().get();
    }

    @Test
    public void firstEntryOpensInTheStoreApp() throws Exception {
        ComponentName store = Launch.registerStoreApp();
        // The heading must read the "moscow" setting.
        assertEquals(Launch.setting("moscow"), ((TextView) screen.findViewById(R.id.goldstein)).getText().toString());
        // Opening the screen must have written the "argued" value into "pixar".
        assertEquals(Launch.setting("argued"), Launch.setting("pixar"));

        screen.findViewById(R.id.dhanraj).performClick();

        // With the store activity registered for the store scheme, the intent is resolved to that
        // component, and its URI is the "tamonash" prefix plus "triathlon".
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(store, opened.getComponent());
        assertEquals(Uri.parse(Launch.setting("tamonash") + Launch.setting("triathlon")), opened.getData());
    }

    @Test
    public void lastEntryOpensOnTheWebWithoutTheStoreApp() {
        screen.findViewById(R.id.shade).performClick();

        Intent opened = shadowOf(screen).getNextStartedActivity();
        // A null component leaves the VIEW intent implicit; its URI is "thomas" plus "aspects".
        assertNull(opened.getComponent());
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse(Launch.setting("thomas") + Launch.setting("aspects")), opened.getData());
    }

    @Test
    public void backCloses() {
        screen.findViewById(R.id.endorse).performClick();
        assertTrue(screen.isFinishing());
    }
}
