/*
 * Tests the sync between the app's config and a Firebase Realtime Database node whose path joins
 * the "swinging" and "serials" settings. One test checks that a launch uploads the bundled config
 * when the node is empty; the other checks that a remote amartya whose "tsunami" is above the
 * local "amos" value replaces the stored config. The node is cleared after each test, so the two
 * tests do not share remote data.
 */
package com.hd.lighthousewallpaper.lighthouse.see.skay.image.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    private static DatabaseReference remote() {
        return FirebaseDatabase.getInstance().getReference(Launch.setting("swinging") + Launch.setting("serials"));
    }

    @After
    public void clearRemote() {
        remote().setValue(null);
    }

    @Test
    public void aLaunchUploadsTheBundledConfigWhenTheRemoteHasNone() throws Exception {
        // The node is cleared after this first launch, so the second launch meets an empty remote.
        Launch.launcher();
        clearRemote();
        Launch.launcher();
        AtomicReference<amartya> stored = new AtomicReference<>();
        remote().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // The node is read once and mapped into amartya; the wait below polls until it
                // arrives.
                stored.set(snapshot.getValue(amartya.class));
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        Launch.await(() -> stored.get() != null);

        // The uploaded version must equal the "mbps" setting, and its config must carry the
        // bundled "santosh11" line and "jayanta" value.
        assertEquals(Long.parseLong(Launch.setting("mbps")), stored.get().tsunami);
        assertEquals(Launch.setting("santosh11"), stored.get().prefer.journeys11);
        assertEquals(Long.parseLong(Launch.setting("jayanta")), stored.get().prefer.garlic);
    }

    @Test
    public void aNewerRemoteConfigReplacesTheLocalOne() throws Exception {
        Launch.launcher();
        Gson gson = new Gson();
        amartya newer = new amartya();
        // One above the stored version, so the app treats the remote config as newer.
        newer.tsunami = Launch.prefs().getLong("amos", 0) + 1;
        newer.prefer = gson.fromJson(Launch.setting("coolers"), tags.class);
        newer.prefer.garlic = 42;
        remote().setValue(newer);

        Launch.launcher();
        // Idling delivers the remote value to the app's listener before the preferences are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(newer.tsunami, Launch.prefs().getLong("amos", 0));
        assertEquals(42, gson.fromJson(Launch.setting("coolers"), tags.class).garlic);
    }
}
