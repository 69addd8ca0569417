/*
 * Drives the player screen under Robolectric with a shadowed MediaPlayer whose every source lasts
 * ten seconds. Setup stores a stream in Daily's static fields before building Main2Activity. Each
 * test then either advances the main looper's clock to move playback, or clicks the static play
 * and download views, and reads the result back through shadows and reflection.
 */
package com.talmeren.sar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.widget.EditText;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private ActivityController<Main2Activity> screen;
    private Main2Activity player;

    @Before
    public void openPlayer() {
        // The host's part: the stream's duration, MediaPl's background work run in place, a device's
        // player state rules, and the progress dialog's spinner inflated once through the sandbox,
        // as appcompat's resources look its class up through the JVM's own class loader.
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        resources.getDrawable(resources.getIdentifier("progress_medium_material", "drawable", "android"), null);
        // A duration of 10000 ms with no preparation delay, so playback can begin as soon as the
        // activity is set up.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) ->
                shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        Daily.StreamUrl = "https://example.com/music/song.mp3";
        Daily.StreamName = "Benim Şarkım";
        screen = Robolectric.buildActivity(Main2Activity.class).setup();
        player = screen.get();
        // Runs what the activity posted while starting, so each test begins from the state after
        // that work.
        ShadowLooper.idleMainLooper();
    }

    private int art() {
        // Returns the drawable resource the shared play/pause button's background was made from:
        // pause while playing, play otherwise.
        return shadowOf(Main2Activity.buttonPlayPause.getBackground()).getCreatedFromResId();
    }

    @Test
    public void playsShowsProgressTogglesAndStopsOnBack() {
        assertEquals(R.drawable.pause, art());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // Five of the ten seconds have passed, so the bar reads 50, which is half the track.
        assertEquals(50, Main2Activity.seekBarProgress.getProgress());

        Main2Activity.buttonPlayPause.performClick();
        assertEquals(R.drawable.play, art());

        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    @Test
    public void endOfTrackShowsPlayArtAndToast() {
        // Eleven seconds runs past the 10000 ms track, so the completion handling has run.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        assertEquals(R.drawable.play, art());
        assertEquals(player.getString(R.string.ended), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rotationReleasesTheOldPlayer() {
        MediaPlayer old = ReflectionHelpers.getField(player, "mediaPlayer");
        // Destroys and rebuilds the activity as a rotation would, and the old player must then be
        // in END, that is released.
        screen.recreate();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(old).getState());
    }

    @Test
    public void restoredWithoutItsStreamOpensIdle() {
        // Null, as when the static fields are lost; the new player stays IDLE with no source set.
        Daily.StreamUrl = null;
        Main2Activity restored = Robolectric.setupActivity(Main2Activity.class);
        MediaPlayer idle = ReflectionHelpers.getField(restored, "mediaPlayer");
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(idle).getState());
    }

    private String download(String typed) {
        Main2Activity.download.performClick();
        EditText name = ReflectionHelpers.getField(player.mMaterialDialog, "mMessageContentView");
        name.setText(typed);
        player.mMaterialDialog.getPositiveButton().performClick();
        DownloadManager downloads = (DownloadManager) player.getSystemService(DownloadActivity.DOWNLOAD_SERVICE);
        int count = shadowOf(downloads).getRequestCount();
        // Requests pile up across calls, so the last one, at count - 1, is the one this call
        // queued.
        return shadowOf(shadowOf(downloads).getRequest(count - 1)).getDestination().getPath();
    }

    @Test
    public void renameQueuesTitleWithDashesOrTheTypedName() {
        // Whitespace alone falls back to the title with its space turned into a dash, while a
        // typed name keeps its space.
        assertTrue(download("  ").endsWith("/Music/musicworld/Benim-Şarkım.mp3"));
        assertTrue(download("yeni ad").endsWith("/Music/musicworld/yeni ad.mp3"));
    }
}
