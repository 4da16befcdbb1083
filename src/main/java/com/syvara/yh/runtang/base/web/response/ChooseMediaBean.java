/*
 * Holds the options for a media pick request: how many items (count), which media kind (mediaType)
 * and a list of source-type strings. The accessors only store and return values, so count defaults
 * to 0 and the other fields default to null.
 */
package com.syvara.yh.runtang.base.web.response;

import java.util.ArrayList;

public class ChooseMediaBean {

    private int count;
    private String mediaType;
    private ArrayList<String> sourceType;

    public void setCount(int count) {
        this.count = count;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setSourceType(ArrayList<String> sourceType) {
        this.sourceType = sourceType;
    }

    public int getCount() {
        return count;
    }

    public String getMediaType() {
        return mediaType;
    }

    public ArrayList<String> getSourceType() {
        return sourceType;
    }
}
