/*
 * Abstract fragment that fixes BaseFragment's model and presenter type bounds and adds nothing of
 * its own.
 */
package com.lorvofen.liaoba.view.common.fragment;

import com.qiang.base.base.BaseModel;
import com.qiang.base.base.BasePresenter;
import com.qiang.base.baseui.BaseFragment;

public abstract class ModelFragment<M extends BaseModel, P extends BasePresenter> extends BaseFragment<M, P> {

}
