/*
 * Shows a list of Daily items as rows inflated from R.layout.item, each with the item's title, a
 * download button and a listen button. Both buttons cast the row's context to MainActivity2 and
 * pass it the item's video link and title, so the rows must sit inside that activity.
 */
package com.beldatra.kgs;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import com.talmeren.sar.Daily;
import com.talmeren.sar.MainActivity2;
import com.talmeren.sar.R;

import net.qiujuer.genius.widget.GeniusButton;
import net.qiujuer.genius.widget.GeniusTextView;

public class MusicListAdapter2 extends BaseAdapter {
    private Activity activity;
    /**
     * Created on the first getView call and kept for every later row.
     */
    private LayoutInflater inflater;
    private List<Daily> songs;

    public MusicListAdapter2(Activity activity, List<Daily> songs) {
        this.activity = activity;
        this.songs = songs;
    }



    @Override
    public int getCount() {
        return songs.size();
    }

    @Override
    public Object getItem(int location) {
        return songs.get(location);
    }

    @Override
    public long getItemId(int position) {
        // The row's position is also its id, so an id points to a different item once the list
        // changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (inflater == null){
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }

        if (convertView == null){
            // A recycled row skips inflation and keeps its views; the listeners below are set
            // again on every call so they act on the current item.
            convertView = inflater.inflate(R.layout.item, null);
        }

        // The item is captured as a final local so both click listeners act on the item of this
        // row, not of an earlier one that used the same view.
        final Daily m =  songs.get(position);
        GeniusTextView title = (GeniusTextView) convertView.findViewById(R.id.title);

        GeniusButton downloadbtn = (GeniusButton) convertView.findViewById(R.id.downbtn);
        GeniusButton lisbtn = (GeniusButton) convertView.findViewById(R.id.lisbtn);
        downloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only for the row at position 1, showIn runs on the activity before the download
                // starts; every row then downloads.
                if (position == 1) {
                    MainActivity2 mainActivity2 = (MainActivity2) view.getContext();
                    mainActivity2.showIn();
                }
                MainActivity2 mainActivity2 = (MainActivity2) view.getContext();
               mainActivity2.downloadFromUrl(m.getVideoLink(), m.getTitle());
            }
        });
        lisbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity2 mainActivity2 = (MainActivity2) view.getContext();
                mainActivity2.listenFromUrl(m.getVideoLink(), m.getTitle());
            }
        });
        title.setText(m.getTitle());
        return  convertView;
    }


}
