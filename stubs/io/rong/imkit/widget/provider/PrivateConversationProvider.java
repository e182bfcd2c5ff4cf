// Stand-in for the RongCloud IMKit (not the real library): the provider for private conversations.
package io.rong.imkit.widget.provider;

public class PrivateConversationProvider {
}
