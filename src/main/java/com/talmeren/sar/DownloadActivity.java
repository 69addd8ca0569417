/*
 * Runs the shared download flow: downloadFromUrl shows a rename dialog whose edit field is hinted
 * with the suggested name, and its download button passes the url and the chosen name to
 * downloadManager, which queues the file with the system DownloadManager. requestNewInterstitial
 * loads an ad into mInterstitialAd, which must be assigned before that call. mMaterialDialog is
 * kept in a field so both button listeners can dismiss it.
 */
package com.talmeren.sar;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import me.drakeet.materialdialog.MaterialDialog;

/**
 * The interstitial and the rename-and-download dialog that both screens share.
 */
public class DownloadActivity extends AppCompatActivity {
    private DownloadManager dmm;
    /**
     * Each call to downloadManager overwrites this, so only the latest queued download's id is
     * held.
     */
    private long downloadId;
    InterstitialAd mInterstitialAd;
    MaterialDialog mMaterialDialog;

    protected void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("40311343406467FF76AF33280117D7D1")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    public void downloadFromUrl(final String url, final String Name) {
        Log.d("gelen",Name);
        final EditText contentView = new EditText(this);
        contentView.setHint(Name);
        mMaterialDialog = new MaterialDialog(this)
                .setTitle(getText(R.string.renamehead))
                .setContentView(contentView)
                .setPositiveButton(getText(R.string.download).toString(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A field holding only spaces counts as blank, so for a suggested name "My
                        // Song" the file is named "My-Song"; typed text is used unchanged, spaces
                        // included.
                        if(contentView.getText().toString().isEmpty()||
                                contentView.getText().toString().trim().equals("")){
                            downloadManager(url,Name.replace(" ","-"));
                            mMaterialDialog.dismiss();
                        }
                        else {
                            mMaterialDialog.dismiss();
                            downloadManager(url, contentView.getText().toString());
                        }
                    }
                })
                .setNegativeButton(getText(R.string.cancel).toString(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        mMaterialDialog.dismiss();

                    }
                });
        mMaterialDialog.show();


    }

    /**
     * Queues the file as name + ".mp3" under musicworld in the public Music directory and returns
     * at once. The download id is kept in downloadId.
     */
    public void downloadManager(String Url,String name) {
        Toast.makeText(this, getText(R.string.Downloading),Toast.LENGTH_SHORT).show();
        // Only the log shows the dashed form; the request below uses name as passed.
        Log.d("formated name",name.replace(" ","-"));
        File direct = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_MUSIC);
        // Creates the Music directory if it is absent; the returned flag is not checked.
        direct.mkdirs();
        dmm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(Url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // For name "My-Song" the target is Music/musicworld/My-Song.mp3.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_MUSIC, "musicworld/" + name+".mp3");
        // Lets the media scanner index the finished file.
        request.allowScanningByMediaScanner();
        downloadId = dmm.enqueue(request);

    }
}
