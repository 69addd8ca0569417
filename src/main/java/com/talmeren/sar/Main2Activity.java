/*
 * onCreate lays out the screen and calls initView, which creates the player and starts MediaPl to
 * set the source and prepare in the background. When preparation succeeds, onPostExecute records
 * the duration, starts playback and begins the progress chain, which needs
 * mediaFileLengthInMilliseconds set first. Touching the seek bar converts its percent back to
 * milliseconds, and buffering fills the secondary progress. Back and destroy both cancel the
 * pending progress runnable; back also stops and resets the player, and destroy releases it.
 */
package com.talmeren.sar;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import app.minimize.com.seek_bar_compat.SeekBarCompat;

import com.google.android.gms.ads.InterstitialAd;

import net.qiujuer.genius.widget.GeniusTextView;

/**
 * Player screen that streams Daily.StreamUrl under the title Daily.StreamName. It tracks progress on
 * a seek bar, offers a download, and shows an interstitial on completion or on back press. The
 * views and duration are static, so they hold whichever instance ran initView last.
 */
public class Main2Activity extends DownloadActivity implements View.OnClickListener, View.OnTouchListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnBufferingUpdateListener {
    BroadcastReceiver receiver;
    public static   GeniusTextView streamtitle;
    public static   SeekBarCompat seekBarProgress;
    private MediaPlayer mediaPlayer;
    /**
     * Zero until preparation succeeds; it divides the position in primarySeekBarProgressUpdater
     * and sets the scale for seeking in onTouch.
     */
    public static   int mediaFileLengthInMilliseconds;
    /**
     * Created on the main thread, so the progress runnables run there and may touch views.
     */
    private final Handler handler = new Handler();
    public static ImageView buttonPlayPause,download;
    ProgressDialog pDialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.player_layout);
        initView();
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.inter));
        requestNewInterstitial();
    }
    private void initView() {
        buttonPlayPause = (ImageView) findViewById(R.id.previous);
        download = (ImageView) findViewById(R.id.download);
        buttonPlayPause.setOnClickListener(this);

        streamtitle=(GeniusTextView)findViewById(R.id.title);
        seekBarProgress = (SeekBarCompat)findViewById(R.id.seekBar);
        // Both the playback position and the buffering percent are shown on this bar as 0 to 100
        // scale values.
        seekBarProgress.setMax(99);
        seekBarProgress.setOnTouchListener(this);

        streamtitle.setText(Daily.StreamName);

            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnCompletionListener(this);


            // prepare() blocks until the stream is ready, so the source is set and prepared in
            // MediaPl, off the main thread.
        // başlat
        new MediaPl().execute(Daily.StreamUrl);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadFromUrl(Daily.StreamUrl,Daily.StreamName);
            }
        });
    }
    private class MediaPl extends AsyncTask<String, Void, Boolean> {


        @Override
        protected Boolean doInBackground(String... params) {
            Boolean prepared;
            try {
                // Any failure, such as a null or unreachable StreamUrl, is caught below and
                // reported as false.
                Uri son=Uri.parse(params[0]);
                mediaPlayer.setDataSource(getApplicationContext(), son);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.prepare();

                prepared = true;
            } catch (Exception e) {
                e.printStackTrace();
                prepared = false;
            }



            return prepared;
        }

        @Override
        protected void onPreExecute() {
            // Not cancelable, so the user waits on the dialog until preparation ends either way.
            pDialog = new ProgressDialog(Main2Activity.this);
            pDialog.setMessage(getText(R.string.prepar));
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected void onProgressUpdate(Void... progress) {

        }

        @Override
        protected void onPostExecute(Boolean result) {

            if (pDialog != null) {
                pDialog.dismiss();
            }
            if (result) {
                // Right after preparation the player is not playing, so the start branch is the
                // one taken here.
                mediaFileLengthInMilliseconds = mediaPlayer.getDuration();
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();

                    buttonPlayPause.setBackgroundResource(R.drawable.pause);
                } else {
                    mediaPlayer.pause();
                    buttonPlayPause.setBackgroundResource(R.drawable.play);
                }
                primarySeekBarProgressUpdater();
            } else {
                // On failure nothing starts and the duration stays as it was.
                Log.d("as", "error");
            }
        }

    }

    /**
     * Redraws progress and reschedules itself every 1000 ms while playing. The chain ends once
     * playback pauses or completes. progressUpdate keeps the latest runnable so the back key can
     * cancel it.
     */
    private void primarySeekBarProgressUpdater() {

        // The float division keeps the fraction: 30000 ms into 120000 ms gives 0.25, shown as 25;
        // integer division would give 0.
        seekBarProgress.setProgress((int) (((float) mediaPlayer.getCurrentPosition() / mediaFileLengthInMilliseconds) * 100));

        if (mediaPlayer.isPlaying()) {
            progressUpdate = new Runnable() {
                public void run() {
                    primarySeekBarProgressUpdater();
                }
            };
            // Only the newest runnable is kept in progressUpdate; each one posts the next, so at
            // most one is pending.
            handler.postDelayed(progressUpdate, 1000);
        }
    }
    Runnable progressUpdate;

    public void onClick(View v) {
        if (v.getId() == R.id.previous) {
            // başlat
            try {
                // Exceptions from setting the source or preparing are printed and ignored, and the
                // play/pause toggle below still runs.
                mediaPlayer.setDataSource(Daily.StreamUrl);
                mediaPlayer.prepare();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mediaFileLengthInMilliseconds = mediaPlayer.getDuration();


            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
                buttonPlayPause.setBackgroundResource(R.drawable.pause);
            } else {
                mediaPlayer.pause();
                buttonPlayPause.setBackgroundResource(R.drawable.play);
            }

            primarySeekBarProgressUpdater();

        }

    }

    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.seekBar) {

            if (mediaPlayer.isPlaying()) {
                SeekBar sb = (SeekBar) v;
                // The length is divided by 100 first in integer math: 120000 ms at progress 25
                // gives 1200 times 25, or 30000 ms.
                int playPositionInMilliseconds = (mediaFileLengthInMilliseconds / 100) * sb.getProgress();
                mediaPlayer.seekTo(playPositionInMilliseconds);

            }
        }
        // Returning false leaves the touch to the seek bar, so its thumb still moves.
        return false;
    }

    public void onCompletion(MediaPlayer mp) {

        // Once playback ends isPlaying is false, so the progress chain stops on its next tick.
        buttonPlayPause.setBackgroundResource(R.drawable.play);
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        Toast.makeText(getApplicationContext(),getText(R.string.ended),Toast.LENGTH_SHORT).show();


    }

    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // The percent is how much of the stream has buffered.
        seekBarProgress.setSecondaryProgress(percent);

    }
    /**
     * Back is consumed here and super.onKeyDown is skipped for it, but the key is tracked so that
     * its release still reaches onBackPressed. Other keys go to the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mediaPlayer != null) {
                mediaPlayer.pause();
                mediaPlayer.stop();
                mediaPlayer.reset();
            }

            // Without this the pending runnable would keep calling the player after the screen
            // closes.
            handler.removeCallbacks(progressUpdate);
            finish();
            event.startTracking();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onBackPressed() {
            if (mediaPlayer != null) {
            mediaPlayer.pause();
            mediaPlayer.stop();
            mediaPlayer.reset();
        }
       

        handler.removeCallbacks(progressUpdate);
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        finish();
        // finish runs before the default handling, so the activity is already finishing when
        // super.onBackPressed runs.
        super.onBackPressed();

    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(progressUpdate);
        // Release frees the player's resources; it must come after the runnable is removed, since
        // that runnable reads the player.
        mediaPlayer.release();
        super.onDestroy();
    }
}
