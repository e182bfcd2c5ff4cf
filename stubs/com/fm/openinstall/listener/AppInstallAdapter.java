// Stand-in for the OpenInstall SDK (not the real library): passes on install data only when there was no error.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppInstallAdapter implements AppInstallListener {
    @Override
    public void onInstallFinish(AppData appData, String error) {
        if (error == null && appData != null) onInstall(appData);
    }

    public abstract void onInstall(AppData appData);
}
