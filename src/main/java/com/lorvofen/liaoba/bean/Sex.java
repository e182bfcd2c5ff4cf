package com.lorvofen.liaoba.bean;

/**
 * A choice of the sex picker: the id sent to the server ("0" secret, "1", "2") and its label.
 */
public class Sex {
    private String id;
    private String name;

    public Sex(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }
}
