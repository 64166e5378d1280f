/*
 * Stand-in for the ADTextView library's entry (com.brioal.adtextviewlib): a front text, a back text
 * and the url that a click on the entry hands on.
 */
package com.brioal.adtextviewlib.entity;

public class AdEntity {

    private final String mFront;
    private final String mBack;
    private final String mUrl;

    public AdEntity(String front, String back, String url) {
        mFront = front;
        mBack = back;
        mUrl = url;
    }

    public String getFront() {
        return mFront;
    }

    public String getBack() {
        return mBack;
    }

    public String getUrl() {
        return mUrl;
    }
}
