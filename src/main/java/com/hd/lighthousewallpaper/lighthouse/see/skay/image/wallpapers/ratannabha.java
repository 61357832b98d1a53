/*
 * Shows a rating prompt screen whose texts all come from the "inflatablesultan" preferences. Each
 * creation increments a stored launch count, and that count, the stored review count "ramblings"
 * and ferries state choose one action for the detailing button: open a URL, start meth, or ask for
 * a Play review. Ad ids parsed from the "coolers" JSON into tags are preloaded through ferries,
 * and the compare button shows the ad or closes the screen. The "pixar" preference is shared
 * state: onCreate and onDestroy write serve, the URL and review actions write eliminate, and a
 * later onResume finishes the screen when it matches a marker.
 */
package com.hd.lighthousewallpaper.lighthouse.see.skay.image.wallpapers;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.gson.Gson;

import java.util.List;
import java.util.Objects;

public class ratannabha extends AppCompatActivity {
    /**
     * Strings read from preferences in onCreate; argued, micah and eliminate are the marker values
     * onResume compares "pixar" against.
     */
    String perception, devil, argued, terrorism, acdbentity, micah, eliminate;
    /**
     * ramblings is how many times the review action was tapped, saveCount is this launch's number,
     * and resumeCount counts onResume calls since onCreate.
     */
    long ramblings,saveCount, resumeCount;
    /**
     * At most one of the first three flags drives the detailing button; reviewed turns the compare
     * button into a plain close.
     */
    boolean openMeth, openArrived, requestReview,reviewed = false;
    String serve;
    SharedPreferences prefs;
    Activity activity ;

    @Override
    protected void onDestroy() {
        // Puts "pixar" back to the serve value read in onCreate, undoing any marker written by a
        // button action.
        SharedPreferences.Editor editor = getSharedPreferences("inflatablesultan", MODE_PRIVATE).edit();
        editor.putString("pixar", serve);

        editor.apply();

        super.onDestroy();
    }


