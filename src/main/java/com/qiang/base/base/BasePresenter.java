package com.qiang.base.base;

import android.content.Context;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * The P of MVP. It holds the view, the model and a Context, and collects the Rx subscriptions of
 * its requests so that {@link #onDestroy()} can drop them when the screen goes away.
 */
public abstract class BasePresenter<V extends BaseView, M extends BaseModel> {

    public Context mContext;
    protected V mView;
    protected M mModel;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    protected void addSubscribe(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /**
     * Unsubscribes every request added so far; later ones are unsubscribed as soon as added.
     */
    public void onDestroy() {
        subscriptions.unsubscribe();
    }

    /**
     * Makes the model and the presenter named by the first generic superclass of owner's class
     * that gives both as classes (e.g. {@code LoginActivity extends BaseActivity<UserLoginLogic,
     * UserLoginPresenterImp>}), and wires the presenter to context, view and model. Returns null
     * when the class names none (a raw {@code extends ModelActivity}).
     */
    @SuppressWarnings("unchecked")
    public static <P extends BasePresenter> P attach(Object owner, Context context, BaseView view) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (args.length == 2 && args[0] instanceof Class && args[1] instanceof Class
                    && BaseModel.class.isAssignableFrom((Class<?>) args[0])
                    && BasePresenter.class.isAssignableFrom((Class<?>) args[1])) {
                try {
                    BasePresenter presenter = (BasePresenter) ((Class<?>) args[1]).getDeclaredConstructor().newInstance();
                    presenter.mContext = context;
                    presenter.mView = view;
                    presenter.mModel = (BaseModel) ((Class<?>) args[0]).getDeclaredConstructor().newInstance();
                    return (P) presenter;
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create the model/presenter of " + owner.getClass(), e);
                }
            }
        }
        return null;
    }
}
