package com.gartarex.ksbk.baseprojectlib.NetRequest.CallModul;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * 包装原始正文请求的 Call，子类负责把 ResponseBody 转成 T（execute / enqueue / clone）
 */
public abstract class AbstractCallAdapter<T> implements Call<T> {
    protected Call<ResponseBody> call;
    protected Type paramType;

    public AbstractCallAdapter(Call<ResponseBody> call, Type paramType) {
        this.call = call;
        this.paramType = paramType;
    }

    @Override
    public abstract Call clone();

    @Override
    public void cancel() {
        call.cancel();
    }

    @Override
    public boolean isExecuted() {
        return call.isExecuted();
    }

    @Override
    public boolean isCanceled() {
        return call.isCanceled();
    }
}
