/*
 * A read-only message with an int type, a target_id and an extension string, and it has no
 * setters.
 */
package com.lorvofen.liaoba.bean;

public class PushReceiverMessage {

    private int type;
    private String target_id;
    private String extension;

    public int getType() {
        return type;
    }

    public String getTarget_id() {
        return target_id;
    }

    public String getExtension() {
        return extension;
    }
}
