/*
 * Fills the list from two parallel string arrays and sets up the interstitial for the rows to use.
 * onCreate pairs entry i of titles with entry i of links into a Daily, so links needs at least as
 * many entries as titles. A row's listen action goes through listenFromUrl, and its download
 * action goes through the inherited rename dialog.
 */
package com.talmeren.sar;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import com.beldatra.kgs.MusicListAdapter2;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The launcher: one row per song of res/values/songs.xml, shown through MusicListAdapter2.
 */
public class MainActivity2 extends DownloadActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        String[] titles = getResources().getStringArray(R.array.titles);
        String[] links = getResources().getStringArray(R.array.links);
        List<Daily> songs = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            Daily song = new Daily();
            song.setTitle(titles[i]);
            song.setVideoLink(links[i]);
            songs.add(song);
        }
        ((ListView) findViewById(R.id.list)).setAdapter(new MusicListAdapter2(this, songs));
        // The ad must exist before requestNewInterstitial runs, because that method calls loadAd
        // on it.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.inter));
        requestNewInterstitial();
    }

    public void showIn() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    public void listenFromUrl(String url, String title) {
        // The stream is handed over in static fields rather than intent extras, and Main2Activity
        // reads them when it starts.
        Daily.StreamUrl = url;
        Daily.StreamName = title;
        startActivity(new Intent(this, Main2Activity.class));
    }
}
