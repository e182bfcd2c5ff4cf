// Stand-in for the RongCloud IMLib (not the real library): conversation types.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        PRIVATE
    }
}
