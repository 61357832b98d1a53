/*
 * Shows a scrolling strip of wallpaper thumbnails with a large preview of the selected image, and
 * lets the user share that image, save it to Downloads, or set it as a wallpaper. onCreate reads
 * settings from the "inflatablesultan" preferences and resolves two string arrays of resource
 * names into imageResIds and thumbResIds. It then wires the gallery and three buttons back to this
 * activity. Selecting a thumbnail starts an ImageLoadTask, which decodes the full image at the
 * same position off the UI thread and swaps it into previewView. The share, save and set paths all
 * index imageResIds with the gallery's selected position. After a successful set or save,
 * preference values are updated and ratannabha is started.
 */
package com.hd.lighthousewallpaper.lighthouse.see.skay.image.wallpapers;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements both listener interfaces itself, so gallery selection and the three button clicks all
 * arrive at methods of this activity.
 */
public class player extends AppCompatActivity
        implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * Full-size image IDs in the order of R.array.routine, keeping only names that resolved;
     * looked up by gallery position.
     */
    private ArrayList<Integer> imageResIds;
    /**
     * Thumbnail IDs in the order of R.array.medals; the adapter's getCount reads this size, so it
     * sets how many positions the gallery offers.
     */
    private ArrayList<Integer> thumbResIds;
    private Gallery gallery;
    private ImageView previewView;
    /**
     * Bitmap currently shown in previewView, kept so it can be recycled once the next decode
     * replaces it.
     */
    private Bitmap currentBitmap;
    /**
     * Pending preview decode; set to null after a result is displayed or when onDestroy cancels
     * it.
     */
    private ImageLoadTask loadTask;
    AppCompatActivity activity;
    /**
     * Filled from preferences in onCreate; every lookup falls back to defaultValue.
     */
    String benefitedValue,infantValue,concludingValue,micahValue, qualityDefault,defaultValue,serveValue,appName;
    String fileNamePrefix,resType,sanamValue;
    /**
     * viewCount counts adapter getView calls since the last ad or resume; jpegQuality is the 0–100
     * quality passed to Bitmap.compress.
     */
    int viewCount,jpegQuality;
    /**
     * resumeCount gates ad preloading in onResume; interstitialCount changes the getView threshold
     * once one ad has been shown.
     */
    long resumeCount,interstitialCount;
    /**
     * When true, onItemSelected cancels a pending decode but starts no new one.
     */
    boolean suppressLoad;
    /**
     * After each apply(), prefs is fetched again, so the following reads use the same preferences
     * object.
     */
    SharedPreferences prefs;SharedPreferences.Editor editor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        resumeCount = 0;
        interstitialCount = 0;
        ferries.loadSettings(this);
        ferries.initialize(this);
        ferries.start(this,false);
        prefs = getSharedPreferences("inflatablesultan", MODE_PRIVATE);
        editor = prefs.edit();
        defaultValue = "";
        // The "mbps" value is kept only as the fallback for "bedford" when jpegQuality is parsed.
        qualityDefault = prefs.getString("mbps",defaultValue);
        sanamValue = prefs.getString("sanam",defaultValue);
        benefitedValue = prefs.getString("benefited",defaultValue);
        resType = prefs.getString("grilled",defaultValue);
        infantValue = prefs.getString("infant",defaultValue);
        serveValue = prefs.getString("serve",defaultValue);
        micahValue = prefs.getString("micah",defaultValue);
        appName = prefs.getString("reps",defaultValue);
        // Spaces are stripped for use in saved file names, so "Sea Light" becomes "SeaLight".
        fileNamePrefix = appName.replace(" ", "");
        concludingValue = prefs.getString("concluding",defaultValue);
        viewCount = 0;
        // If the string read is not a decimal integer, parseInt throws NumberFormatException and
        // onCreate does not complete.
        jpegQuality = Integer.parseInt(prefs.getString("bedford",qualityDefault));
        editor = prefs.edit();
        editor.putString("pixar", sanamValue);
        // Adds one to "proving" on each onCreate, so a stored 4 becomes 5; a missing key counts
        // from 0 to 1.
        editor.putLong("proving", prefs.getLong("proving", 0)+1);
        editor.apply();
        prefs = getSharedPreferences("inflatablesultan", MODE_PRIVATE);
        // load array of image asset IDs
        String pkgName = getApplication().getPackageName();
        Resources res = getResources();
        imageResIds = new ArrayList<>(24);
        thumbResIds = new ArrayList<>(24);
        // The layout must be set before any findViewById call below, or those lookups would return
        // null.
        setContentView(R.layout.evidently);
        AdView mAdView = findViewById(R.id.walls);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Must run after resType is read, since it is the resource type passed to getIdentifier,
        // and before the adapter is attached, whose count depends on the lists.
        loadResourceIds(res, pkgName, R.array.routine, R.array.medals);
        gallery = findViewById(R.id.milap);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        // With fling callbacks off, selection is reported only when a fling settles, so positions
        // passed mid-fling do not each start a decode.
        gallery.setCallbackDuringFling(false);
        findViewById(R.id.instruct).setOnClickListener(this);
        findViewById(R.id.vomiting).setOnClickListener(this);
        findViewById(R.id.reasoning).setOnClickListener(this);
        previewView = findViewById(R.id.mahanidhi);
    }

    @Override
    public void onClick(View v) {
      switch (v.getId()) {
          case R.id.instruct:
              // The image is decoded here on the UI thread before any permission answer, and
              // captured as final so the listener below can share it.
              int position = gallery.getSelectedItemPosition();
              int imageResId = imageResIds.get(position);
              final Bitmap bitmap = BitmapFactory.decodeStream(activity.getResources().openRawResource(imageResId));
              Dexter.withContext(activity).withPermissions(
                      Manifest.permission.WRITE_EXTERNAL_STORAGE,
                      Manifest.permission.READ_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
                  @Override
                  public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                      // If any permission is denied, nothing is shared and no message is shown.
                      if (multiplePermissionsReport.areAllPermissionsGranted()){
                          shareBitmap(bitmap);
                      }
                  }
                  @Override
                  public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                       // Continues straight to the system prompt without showing a custom
                       // rationale.
                       permissionToken.continuePermissionRequest();
                  }
              }).check();
              break;
          case R.id.vomiting:
              // The flag-based WallpaperManager.setBitmap needs API 24, so newer devices get a
              // home/lock choice; older ones use Context.setWallpaper with the raw stream.
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                  showSaveDialog();
              }else{
                  int pos = gallery.getSelectedItemPosition();
                  try {
                      InputStream input = getResources().openRawResource(imageResIds.get(pos));
                      setWallpaper(input);
                      setResult(RESULT_OK);
                  } catch (IOException e) {
                      // On failure the break leaves the switch, so the counters below are not
                      // updated and ratannabha is not started.
                      Log.e("anthony", e.getMessage());
                      break;
                  }
                  // record the fact that the app has been applied
                  editor = prefs.edit();
                  // Same bookkeeping as setWallpaperTo: "divorced" and "cartoons" each gain one
                  // and "squares" receives the "leds" string.
                  editor.putLong("divorced", prefs.getLong("divorced", 0)+1);
                  String message = prefs.getString("leds",defaultValue);
                  editor.putLong("cartoons", prefs.getLong("cartoons", 0)+1);
                  editor.putString("squares", message);
                  editor.apply();
                  prefs = getSharedPreferences("inflatablesultan", MODE_PRIVATE);
                  startActivity(new Intent(this, ratannabha.class));
              }
              break;
          case R.id.reasoning:
              final int loc = gallery.getSelectedItemPosition();
              // The file name is fileNamePrefix + "misses" + the image title + "pier"; with prefix
              // "SeaLight", "_", title "Dawn" and ".jpg" it is "SeaLight_Dawn.jpg".
              String prefix  = prefs.getString("misses",defaultValue);
              //actual Image
              int actualimageId = imageResIds.get(loc);
              String postfix = prefs.getString("pier",defaultValue);
              final Bitmap bitmapImg = BitmapFactory.decodeStream(activity.getResources().openRawResource(actualimageId));
              // The title comes from the same array that supplied the image names, looked up at
              // the selected position.
              String titles[] = getResources().getStringArray(R.array.routine);
              String title = titles[loc];
              String  fileName = fileNamePrefix+prefix+title+postfix;
              // An empty subfolder makes saveBitmapToDownloads write directly into Downloads.
              String  subFolder = "";
              Dexter.withContext(activity).withPermissions(
                      Manifest.permission.WRITE_EXTERNAL_STORAGE,
                      Manifest.permission.READ_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
                  @Override
                  public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                      // The && short-circuits, so no file is written unless every permission was
                      // granted; a false return from the save skips the preference update and the
                      // next screen.
                      if (multiplePermissionsReport.areAllPermissionsGranted() && saveBitmapToDownloads(bitmapImg,fileName,subFolder)){
                          SharedPreferences standardPref = activity.getSharedPreferences("inflatablesultan", MODE_PRIVATE);
                          SharedPreferences.Editor standardEditor = standardPref.edit();
                          String message;
                          // "squares" receives the "groceries" string with the saved file name
                          // appended.
                          message = prefs.getString("groceries",defaultValue)+fileName;
                          standardEditor.putString("squares", message);
                          standardEditor.apply();

                          activity.startActivity(new Intent(activity,ratannabha.class));
                      }
                  }
                  @Override
                  public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                      permissionToken.continuePermissionRequest();
                  }
              }).check();
              break;
      }
    }

    private void showSaveDialog() {
        // A title-less, cancelable dialog offering three targets; each button sets the wallpaper
        // and then dismisses, and the image view only dismisses.
        final Dialog dialog = new Dialog(player.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.process);
        dialog.setCanceledOnTouchOutside(true);
        // A transparent window background lets only the layout's own drawing show around its
        // content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        // WRAP_CONTENT sizes the dialog to its layout instead of the default dialog width.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        ImageView cancel = dialog.findViewById(R.id.contexts);
        Button homeLock = dialog.findViewById(R.id.trim);
        Button lock = dialog.findViewById(R.id.chandrodaya);
        Button home = dialog.findViewById(R.id.marcos);
        home.setOnClickListener(view -> {
            // setWallpaperTo may already have started ratannabha before this dismiss runs.
            setWallpaperTo("home");
            dialog.dismiss();
        });
        cancel.setOnClickListener(view -> dialog.dismiss());
        lock.setOnClickListener(view -> {
            setWallpaperTo("lock");
            dialog.dismiss();
        });
        homeLock.setOnClickListener(view -> {
            setWallpaperTo("home_and_lock");
            dialog.dismiss();
        });
    }

    /**
     * Inserts a new image row into MediaStore, writes the bitmap into it as JPEG, then hands its
     * content Uri to the system share chooser.
     */
    private void  shareBitmap(final Bitmap bitmap){
        // share the image as a JPEG through the system chooser
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");
        ContentValues values = new ContentValues();

        values.put(MediaStore.Images.Media.TITLE, "title");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // Each share inserts another row titled "title" into the shared external image collection.
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try {
            OutputStream outstream = getContentResolver().openOutputStream(uri);
            bitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality, outstream);
            outstream.close();
        } catch (Exception e) {
            // Any exception while opening or writing the stream ends the share before the chooser
            // opens.
            System.err.println(e.toString());
            return;
        }
        share.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(share, "Share Image"));
    }

    // Helper for onCreate
    // Traverse the string arrays and convert each entry to the resource ID
    // of the image associated with it. Full images go to imageResIds and
    // thumbnails to thumbResIds; names that resolve to no resource are skipped.
    private void loadResourceIds(Resources res, String pkgName,
                                 int fullArrayId, int thumbArrayId) {

        String[] imageArray = res.getStringArray(fullArrayId);
        for(String imageName : imageArray) {
            // getIdentifier returns 0 for a name with no resource of type resType in this package.
            int resId = res.getIdentifier(imageName, resType, pkgName);
            if(0 != resId) {
                imageResIds.add(resId);
            }
        }

        // Thumbnails are resolved on their own, so the two lists differ in length if a name
        // resolves in one array but not the other.
        String[] thumbArray = res.getStringArray(thumbArrayId);
        for(String imageName : thumbArray) {
            int resId = res.getIdentifier(imageName, resType, pkgName);
            if(0 != resId) {
                thumbResIds.add(resId);
            }
        }
    }

    // adapter for the gallery view
    private class ImageAdapter extends BaseAdapter {

        /**
         * Inflates each thumbnail view from R.layout.dharmadas.
         */
        private LayoutInflater inflater;
        /**
         * The activity passed in is this same player instance, so activity.viewCount and the bare
         * viewCount below refer to one field.
         */
        player activity;
        ImageAdapter(player activity) {
            this.activity = activity;
            inflater = activity.getLayoutInflater();
        }

        public int getCount() {
            // Item count comes from thumbnails, not full images.
            return activity.thumbResIds.size();
        }

        public Object getItem(int position) {
            // Position doubles as item and id; there is no separate data model.
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView,
                            ViewGroup parent) {
                            // Every getView call counts, including rebinds of recycled views
                            // during scrolling.
                            viewCount++;
                            // The first ad comes on the 33rd call, since the count must exceed 32;
                            // after that each ad comes on the 26th call after the previous one.
                            if ((interstitialCount == 0 && activity.viewCount > 32) || (interstitialCount != 0 && activity.viewCount > 25)) {
                                SharedPreferences sharedPrefs = getSharedPreferences("inflatablesultan", MODE_PRIVATE);
                                Gson gson = new Gson();
                                // The "coolers" JSON is parsed into a tags object whose
                                // journeys11–13 fields are passed to ferries.showAd with the three
                                // preference strings.
                                String json = sharedPrefs.getString("coolers", "");
                                tags obj = gson.fromJson(json, tags.class);
                                // The counter is reset before the ad is shown, so the next
                                // threshold counts from zero.
                                activity.viewCount = 0;
                                ferries.showAd(player.this.activity, concludingValue, obj.journeys11, benefitedValue, obj.journeys12, infantValue, obj.journeys13);
                                interstitialCount += 1;
                            }
                            int imageId = activity.thumbResIds.get(position);
                            ImageView imageView = (ImageView) convertView;
                            // A recycled view is reused when supplied; otherwise one is inflated
                            // with attachToRoot false, since the Gallery attaches it.
                            if( null == imageView ) {
                                imageView = (ImageView)
                                        inflater.inflate(R.layout.dharmadas, parent, false);
                            }
                            imageView.setImageResource(imageId);
                            Drawable d = imageView.getDrawable();
                            if (null != d) {
                                  // Dithering smooths colour banding when the thumbnail is drawn.
                                  d.setDither(true);
                            }else {
                                String log = String.format("diaries", imageId, position);
                                Log.e("damien", log);
                            }
                            return imageView;
        }
    }

    // bridges a selection in the gallery view to a task that decodes the
    // corresponding image in order to set it as the preview image
    public void onItemSelected(AdapterView parent, View v, int position, long id) {
        // An unfinished decode for an earlier selection is cancelled so its image cannot replace
        // the newer one.
        if (null != loadTask && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancelDecode();
        }
        if (!suppressLoad) {
            // load and preview the selected wallpaper in an asynchronous task
            // so the UI thread is not blocked.
            loadTask = (ImageLoadTask) new ImageLoadTask(this).execute(position);
        }
    }

    public void onNothingSelected(AdapterView parent) {
        // nothing to do
    }

    /**
     * Each selection gets its own task with its own Options object, so cancelDecode stops only
     * this task's decode.
     */
    class ImageLoadTask extends AsyncTask<Integer, Void, Bitmap> {
        BitmapFactory.Options decodeOptions;
        player activity;

        ImageLoadTask(player activity) {
            this.activity = activity;
            decodeOptions = new BitmapFactory.Options();
            decodeOptions.inDither = false;
            // ARGB_8888 takes four bytes per pixel, so a 1080×1920 image needs 8,294,400 bytes.
            decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        // the mechanism for canceling a decode is specific to the BitmapFactory
        // Options object used to specify the decode parameters
        void cancelDecode() {
            // requestCancelDecode asks a decode in progress to stop early; cancel(true) marks the
            // task cancelled and interrupts its thread.
            decodeOptions.requestCancelDecode();
            super.cancel(true);
        }

        // decodes the selected full-size image off the UI thread
        protected Bitmap doInBackground(Integer... args) {
            // A task cancelled before it started skips the decode.
            if (isCancelled()) {
                return null;
            }
            Bitmap b = null;
            try {
                // The position is the same gallery index used elsewhere, so it reads the full
                // image matching the thumbnail.
                b = BitmapFactory.decodeResource(activity.getResources(),
                        imageResIds.get(args[0]), decodeOptions);
            }
            catch(OutOfMemoryError oom) {
                // we'll simply keep the previous preview image
            }
            // Null when decoding ran out of memory or was stopped, which onPostExecute treats as
            // no result.
            return b;
        }

        protected void onPostExecute(Bitmap b) {

            // A null result leaves the current preview unchanged.
            if (null == b) {
                return;
            }

            // mCancel is set by requestCancelDecode; a bitmap finished despite cancellation is
            // recycled and not shown.
            if (isCancelled() || decodeOptions.mCancel) {
                b.recycle();
                return;
            }
            // The old bitmap is recycled only once a replacement exists, and currentBitmap is then
            // pointed at the new one.
            if (null != currentBitmap) {
                currentBitmap.recycle();
            }

            previewView.setImageBitmap(b);
            currentBitmap = b;
            Drawable d = previewView.getDrawable();
            // Filtering and dithering smooth the full image when previewView scales it.
            d.setFilterBitmap(true);
            d.setDither(true);
            previewView.postInvalidate();
            // Clearing the field lets onItemSelected and onDestroy see that no decode is pending.
            loadTask = null;
        }
    }

    /**
     * Writes the bitmap as JPEG at jpegQuality into the public Downloads folder, or a subfolder of
     * it. A null, empty or whitespace-only subFolder means Downloads itself. An existing file of
     * the same name is replaced. Failures are logged and return false.
     */
    private boolean saveBitmapToDownloads(Bitmap bitmap, String fileName, String subFolder){
        String root = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        File myDir;
        if(subFolder == null || subFolder.equals("") || subFolder.trim().equals(""))
            myDir = new File(root);
        else{
            // For example, subFolder "Walls" gives a path ending in "/Walls" under the Downloads
            // directory.
            root += "/" + subFolder;
            myDir = new File(root);
        }
        try {
            // mkdirs creates any missing parent folders; if it fails, the FileOutputStream below
            // throws and the method returns false.
            if(!myDir.exists())
                myDir.mkdirs();
        }
        catch(Exception e){
            e.printStackTrace();
        }
        try {
            File file = new File(myDir, fileName);
            // The old file is deleted first so the new JPEG replaces it.
            if (file.exists())
                file.delete();
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality, fos);
            // Flushed and closed only after compress returns; an exception in any step returns
            // false.
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first onResume directly follows onCreate, so the preload runs only on later returns,
        // such as coming back from ratannabha or the share chooser.
        resumeCount += 1;
        // Resetting here restarts the getView ad threshold after each return.
        viewCount = 0;
        if(resumeCount > 1){
            SharedPreferences prefs2 = getSharedPreferences("inflatablesultan", MODE_PRIVATE);
            Gson gson2 = new Gson();
            String json2 = prefs2.getString("coolers", "");
            tags obj2 = gson2.fromJson(json2, tags.class);
            ferries.preloadAd(activity, concludingValue, obj2.journeys11, benefitedValue, obj2.journeys12, infantValue, obj2.journeys13, false);
        }
    }

    /**
     * value must be "lock", "home" or "home_and_lock"; any other string decodes the image but sets
     * nothing.
     */
    private void setWallpaperTo(String value) {
        WallpaperManager wpm = WallpaperManager.getInstance(this);
        int pos = gallery.getSelectedItemPosition();
        InputStream input = getResources().openRawResource(imageResIds.get(pos));
        // The full image is decoded on the UI thread and the stream is closed before setBitmap
        // runs.
        Bitmap wallpaper = BitmapFactory.decodeStream(input);
        try {
            input.close();
            switch (value){
            case "lock":
                // null crop hint uses the whole bitmap, false means not backed up, and FLAG_LOCK
                // applies only the lock screen.
                wpm.setBitmap(wallpaper, null, false, WallpaperManager.FLAG_LOCK);
                // record the fact that the app has been applied
                editor = prefs.edit();
                editor.putString("squares", prefs.getString("leds",defaultValue));
                editor.putLong("divorced", prefs.getLong("divorced", 0)+1);
                editor.putLong("cartoons", prefs.getLong("cartoons", 0)+1);
                editor.apply();
                prefs = getSharedPreferences("inflatablesultan", MODE_PRIVATE);
                startActivity(new Intent(this, ratannabha.class));
                break;

            case "home":
                // FLAG_SYSTEM applies only the home screen.
                wpm.setBitmap(wallpaper, null, false, WallpaperManager.FLAG_SYSTEM);
                editor = prefs.edit();
                editor.putString("squares", prefs.getString("leds",defaultValue));
                editor.putLong("divorced", prefs.getLong("divorced", 0)+1);
                editor.putLong("cartoons", prefs.getLong("cartoons", 0)+1);
                editor.apply();
                prefs = getSharedPreferences("inflatablesultan", MODE_PRIVATE);
                startActivity(new Intent(this, ratannabha.class));
                break;

            case "home_and_lock":
                wpm.setBitmap(wallpaper, null, false, WallpaperManager.FLAG_SYSTEM);
                // Two separate calls give the home and lock screens the same image independently.
                wpm.setBitmap(wallpaper, null, false, WallpaperManager.FLAG_LOCK);
                // record the fact that the app has been applied
                editor = prefs.edit();
                editor.putLong("divorced", prefs.getLong("divorced", 0)+1);
                editor.putLong("cartoons", prefs.getLong("cartoons", 0)+1);
                editor.putString("squares", prefs.getString("leds",defaultValue));
                editor.apply();
                prefs = getSharedPreferences("inflatablesultan", MODE_PRIVATE);
                startActivity(new Intent(this, ratannabha.class));
                break;
           }
        }catch(IOException e){
            // An IOException from closing or setting appears as a toast; the bookkeeping and the
            // next activity are skipped because they follow setBitmap in the try.
            Toast toast = Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A decode still pending is cancelled so its result is not delivered to this finished
        // activity.
        if ((loadTask != null) && (loadTask.getStatus() != AsyncTask.Status.FINISHED)) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }
}
