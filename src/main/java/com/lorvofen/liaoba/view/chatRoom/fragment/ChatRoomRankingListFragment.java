/*
 * Shows a paged ranking list for one chat room. Setup runs from onEvent: init reads the room id
 * and ranking type from the arguments, wires the RecyclerView and adapter, and sends the adapter's
 * load-more and reset callbacks to the presenter. The presenter answers through getRankingList,
 * which replaces the rows for the initial page or appends them for later pages.
 */
package com.lorvofen.liaoba.view.chatRoom.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.Rankings;
import com.lorvofen.liaoba.common.controller.LoadManager.OnLoadListener;
import com.lorvofen.liaoba.common.widget.DefaultItemDecoration;
import com.lorvofen.liaoba.model.chatRoom.ChatRoomRankingListLogic;
import com.lorvofen.liaoba.presenter.chatRoom.impl.ChatRoomRankingListPresnterImp;
import com.lorvofen.liaoba.presenter.chatRoom.interfaces.ChatRoomRankingListContract;
import com.lorvofen.liaoba.view.chatRoom.adapter.ChatRoomRankingListAdapter;
import com.lorvofen.liaoba.view.common.fragment.ModelFragment;
import com.lorvofen.liaoba.view.mine.activity.UserDetailActivity;
import com.qiang.base.base.BaseView;

import java.util.List;

public class ChatRoomRankingListFragment extends ModelFragment<ChatRoomRankingListLogic, ChatRoomRankingListPresnterImp> implements ChatRoomRankingListContract.View {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    ChatRoomRankingListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_room_ranking_list;
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    /**
     * Left empty; loading begins from onEvent through init instead.
     */
    @Override
    protected void lazyFetchData() {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onEvent() {
        init();
    }

    private void init() {
        // Without arguments nothing is set up, not even the adapter.
        if(getArguments()==null){
            return;
        }
        String roomId=getArguments().getString("room_id");
        // Defaults to 0 when the argument is absent.
        int type=getArguments().getInt("time_ranking_type",0);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.addItemDecoration(new DefaultItemDecoration(getContext(), R.color.view_line_gray,2, 1));
        adapter=new ChatRoomRankingListAdapter(getContext(),recycler);
        recycler.setAdapter(adapter);
        adapter.setOnLoadListener(new OnLoadListener() {
            @Override
            public void OnLoadMoreListener() {
                // Both callbacks pass the fixed value 2 and differ only in the page:
                // adapter.getPage() here, and getInitPage() on reset.
                mPresenter.getRankingList(roomId, 2, type,adapter.getPage());
            }

            @Override
            public void OnResetLoadListener() {
                mPresenter.getRankingList(roomId, 2, type,adapter.getInitPage());
            }
        });
        adapter.setOnItemClickListener((adapter, view, position, rankings) -> UserDetailActivity.start(getContext(),rankings.getUser_id()));
        // Called last, once the layout manager, adapter and listeners are in place.
        adapter.loadReset();
    }

    @Override
    public void getRankingList(int page, List<Rankings> list) {
        // An empty list calls loadFinish; on the initial page the old rows are reset first, and
        // no append is done.
        if(list.size()==0){
            if(page==adapter.getInitPage()){
                adapter.loadEndReset(page+1,list);
            }
            adapter.loadFinish();
            return;
        }
        // The adapter is given page+1 as the next page: if the initial page were 1, the first
        // response would set the next request to page 2.
        if(page==adapter.getInitPage()){
            adapter.loadEndReset(page+1,list);
        }else{
            adapter.loadEndMore(page+1,list);
        }
    }

    @Override
    public void showErrorWithStatus(String s) {

    }
}
