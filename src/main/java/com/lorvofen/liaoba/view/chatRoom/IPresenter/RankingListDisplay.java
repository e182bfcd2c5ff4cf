/*
 * Callback through which the presenter hands the page a ranking list of a given type.
 */
package com.lorvofen.liaoba.view.chatRoom.IPresenter;

import com.lorvofen.liaoba.bean.Rankings;

import java.util.List;

/**
 * 主要是为了让Presenter层持有使页面展示逻辑的IF
 */
public interface RankingListDisplay {

    void getRankingList(int type, List<Rankings> rankings);
}
