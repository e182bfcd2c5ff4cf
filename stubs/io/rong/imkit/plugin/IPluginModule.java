// Stand-in for the RongCloud IMKit (not the real library): an input-bar plugin.
package io.rong.imkit.plugin;

public interface IPluginModule {
}
