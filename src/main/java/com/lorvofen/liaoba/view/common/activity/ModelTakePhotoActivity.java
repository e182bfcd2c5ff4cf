/*
 * Adds photo taking and picking to ModelActivity: getTakePhoto() lazily builds one TakePhoto bound
 * to this activity as both host and result listener. Activity results are passed to it, and it
 * answers through the three empty callbacks, which subclasses override.
 */
package com.lorvofen.liaoba.view.common.activity;

import android.content.Intent;

import com.qiang.base.base.BaseModel;
import com.qiang.base.base.BasePresenter;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.TResult;

/**
 * ModelActivity 加上拍照/选图：getTakePhoto() 交给 TakePhotoHelper，结果回到 takeSuccess
 */
public abstract class ModelTakePhotoActivity<M extends BaseModel, P extends BasePresenter>
        extends ModelActivity<M, P> implements TakePhoto.TakeResultListener {

    private TakePhoto takePhoto;

    /**
     * Created on the first call, so every request and every returned result go through the same
     * instance.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhotoImpl(this, this);
        }
        return takePhoto;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passed on before the superclass so the library handles its own request codes first.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }
}
