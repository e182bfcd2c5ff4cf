// Stand-in for the RongCloud IMLib (not the real library): a text message in a conversation.
package io.rong.imlib.model;

/**
 * Holds the text itself as a String, where the IMLib Message carries a MessageContent such as a
 * TextMessage.
 */
public class Message {
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final String senderUserId;
    private final String text;
    private final long sentTime = System.currentTimeMillis();

    public Message(Conversation.ConversationType conversationType, String targetId, String senderUserId, String text) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.senderUserId = senderUserId;
        this.text = text;
    }

    public Conversation.ConversationType getConversationType() { return conversationType; }
    public String getTargetId() { return targetId; }
    public String getSenderUserId() { return senderUserId; }
    public String getText() { return text; }
    public long getSentTime() { return sentTime; }
}
