// Stand-in for the OpenInstall SDK (not the real library): channel and custom data ("" when absent).
package com.fm.openinstall.model;

public class AppData {
    private String channel = "";
    private String data = "";

    public String getChannel() { return channel; }
    public void setChannel(String channel) { this.channel = channel; }
    public String getData() { return data; }
    public void setData(String data) { this.data = data; }

    @Override
    public String toString() {
        return "AppData{channel='" + channel + "', data='" + data + "'}";
    }
}
