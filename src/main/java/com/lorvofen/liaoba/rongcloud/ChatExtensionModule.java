/*
 * Extension module whose plugin set is only ImagePlugin, whatever the conversation type.
 */
package com.lorvofen.liaoba.rongcloud;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class ChatExtensionModule extends DefaultExtensionModule {

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        // Each call builds a fresh list holding a new ImagePlugin.
        List<IPluginModule> pluginModules= new ArrayList<IPluginModule>();
        IPluginModule imagePlugin = new ImagePlugin();
        pluginModules.add(imagePlugin);
        return pluginModules;
    }
}