    /**
     * Builds a view intent from the "tamonash" prefix plus packageName and sends it explicitly to
     * the first resolving activity whose package equals the "israel" value; if none resolves, it
     * opens the "thomas" prefix plus packageName with no fixed component.
     */
    public void launchStore(Context c, String packageName) {
        boolean shouldLoadMarket = true;
        SharedPreferences settings = getSharedPreferences("inflatablesultan", Context.MODE_PRIVATE);

        String gpUrl = settings.getString("thomas", "");
        String gpPkgName = settings.getString("israel", "");
        String storeUriPrefix = settings.getString("tamonash", "");

        Uri referralUrl = Uri.parse(storeUriPrefix + packageName);
        Intent voteIntent = new Intent(Intent.ACTION_VIEW, referralUrl);

        final PackageManager pm = c.getPackageManager();
        final List<ResolveInfo> mApps = pm.queryIntentActivities(voteIntent, 0);
        for (ResolveInfo info : mApps) {
            // Handlers from other packages are skipped, and the break after startActivity means
            // only the first match is launched.
            if (!info.activityInfo.applicationInfo.packageName.equals(gpPkgName)) {
                continue;
            }

            ComponentName name = new ComponentName(info.activityInfo.applicationInfo.packageName, info.activityInfo.name);

            voteIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            voteIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            voteIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            voteIntent.setComponent(name);

            c.startActivity(voteIntent);
            shouldLoadMarket = false;
            break;
        }

        if (shouldLoadMarket) {
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(gpUrl + packageName));
            c.startActivity(goToMarket);
        }
    }
    /**
     * Uses the Play in-app review API: a successful request launches the review flow, and a failed
     * request shows the error text and falls back to launchStore.
     */
    private void requestReview(String packageName) {
        ReviewManager manager = ReviewManagerFactory.create(activity);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We can get the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
                flow.addOnCompleteListener(task1 -> {
                    // The flow has finished. The API does not indicate whether the user
                    // reviewed or not, or even whether the review dialog was shown. Thus, no
                    // matter the result, we continue our app flow.
                });
            } else {
                Toast.makeText(activity, Objects.requireNonNull(task.getException()).getMessage(), Toast.LENGTH_SHORT).show();
                launchStore(activity, packageName);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         activity = this ;
        // Reset so the onResume that directly follows onCreate is not treated as a return from
        // another screen.
        resumeCount = 0 ;
        prefs = getSharedPreferences("inflatablesultan", Context.MODE_PRIVATE);

        perception   = prefs.getString("perception", "") ;
        devil        = prefs.getString("devil", "") ;

        ramblings       = prefs.getLong("ramblings", 0) ;
        serve        = prefs.getString("serve", "") ;
        argued        = prefs.getString("argued", "") ;
        micah       = prefs.getString("micah", "") ;
        eliminate       = prefs.getString("eliminate", "") ;


        long setOrSaveCount = prefs.getLong("set_or_save_count", 0);
        acdbentity        = prefs.getString("acdbentity", "") ;
        terrorism        = prefs.getString("terrorism", "") ;
        // Example: a stored count of 4 gives saveCount 5, which is written back so the next launch
        // reads 5.
        saveCount = setOrSaveCount + 1;
        prefs.edit().putLong("set_or_save_count", saveCount).apply();




        // Seeds "pixar" with serve so that a return to this screen, before any button writes
        // eliminate, keeps it open.
        SharedPreferences.Editor editor = getSharedPreferences("inflatablesultan", MODE_PRIVATE).edit();
        editor.putString("pixar", serve);

        editor.apply();

        setContentView(R.layout.bldg);
        Button compare = findViewById(R.id.compare);
        RatingBar expect = findViewById(R.id.expect);
        // Hidden unless the review action is chosen further down.
        expect.setVisibility(View.GONE);
        TextView panels = findViewById(R.id.panels);
        panels.setText(prefs.getString("might", ""));
        TextView windy = findViewById(R.id.windy);
        windy.setText(prefs.getString("squares", ""));

        openMeth 		= false  ;
        openArrived 		= false  ;
        requestReview 		= false  ;


        // Pick the action of the detailing button by rotating on the launch count
        if (ferries.getViewCount(this, devil)< 4  && ramblings ==0){
            // Launches 1,2,3,4 give review, link, meth, review. Exactly one flag
            // is set.
            if (saveCount % 3 == 1 )requestReview  = true ;
            if (saveCount % 3 == 2 )openArrived  = true ;
            if (saveCount % 3 == 0)openMeth  = true ;
        } else{
            // Taken once the view count reaches 4 or a review was already tapped; the review
            // action is never picked here. Example: saveCount 5 is odd, so the link action is
            // used; 6 gives meth.
            if (saveCount % 2 ==1 ) openArrived        = true ;
            else openMeth = true ;
        }
        // With ads disabled and no review yet, the review action replaces whatever was picked and
        // the compare button is hidden.
        if (! ferries.adsEnabled && ramblings ==0){
            requestReview = true ;
            openMeth    = false ;
            openArrived     = false ;
            compare.setVisibility(View.GONE);
        }

        if (requestReview){
            expect.setVisibility(View.VISIBLE);
            // Example: saveCount 4 with the review action hides compare, while saveCount 1 keeps
            // it visible.
            if (saveCount > 3) {
                compare.setVisibility(View.GONE);
            }
        }



        TextView overdose  = findViewById(R.id.overdose);

        // Exactly one flag is true at this point, so only one of these three texts is applied.
        if (openArrived) overdose.setText(prefs.getString("rashmil", ""));
        if (openMeth) overdose.setText(prefs.getString("nail", ""));
        if (requestReview) overdose.setText(prefs.getString("figs", ""));

            Gson gson = new Gson();
            tags plans ;
            // Config JSON whose journeys21 to journeys23 fields are passed to ferries together
            // with acdbentity, perception and terrorism.
            plans = gson.fromJson(prefs.getString("coolers",""), tags.class);
             ferries.preloadAd(activity, acdbentity, plans.journeys21, perception, plans.journeys22, terrorism, plans.journeys23, false );



        Button studies = findViewById(R.id.studies);
        studies.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               // Closes the screen without showing an ad.
               activity.finish();
            }
        });

        compare.setText(prefs.getString("district", ""));
        compare.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Set after the review action, when this button has been relabelled "BACK".
                if (reviewed){
                    activity.finish();
                } else {
                    SharedPreferences prefs = getSharedPreferences("inflatablesultan", MODE_PRIVATE);
                    Gson gson = new Gson();
                    tags plans = gson.fromJson(prefs.getString("coolers",""), tags.class);
                   // Closes the screen only when ferries.showAd returns false.
                   if(! ferries.showAd(activity, acdbentity, plans.journeys21, perception, plans.journeys22, terrorism, plans.journeys23)){
                       activity.finish();
                   }
                }
            }
        });
        Button detailing = findViewById(R.id.detailing);
        detailing.setText(prefs.getString("views", ""));
        detailing.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Writing eliminate before leaving makes onResume close this screen when the user
                // comes back.
                if ( openArrived ){
                    SharedPreferences.Editor editor = getSharedPreferences("inflatablesultan", MODE_PRIVATE).edit();
                    editor.putString("pixar", eliminate);
                    editor.apply();
                    String where = prefs.getString("mauritius", "");
                    openUrl(where);

                }
                if (openMeth){
                   activity.startActivity(new Intent(activity, meth.class));
                }

                // Writes eliminate to "pixar" and raises "ramblings", so later launches take the
                // alternating branch instead of the review rotation.
                if (  requestReview ){
                    SharedPreferences.Editor editor = getSharedPreferences("inflatablesultan", MODE_PRIVATE).edit();
                    editor.putString("pixar", eliminate);
                    editor.apply();
                    editor = getSharedPreferences("inflatablesultan", MODE_PRIVATE).edit();
                    editor.putLong("ramblings", ramblings + 1);
                    editor.apply();
                    final String packageName = getPackageName();
                    // The in-app review call is used only from Lollipop upward; older devices go
                    // straight to the store.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                        requestReview(packageName);
                    } else {
                        launchStore(activity, packageName);
                    }
                    // Swaps the screen to a post-review state where only a back button remains,
                    // and reviewed makes that button close the screen.
                    compare.setVisibility(View.VISIBLE);
                    compare.setText("BACK");
                    compare.setBackgroundResource(R.drawable.keygen);
                    expect.setVisibility(View.GONE);
                    overdose.setVisibility(View.GONE);
                    detailing.setVisibility(View.GONE);
                    reviewed = true;
                }

            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeCount = resumeCount +1;
        // Example: the first onResume after creation gives resumeCount 1 and is ignored; returning
        // from the store or URL gives 2 and runs the marker check.
        if (resumeCount > 1){
            boolean outcome = false ;

            SharedPreferences prefs = getSharedPreferences("inflatablesultan", MODE_PRIVATE);
            String marker = prefs.getString("pixar", "");


            // If "pixar" still holds anything other than the three markers (normally serve), the
            // screen stays and calls ferries.preloadAd again. Otherwise it finishes.
            if (
            !  ( marker.equals(argued)  || marker.equals(micah) ||marker.equals(eliminate) ) ) {
                outcome = true;
            }


            if (outcome){

                Gson gson = new Gson();
               tags plans ;
                plans = gson.fromJson(prefs.getString("coolers",""), tags.class);
                // Preloads again with the same ids as onCreate, so an ad is ready for the compare
                // button.
                ferries.preloadAd(activity, acdbentity, plans.journeys21, perception, plans.journeys22, terrorism, plans.journeys23, false );
            }
            if (! outcome) finish();
        }

    }


    /**
     * A digits-only where is appended to the "mangesh" prefix and any other value to the
     * "preventive" prefix before being opened with a view intent.
     */
    private void openUrl(String where){
        SharedPreferences prefs = getSharedPreferences("inflatablesultan", MODE_PRIVATE);
        String url;
        if (TextUtils.isDigitsOnly(where)){
            url = prefs.getString("mangesh", "")+where;
        } else {
            url = prefs.getString("preventive", "")+where;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

}
