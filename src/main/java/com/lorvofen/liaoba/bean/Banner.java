package com.lorvofen.liaoba.bean;

/**
 * A home banner: the image and the page opened on a tap ("" opens nothing).
 */
public class Banner {
    private String image;
    private String url;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }
}
