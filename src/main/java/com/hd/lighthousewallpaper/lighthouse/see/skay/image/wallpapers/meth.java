/*
 * Shows a screen of texts and links read from the "inflatablesultan" preferences and opens those
 * links on tap. onCreate loads the URI prefixes and target package into fields, fills the text
 * views and wires the images so each click passes its own key's value to preface. preface joins a
 * prefix with that value and prefers an activity from the stored package, else sends a plain view
 * intent with the web URI. It relies on onCreate having loaded those fields first.
 */
package com.hd.lighthousewallpaper.lighthouse.see.skay.image.wallpapers;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

public class meth extends AppCompatActivity {

    /**
     * Value of "argued" captured once in onCreate; written to "pixar" both there and in onDestroy.
     */
    String savedValue;

    /**
     * Joined with a link value in preface to form the URI tried against the installed app.
     */
    String appUriPrefix;
    /**
     * Prefix of the fallback URI opened when no activity of appPackage handles the app URI.
     */
    String webUriPrefix;

    /**
     * Package an activity must belong to before preface targets it directly.
     */
    String appPackage;

    String empty = "";

    /**
     * Opened in onCreate; the click handlers and onDestroy read through it, so they need onCreate
     * to have run.
     */
    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myself);

        Button back = findViewById(R.id.endorse);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Every lookup falls back to the empty string, so a missing key
        // shows blank text instead of failing.
        prefs = getSharedPreferences("inflatablesultan", MODE_PRIVATE);

        savedValue = prefs.getString("argued", empty);

        appUriPrefix = prefs.getString("tamonash", empty);
        webUriPrefix = prefs.getString("thomas", empty);

        appPackage = prefs.getString("israel", empty);

        // Copies "argued" into "pixar". apply() updates memory at once and
        // writes to disk in the background.
        prefs.edit().putString("pixar", savedValue).apply();

        // The eight rows below repeat one pattern: a title from its own key, the shared
        // "woodstock" text, and an image whose tap opens that row's link. This first row also has
        // the "moscow" text.
        TextView kaamil = findViewById(R.id.kaamil);
        kaamil.setText(prefs.getString("egaiarasu", empty));

        TextView goldstein = findViewById(R.id.goldstein);
        goldstein.setText(prefs.getString("moscow", empty));

        TextView deepest = findViewById(R.id.deepest);
        deepest.setText(prefs.getString("woodstock", empty));

        ImageView dhanraj = findViewById(R.id.dhanraj);
        dhanraj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The key is read on each tap, not at creation, so a value stored after onCreate
                // is used by the next click.
                preface(meth.this, prefs.getString("triathlon", empty));
            }
        });

        TextView sponsors = findViewById(R.id.sponsors);
        sponsors.setText(prefs.getString("clearing", empty));

        TextView fundraiser = findViewById(R.id.fundraiser);
        fundraiser.setText(prefs.getString("woodstock", empty));

        ImageView overdrive = findViewById(R.id.overdrive);
        overdrive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                preface(meth.this, prefs.getString("mudvayne", empty));
            }
        });

        TextView siddharth = findViewById(R.id.siddharth);
        siddharth.setText(prefs.getString("rods", empty));

        TextView ohio = findViewById(R.id.ohio);
        ohio.setText(prefs.getString("woodstock", empty));

        ImageView consumer = findViewById(R.id.consumer);
        consumer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                preface(meth.this, prefs.getString("bridget", empty));
            }
        });

        TextView holes = findViewById(R.id.holes);
        holes.setText(prefs.getString("proton", empty));

        TextView buys = findViewById(R.id.buys);
        buys.setText(prefs.getString("woodstock", empty));

        ImageView lifetime = findViewById(R.id.lifetime);
        lifetime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                preface(meth.this, prefs.getString("higher", empty));
            }
        });

        TextView drums = findViewById(R.id.drums);
        drums.setText(prefs.getString("papa", empty));

        TextView hanumant = findViewById(R.id.hanumant);
        hanumant.setText(prefs.getString("woodstock", empty));

        ImageView bach = findViewById(R.id.bach);
        bach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                preface(meth.this, prefs.getString("proceed", empty));
            }
        });

        TextView survivor = findViewById(R.id.survivor);
        survivor.setText(prefs.getString("sport", empty));

        TextView pepsi = findViewById(R.id.pepsi);
        pepsi.setText(prefs.getString("woodstock", empty));

        ImageView petition = findViewById(R.id.petition);
        petition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                preface(meth.this, prefs.getString("deepinder", empty));
            }
        });

        TextView kaanan = findViewById(R.id.kaanan);
        kaanan.setText(prefs.getString("scenic", empty));

        TextView tickling = findViewById(R.id.tickling);
        tickling.setText(prefs.getString("woodstock", empty));

        ImageView dalton = findViewById(R.id.dalton);
        dalton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                preface(meth.this, prefs.getString("lonely", empty));
            }
        });


        TextView atiya = findViewById(R.id.atiya);
        atiya.setText(prefs.getString("rear", empty));

        TextView chasing = findViewById(R.id.chasing);
        chasing.setText(prefs.getString("woodstock", empty));

        ImageView shade = findViewById(R.id.shade);
        shade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                preface(meth.this, prefs.getString("aspects", empty));
            }
        });


        RelativeLayout polar = findViewById(R.id.polar);
        // Set in code, so this black background replaces any background the layout gives polar.
        polar.setBackgroundColor(Color.BLACK);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Takes a View so it fits a click-handler signature; does the same as the back button.
     */
    public void exits(View view)
    {
        finish();
    }

    // Opens the link in the configured app if installed, otherwise via the web URL.
    public void preface(Context c, String name)
    {
        // Plain concatenation: an empty name yields the bare prefixes, and empty prefixes leave
        // only the name.
        String appUrl = appUriPrefix + name;
        String webUrl = webUriPrefix + name;

        boolean appFound = false;

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl));
        PackageManager packageManager = c.getPackageManager();
        // Lists every activity able to handle the app URI; flags 0 adds no extra filtering.
        List<ResolveInfo> resolveInfoList =
                packageManager.queryIntentActivities(intent,0);

        for (ResolveInfo info : resolveInfoList) {
            // Only the first match from appPackage is launched; break stops the loop so one
            // activity starts.
            if(info.activityInfo.applicationInfo.packageName.equals(appPackage))
            {
                appFound = true;
                ComponentName comp = new ComponentName(info.activityInfo.applicationInfo.packageName, info.activityInfo.name);
                // NEW_TASK lets this start from any Context passed in; CLEAR_TOP removes
                // activities above the target if it already runs in that task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // setComponent makes the intent explicit, so no chooser appears even when other
                // apps match.
                intent.setComponent(comp);
                c.startActivity(intent);
                break;
            }
        }

        // Reached when no listed activity belongs to appPackage, including an empty list; the
        // system then picks a handler for the web URI.
        if(!appFound)
        {
            c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
        }

    }

    @Override
    protected void onDestroy() {

        // Rewrites "pixar" with the value captured at creation, replacing any change made to it
        // while the screen was open.
        prefs.edit().putString("pixar", savedValue).apply();

        super.onDestroy();
    }



}
