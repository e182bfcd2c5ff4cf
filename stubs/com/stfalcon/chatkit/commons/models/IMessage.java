// Stand-in for ChatKit (com.stfalcon.chatkit): a message shown in MessagesList; not the real library.
package com.stfalcon.chatkit.commons.models;

import java.util.Date;

public interface IMessage {
    String getId();

    String getText();

    IUser getUser();

    Date getCreatedAt();
}
