/*
 * Tests the launcher screen player end to end: its gallery and preview, and its share,
 * set-wallpaper and save actions. Setup launches the app, keeps the gallery and preview views in
 * fields and waits for the first preview bitmap, because images load asynchronously. Most tests
 * first select the second thumbnail, then act on it and check what reached the share chooser, the
 * WallpaperManager shadow, the Downloads file or the preferences. Set and save both end by
 * starting ratannabha.
 */
package com.hd.lighthousewallpaper.lighthouse.see.skay.image.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;

import com.karumi.dexter.DexterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
// Native graphics measure the dialog's words with a real font.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayerTest {

    /**
     * Order matters: the denied results passed to Dexter line up with these two entries.
     */
    private static final String[] STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private Activity activity;
    private Gallery gallery;
    private ImageView preview;

    @Before
    public void launch() throws Exception {
        activity = Launch.launcher().get();
        gallery = activity.findViewById(R.id.milap);
        preview = activity.findViewById(R.id.mahanidhi);
        // Launch.await idles the main looper and sleeps between checks, for up to 500 rounds,
        // until the preview holds a bitmap.
        Launch.await(() -> preview.getDrawable() instanceof BitmapDrawable);
    }

    /**
     * The current bitmap is captured first so the wait ends only once a different bitmap object
     * replaces it.
     */
    private void selectSecond() throws InterruptedException {
        Bitmap first = ((BitmapDrawable) preview.getDrawable()).getBitmap();
        gallery.setSelection(1);
        Launch.await(() -> ((BitmapDrawable) preview.getDrawable()).getBitmap() != first);
    }

    /**
     * The full image's name comes from the "routine" array and its resource type from the
     * "grilled" setting, looked up in this package.
     */
    private Bitmap fullImage(int index) {
        String name = activity.getResources().getStringArray(R.array.routine)[index];
        int id = activity.getResources().getIdentifier(name, Launch.setting("grilled"), activity.getPackageName());
        return BitmapFactory.decodeResource(activity.getResources(), id);
    }

    /**
     * Only the size and the top-left pixel are compared: images that differ elsewhere but match
     * there count as the same.
     */
    private static boolean sameImage(Bitmap expected, Bitmap actual) {
        return actual != null && expected.getWidth() == actual.getWidth()
                && expected.getHeight() == actual.getHeight()
                && expected.getPixel(0, 0) == actual.getPixel(0, 0);
    }

    @Test
    public void launcherOpensGalleryWithPreview() {
        assertTrue(activity instanceof player);
        assertEquals(activity.getResources().getStringArray(R.array.medals).length,
                gallery.getAdapter().getCount());
        assertTrue(sameImage(fullImage(0), ((BitmapDrawable) preview.getDrawable()).getBitmap()));
    }

    @Test
    public void selectingAThumbnailPreviewsItsFullImage() throws Exception {
        selectSecond();
        Bitmap shown = ((BitmapDrawable) preview.getDrawable()).getBitmap();
        assertTrue(sameImage(fullImage(1), shown));
        // This proves the selection changed something: the two images differ at the pixel that
        // sameImage checks.
        assertTrue(fullImage(0).getPixel(0, 0) != shown.getPixel(0, 0));
    }

    @Test
    public void shareSendsTheSelectedImageAsJpegThroughTheChooser() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        selectSecond();
        // The test expects the image insert to yield id 1 and registers a stream for that URI, so
        // the JPEG the app writes is captured in memory.
        Uri expected = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        shadowOf(activity.getContentResolver()).registerOutputStream(expected, written);

        activity.findViewById(R.id.instruct).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(expected, send.getParcelableExtra(Intent.EXTRA_STREAM));
        Bitmap sent = BitmapFactory.decodeByteArray(written.toByteArray(), 0, written.size());
        // Matching widths show that the full image was written, not the thumbnail.
        assertEquals(fullImage(1).getWidth(), sent.getWidth());
    }

    @Test
    public void shareWithPermissionsDeniedSharesNothing() throws Exception {
        // No permission has been granted, so the click goes to Dexter instead of sharing.
        activity.findViewById(R.id.instruct).performClick();

        // Dexter's request activity is started from the application, so it is read from the
        // application's shadow.
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), request.getComponent().getClassName());
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, request).setup().get();
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // The request code is taken from Dexter's own last request, so the denial reaches the
        // pending check.
        dexter.onRequestPermissionsResult(
                shadowOf(dexter).getLastRequestedPermission().requestCode, STORAGE, denied);
        Launch.await(dexter::isFinishing);

        // Every started intent is drained, and none of them may be a chooser.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertTrue(!Intent.ACTION_CHOOSER.equals(started.getAction()));
        }
    }

    /**
     * Idling after the click lays the dialog out, so each choice's width can be checked against
     * the width its label needs; a button narrower than text plus padding fails as cut.
     */
    private void setWallpaper(int button) throws Exception {
        selectSecond();
        activity.findViewById(R.id.vomiting).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : new int[] {R.id.marcos, R.id.chandrodaya, R.id.trim}) {
            Button choice = dialog.findViewById(id);
            float word = choice.getPaint().measureText(choice.getText().toString());
            assertTrue(choice.getText() + " is cut", choice.getWidth()
                    >= word + choice.getTotalPaddingLeft() + choice.getTotalPaddingRight());
        }
        dialog.findViewById(button).performClick();
        // Any choice, cancel included, must close the dialog.
        assertTrue(!dialog.isShowing());
    }

    /** Sets the selected wallpaper with a dialog button, checks the follow-up, gives the result. */
    private ShadowWallpaperManager setAndFollowUp(int button) throws Exception {
        // The counters "divorced" and "cartoons" must each rise by exactly one per set, so their
        // earlier values are read first.
        long divorcedBefore = Launch.prefs().getLong("divorced", 0);
        long cartoonsBefore = Launch.prefs().getLong("cartoons", 0);
        setWallpaper(button);
        assertEquals(divorcedBefore + 1, Launch.prefs().getLong("divorced", 0));
        assertEquals(cartoonsBefore + 1, Launch.prefs().getLong("cartoons", 0));
        // A set must copy the "leds" value into "squares".
        assertEquals(Launch.setting("leds"), Launch.setting("squares"));
        assertEquals(ratannabha.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        return shadowOf(WallpaperManager.getInstance(activity));
    }

    @Test
    public void lockSetsOnlyTheLockScreen() throws Exception {
        ShadowWallpaperManager wallpapers = setAndFollowUp(R.id.chandrodaya);
        assertTrue(sameImage(fullImage(1), wallpapers.getBitmap(WallpaperManager.FLAG_LOCK)));
        // With only the lock flag set, no system bitmap may be stored.
        assertNull(wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void homeAndLockSetsBothScreens() throws Exception {
        ShadowWallpaperManager wallpapers = setAndFollowUp(R.id.trim);
        assertTrue(sameImage(fullImage(1), wallpapers.getBitmap(WallpaperManager.FLAG_LOCK)));
        assertTrue(sameImage(fullImage(1), wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM)));
    }

    @Test
    public void cancelSetsNothing() throws Exception {
        // The "contexts" button sets neither screen and starts no follow-up activity.
        setWallpaper(R.id.contexts);
        WallpaperManager wallpapers = WallpaperManager.getInstance(activity);
        assertNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK));
        assertNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void saveReplacesTheNamedJpegInDownloadsAndOpensTheFollowUpScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        selectSecond();
        // The saved name joins "reps" with its spaces removed, "misses", the second routine name
        // and "pier".
        String name = Launch.setting("reps").replace(" ", "") + Launch.setting("misses")
                + activity.getResources().getStringArray(R.array.routine)[1] + Launch.setting("pier");
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The directory is created so the older file can be written before the click.
        downloads.mkdirs();
        File saved = new File(downloads, name);
        // A non-image file already under that name proves the save replaces it.
        try (FileOutputStream old = new FileOutputStream(saved)) {
            old.write("an older file".getBytes());
        }

        activity.findViewById(R.id.reasoning).performClick();

        byte[] jpeg = Files.readAllBytes(saved.toPath());
        // A JPEG file begins with the bytes 0xFF 0xD8.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        assertNotNull(BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length));
        // After a save, "squares" holds the "groceries" setting plus the file name.
        assertEquals(Launch.setting("groceries") + name, Launch.setting("squares"));
        assertEquals(ratannabha.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
