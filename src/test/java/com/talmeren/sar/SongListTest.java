/*
 * Opens the launcher and follows its second row through both of its buttons. Listening must store
 * that row's link and title in Daily and start Main2Activity. Downloading with an untouched name
 * must queue exactly one request for that link.
 */
package com.talmeren.sar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SongListTest {

    @Test
    public void rowsListenAndDownloadTheirSongs() {
        MainActivity2 activity = Robolectric.setupActivity(MainActivity2.class);
        ListView list = (ListView) activity.findViewById(R.id.list);
        String[] titles = activity.getResources().getStringArray(R.array.titles);
        String[] links = activity.getResources().getStringArray(R.array.links);
        // The assertion needs every row laid out at once, one row per title.
        assertEquals(titles.length, list.getChildCount());
        View row = list.getChildAt(1);
        assertEquals(titles[1], ((TextView) row.findViewById(R.id.title)).getText().toString());

        row.findViewById(R.id.lisbtn).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), started.getComponent().getClassName());
        assertEquals(links[1], Daily.StreamUrl);
        assertEquals(titles[1], Daily.StreamName);

        row.findViewById(R.id.downbtn).performClick();
        // The name field is left empty, so the fallback name is used and the single request goes
        // to the row's link.
        activity.mMaterialDialog.getPositiveButton().performClick();
        DownloadManager downloads = (DownloadManager) activity.getSystemService(DownloadActivity.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(links[1], shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }
}
