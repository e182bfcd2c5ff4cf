package com.lorvofen.liaoba.bean;

/**
 * A gift of the catalogue. fist gifts are the finger-guessing stakes and cannot be given;
 * big_effect gifts play a full-screen effect.
 */
public class Gift {
    private String id;
    private String name;
    private String thumb;
    private String price;
    private boolean fist;
    private boolean big_effect;
    private boolean active;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getName() {
        return name;
    }

    public String getThumb() {
        return thumb;
    }

    public String getPrice() {
        return price;
    }

    /**
     * The price as a number; an empty or unreadable price counts as 0.
     */
    public double getDoublePrice() {
        try {
            return Double.parseDouble(price);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    public boolean isFist() {
        return fist;
    }

    public boolean isBig_effect() {
        return big_effect;
    }

    public boolean isActive() {
        return active;
    }
}
