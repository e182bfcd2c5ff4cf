/*
 * Edits room details in two ways: text through CommonApi.postResult, and the avatar as a multipart
 * upload through ChatRoomApi. Both build their params with getChatRoomInfoEditParams from roomId
 * and type. The avatar call passes an empty message and sends the file as a separate part.
 */
package com.lorvofen.liaoba.model.chatRoom;

import android.content.Context;

import com.lorvofen.liaoba.api.ChatRoomApi;
import com.lorvofen.liaoba.api.CommonApi;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomInfoEditResult;
import com.lorvofen.liaoba.model.ChatRoomParamsMapUtils;
import com.lorvofen.liaoba.presenter.chatRoom.interfaces.ChatRoomInfoEditContract;
import com.qiang.base.net.http.HttpUtils;
import com.qiang.base.net.transformer.DefaultTransformer;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * fileName: ChatRoonInfoEditLogic
 */
public class ChatRoonInfoEditLogic implements ChatRoomInfoEditContract.Model {
    /**
     * message goes into the edit params as given. Only the String result of postResult comes back,
     * not a ChatRoomInfoEditResult.
     */
    @Override
    public Observable<String> editInfo(Context context, String roomId, int type, String message) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(ChatRoomParamsMapUtils.getChatRoomInfoEditParams(roomId, type, message))
                .compose(new DefaultTransformer<String>());
    }

    @Override
    public Observable<ChatRoomInfoEditResult> editAvatar(Context context, String roomId, int type, String filePath) {
        // new File(filePath) throws NullPointerException for a null path. A missing or unreadable
        // file is not checked here; OkHttp reads the file only when the request body is written,
        // not at this line.
        File file = new File(filePath);
        //requestFile
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        //MultipartBody.Part  and key
        MultipartBody.Part muti = MultipartBody.Part.createFormData("thumb", file.getName(), requestFile);
        // The file travels as form field "thumb" with file.getName() as its file name, so
        // /x/y/a.png is sent as a.png. The call yields a typed ChatRoomInfoEditResult rather than
        // a String.
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(ChatRoomApi.class)
                .upLoadChatRoomAvatar(muti, ChatRoomParamsMapUtils.getChatRoomInfoEditParams(roomId, type, ""))
                .compose(new DefaultTransformer<ChatRoomInfoEditResult>());
    }
}
