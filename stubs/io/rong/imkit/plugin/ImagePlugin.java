// Stand-in for the RongCloud IMKit (not the real library): the image plugin (does nothing here).
package io.rong.imkit.plugin;

public class ImagePlugin implements IPluginModule {
}
