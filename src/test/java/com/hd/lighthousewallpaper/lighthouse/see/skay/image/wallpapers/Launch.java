package com.hd.lighthousewallpaper.lighthouse.see.skay.image.wallpapers;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

/** Test helper: starts the app the way the launcher does, and reads its settings. */
final class Launch {

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs() {
        return context().getSharedPreferences("inflatablesultan", Context.MODE_PRIVATE);
    }

    static String setting(String key) {
        return prefs().getString(key, "");
    }

    /** Today's part of the daily counter keys, as yyyyMMdd. */
    static String today() {
        return new java.sql.Date(System.currentTimeMillis()).toString().replace("-", "");
    }

    /** Registers an activity of the store app (the `israel` package) that views `tamonash` URIs. */
    static ComponentName registerStoreApp() throws Exception {
        ComponentName store = new ComponentName(setting("israel"), "Store");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme(Uri.parse(setting("tamonash")).getScheme());
        shadowOf(context().getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(context().getPackageManager()).addIntentFilterForActivity(store, filter);
        return store;
    }

    /** Runs the main looper until the condition holds, letting background tasks finish. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** Resolves the manifest's MAIN/LAUNCHER intent and starts the activity it names. */
    @SuppressWarnings("unchecked")
    static ActivityController<? extends Activity> launcher() throws ClassNotFoundException {
        Intent intent = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        assertNotNull("no launcher activity in the manifest", intent);
        Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }
}
