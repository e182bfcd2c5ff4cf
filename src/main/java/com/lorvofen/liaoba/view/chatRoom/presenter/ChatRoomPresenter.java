/*
 * Fetches one page of a room's ranking list. The request goes out as a form POST with the current
 * user attached, and the JSON reply is parsed into Rankings objects. Those objects are handed to a
 * caller-supplied DataListListener.
 */
package com.lorvofen.liaoba.view.chatRoom.presenter;

import com.lorvofen.liaoba.bean.Rankings;
import com.lorvofen.liaoba.common.networks.traditional.HttpParse;
import com.lorvofen.liaoba.common.networks.traditional.HttpRequest;

import java.util.List;

public class ChatRoomPresenter {


    public void getRankingList(int page,String roomId,int timeType,final DataListListener<Rankings> dataListListener) {

        // The page number, time type and room id are sent as the form fields page, time_type and
        // room_id.
        HttpRequest.requestWithUser("apprank")
                .addParam("page", page)
                .addParam("time_type", timeType)
                .addParam("room_id", roomId)
                .executeFormPost(new HttpRequest.HttpCallBack() {
                    @Override
                    public void onResultOk(String jsonData) {
                        List<Rankings> rankings = HttpParse.parseArrayObject(jsonData, "list", Rankings.class);
                        // The listener is called only when parsing yields a list. A null parse
                        // result produces no callback at all.
                        if (rankings != null) {
                            dataListListener.getDataList(rankings);
                        }
                    }
                });
    }

    /**
     * Single-method callback that receives the parsed list of whatever item type the request
     * produced.
     */
    public interface DataListListener<T>{
        void getDataList(List<T> dataList);
    }


}
