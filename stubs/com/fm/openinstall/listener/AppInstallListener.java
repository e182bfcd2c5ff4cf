// Stand-in for the OpenInstall SDK (not the real library): receives install data, or an error text.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public interface AppInstallListener {
    void onInstallFinish(AppData appData, String error);
}
