// Stand-in for ChatKit (com.stfalcon.chatkit): marks messages with non-text content; not the real library.
package com.stfalcon.chatkit.commons.models;

public interface MessageContentType extends IMessage {
    /** A message showing an image; a null url means it has none. */
    interface Image extends IMessage {
        String getImageUrl();
    }
}
