// Stand-in for the OpenInstall SDK (not the real library): receives wake-up data, or an error text.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public interface AppWakeUpListener {
    void onWakeUpFinish(AppData appData, String error);
}
