package com.lorvofen.liaoba.view.common.wedget.PickerView;

import android.content.Context;

import com.qiang.base.base.BaseModel;
import com.qiang.base.base.BasePresenter;
import com.qiang.base.base.BaseView;

/**
 * A picker/dialog with an optional MVP pair. The constructor runs, in order: initOptions() (on a
 * fresh mPickerOptions), the picker setup, the presenter made from the class's type arguments
 * and wired to getView() (none for a raw subclass), initLayoutViews() (inflate into
 * contentContainer) and onEvent(). Since this happens inside super(context), a subclass's own
 * field initialisers run only afterwards.
 * Dismissing drops the presenter and its requests when isUnbindDimiss ("unbind on dismiss") is set
 * (the gift panel's queued sends check for a null presenter); the next show() makes a new one.
 * Otherwise a request made just before dismissing (the user card's follow) still completes.
 */
public abstract class BaseMvpDialogView<M extends BaseModel, P extends BasePresenter> extends BasePickerView {

    protected P mPresenter;
    protected boolean isUnbindDimiss;

    public BaseMvpDialogView(Context context) {
        super(context);
        mPickerOptions = new PickerOptions();
        initOptions();
        initViews();
        initAnim();
        initEvents();
        mPresenter = BasePresenter.attach(this, context, getView());
        initLayoutViews();
        onEvent();
    }

    protected abstract void initOptions();

    protected abstract void initLayoutViews();

    protected abstract void onEvent();

    protected abstract BaseView getView();

    @Override
    public void show() {
        if (mPresenter == null) {
            mPresenter = BasePresenter.attach(this, context, getView());
        }
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (isUnbindDimiss && mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
    }
}
