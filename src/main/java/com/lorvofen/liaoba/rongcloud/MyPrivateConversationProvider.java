/*
 * Registers the SDK's private conversation provider under the "private" tag with portraitPosition
 * 2, otherwise unchanged.
 */
package com.lorvofen.liaoba.rongcloud;

import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.widget.provider.PrivateConversationProvider;

@ConversationProviderTag(conversationType = "private", portraitPosition = 2)
public class MyPrivateConversationProvider extends PrivateConversationProvider {
}
