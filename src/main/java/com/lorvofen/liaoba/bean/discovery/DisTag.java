/*
 * Carries one tag's id, label and avatar image.
 */
package com.lorvofen.liaoba.bean.discovery;

public class DisTag {

    private String id;
    private String big_tag;
    private String big_avatar;

    public String getId() {
        return id;
    }

    public String getBig_tag() {
        return big_tag;
    }

    /**
     * An absent avatar comes back as "", so callers can skip a null check.
     */
    public String getBig_avatar() {
        return big_avatar==null ? "":big_avatar;
    }
}
