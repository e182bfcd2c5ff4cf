/*
 * Holds one system notice as parsed from JSON; title, content and creation time are returned as
 * stored, with no null handling.
 */
package com.lorvofen.liaoba.bean.news;

/**
 * A system notice. jump_url and image_url are "" when there is none.
 */
public class SystemMessage {
    private String title;
    private String content;
    private String createtime;
    private String jump_url;
    private String image_url;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    /**
     * Null becomes "", so a caller only has to test for emptiness.
     */
    public String getJump_url() {
        return jump_url == null ? "" : jump_url;
    }

    public String getImage_url() {
        return image_url == null ? "" : image_url;
    }
}
