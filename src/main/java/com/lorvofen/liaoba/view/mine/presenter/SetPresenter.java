/*
 * Backs a settings screen: it sends a logout request, and reports or clears the combined size of
 * the CacheManager cache and Glide's image cache through SetDisplay.
 */
package com.lorvofen.liaoba.view.mine.presenter;

import android.content.Context;

import com.gartarex.ksbk.baseprojectlib.Util.CacheManager;
import com.lorvofen.liaoba.common.networks.traditional.HttpRequest;
import com.lorvofen.liaoba.common.utils.GlideUtils;
import com.lorvofen.liaoba.view.mine.IPresenter.SetDisplay;

public class SetPresenter {

    private SetDisplay setDisplay;
    private CacheManager cacheManager;

    public SetPresenter(Context context, SetDisplay setDisplay){
        this.setDisplay = setDisplay;
        cacheManager = CacheManager.getInstance(context);
    }

    public void requestExit(){
        // Posts the logout form; the reply is ignored, so nothing is reported back to the display.
        HttpRequest.requestWithUser("applogoutjg").executeFormPost(new HttpRequest.HttpCallBack() {
            @Override
            public void onResultOk(String result) {
            }
        });
    }

    /**
     * Adds both sizes before formatting, so the display receives one string; any exception is only
     * logged, and the display is not updated.
     */
    public void getCacheSize(){
        try {
            double sizes = cacheManager.getCacheSize();
            double imageSizes = GlideUtils.getCacheSizes();
            setDisplay.getCacheSize(CacheManager.getFormatSize(sizes + imageSizes));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearCache(){
        cacheManager.clearAllCache();
        GlideUtils.clearImageAllCache();
        // Re-reads the sizes after clearing so the display shows the new total.
        getCacheSize();
    }
}
