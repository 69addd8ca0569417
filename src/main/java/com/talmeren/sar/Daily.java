/*
 * Holds one listed song: title, thumbnail URL, size, duration and link, each read and written
 * through its own getter and setter. Two static fields carry the stream URL and name for the
 * player screen, independent of any instance.
 */
package com.talmeren.sar;

import java.util.ArrayList;

public class Daily {



    private String title;
    private String thumbnailUrl;
    private String size;
    private String duration;
    private String videoLink;
    /**
     * Static, so one value is shared across the app; Main2Activity reads both fields when it
     * starts.
     */
    public static String StreamUrl=null;
    public static String StreamName=null;

    public Daily() {
    }




    /**
     * Only name, thumbnail URL, size and duration are stored; year, rating and genre are
     * discarded, and videoLink stays null until setVideoLink is called.
     */
    public Daily(String name, String thumbnailUrl, String dataSize, String duration,
                 int year, double rating, ArrayList<String> genre) {
        this.title = name;
        this.size = dataSize;
        this.duration = duration;
        this.thumbnailUrl = thumbnailUrl;

    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String name) {
        this.title = name;
    }


    public String getDataSize() {
        return size;
    }

    public void setDataSize(String size) {
        this.size = size;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }



    public String getVideoLink() {
        return videoLink;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }



}
