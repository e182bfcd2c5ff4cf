package com.lorvofen.liaoba.bean.chatRoom;

/**
 * A local room theme: the id set as the channel attribute, its name and its background drawable
 * (kept as text, read back with Integer.valueOf).
 */
public class RoomThemes {
    private String id;
    private String name;
    private String res_id;
    private boolean selected;

    public RoomThemes(String id, String name, int resId) {
        this.id = id;
        this.name = name;
        this.res_id = String.valueOf(resId);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRes_id() {
        return res_id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
