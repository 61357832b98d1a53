package com.hd.lighthousewallpaper.lighthouse.see.skay.image.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    @Test
    public void launcherOpensGalleryWithPreview() throws Exception {
        Activity activity = Launch.launcher().get();
        assertTrue(activity instanceof player);

        Gallery gallery = activity.findViewById(R.id.milap);
        assertEquals(activity.getResources().getStringArray(R.array.medals).length,
                gallery.getAdapter().getCount());
        ImageView preview = activity.findViewById(R.id.mahanidhi);
        Launch.await(() -> preview.getDrawable() instanceof BitmapDrawable);
    }
}
