/*
 * Shows one ranking list: the first three entries fill three fixed podium slots, and the rest are
 * paged through a RecyclerView adapter. init reads the ranking and time types from the arguments,
 * builds the adapter, and connects its reset and load-more callbacks to presenter requests that
 * carry one combined type. Lazy loading and pull-to-refresh both start with adapter.loadReset.
 * Results arrive through getTop3, which fills the podium and closes the refresh indicator, and
 * through getRankingList, which hands each page to the adapter. A rankingType of 6 makes every tap
 * enter that row's chat room instead of opening a user's detail page, and drops the sex icon.
 */
package com.lorvofen.liaoba.view.main.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.Rankings;
import com.lorvofen.liaoba.common.controller.LoadManager.OnLoadListener;
import com.lorvofen.liaoba.common.utils.GlideUtils;
import com.lorvofen.liaoba.common.utils.StringUtils;
import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.common.widget.DefaultItemDecoration;
import com.lorvofen.liaoba.common.widget.RecyclerViewHeader;
import com.lorvofen.liaoba.model.home.RankingListLogic;
import com.lorvofen.liaoba.presenter.home.impl.RankingListPresenterImp;
import com.lorvofen.liaoba.presenter.home.interfaces.RankingListContract;
import com.lorvofen.liaoba.view.chatRoom.utils.ChatRoomEnterUtil;
import com.lorvofen.liaoba.view.common.fragment.ModelFragment;
import com.lorvofen.liaoba.view.main.adapter.RankingListAdapter;
import com.lorvofen.liaoba.view.mine.activity.UserDetailActivity;
import com.qiang.base.base.BaseView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * @desc : 排行榜
 */
public class RankingListFragment extends ModelFragment<RankingListLogic, RankingListPresenterImp> implements RankingListContract.View {

    @BindView(R.id.avatar_no2)
    CircleImageView avatarNo2;
    @BindView(R.id.name_no2)
    TextView nameNo2;
    @BindView(R.id.gross_value_no2)
    TextView grossValueNo2;
    @BindView(R.id.tv_id_no2)
    TextView tvIdNo2;
    @BindView(R.id.ll_no2)
    LinearLayout llNo2;
    @BindView(R.id.avatar_no1)
    CircleImageView avatarNo1;
    @BindView(R.id.name_no1)
    TextView nameNo1;
    @BindView(R.id.gross_value_no1)
    TextView grossValueNo1;
    @BindView(R.id.tv_id_no1)
    TextView tvIdNo1;
    @BindView(R.id.ll_no1)
    LinearLayout llNo1;
    @BindView(R.id.avatar_no3)
    CircleImageView avatarNo3;
    @BindView(R.id.name_no3)
    TextView nameNo3;
    @BindView(R.id.gross_value_no3)
    TextView grossValueNo3;
    @BindView(R.id.tv_id_no3)
    TextView tvIdNo3;
    @BindView(R.id.ll_no3)
    LinearLayout llNo3;
    @BindView(R.id.recycler_ranking_list)
    RecyclerView recyclerRankingList;
    @BindView(R.id.recycler_header)
    RecyclerViewHeader recyclerHeader;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    /**
     * Created in init; it stays null when the fragment has no arguments, because init returns
     * before building it.
     */
    private RankingListAdapter adapter;
    /**
     * These defaults hold only until init overwrites them from the arguments; the click handlers
     * and getTop3 read the values at the time they run.
     */
    int rankingType = 0;
    int timeRanking = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ranking_list;
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        init();
    }

    @Override
    protected void onEvent() {

    }

    /**
     * Uses adapter.loadReset, the same entry point as pull-to-refresh, to start from the adapter's
     * initial page.
     */
    @Override
    protected void lazyFetchData() {
        adapter.loadReset();
    }

    /**
     * Errors are not shown; if a pull-to-refresh was in progress, its indicator then closes only
     * when the delayed finishRefresh from the refresh listener fires.
     */
    @Override
    public void showErrorWithStatus(String str) {

    }

    private void init() {

        // Without arguments nothing is set up, not even the adapter.
        if (getArguments() == null){
            return;
        }
        rankingType = getArguments().getInt("ranking_type", 0);
        timeRanking = getArguments().getInt("time_ranking_type", 1);
        // type merges both arguments into the single number sent to the presenter; for example,
        // ranking_type 1 with time_ranking_type 2 gives 3. It is captured once, so both load
        // callbacks send the same value.
        final int type = rankingType + timeRanking;
        recyclerRankingList.setHasFixedSize(true);
        recyclerRankingList.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerRankingList.addItemDecoration(new DefaultItemDecoration(getContext(), R.color.view_line_normal, 2, 1));
        adapter = new RankingListAdapter(getContext(), recyclerRankingList, timeRanking,rankingType);
        // The header is attached to the RecyclerView before the adapter is set, and it later
        // reports through setRefreshEnabledListener whether pull-to-refresh may start.
        recyclerHeader.attachTo(recyclerRankingList);
        recyclerRankingList.setAdapter(adapter);
        // Load-more requests the adapter's current page and reset requests its initial page;
        // getRankingList later compares the returned page with getInitPage to decide between
        // replacing and appending.
        adapter.setOnLoadListener(new OnLoadListener() {
            @Override
            public void OnLoadMoreListener() {
                mPresenter.getRankingList(adapter.getPage(),type);
            }

            @Override
            public void OnResetLoadListener() {
                mPresenter.getRankingList(adapter.getInitPage(),type);
            }
        });
        refreshLayout.setOnRefreshListener(layout -> {
            adapter.loadReset();
            // finishRefresh(10000, false) schedules the indicator to close as failed after 10000
            // ms, a fallback if no result arrives; getTop3 closes it earlier when the top three
            // come back.
            layout.finishRefresh(10000,false);
        });
        recyclerHeader.setRefreshEnabledListener(enabled -> {
            // refreshLayout becomes null once the view bindings are cleared, so the callback
            // checks it before use.
            if (refreshLayout != null) {
                refreshLayout.setEnableRefresh(enabled);
            }
        });

        // The lambda parameter named adapter shadows the field; bean is the tapped row's Rankings
        // item.
        adapter.setOnItemClickListener((adapter, view, position, bean) -> {

            if (rankingType == 6){
                ChatRoomEnterUtil.enterRoom(getContext(),bean.getUser_id(),bean.getText_room(),bean.getPassword());
            }else {
                UserDetailActivity.start(getContext(), bean.getUser_id());
            }
        });
    }

    @Override
    public void getTop3(List<Rankings> list) {

        // A null context means the fragment is not attached; returning early avoids loading images
        // or starting activities without one.
        if (getContext()==null){
            return;
        }

        refreshLayout.finishRefresh();

        // On the general board (time type 3) the gross values are hidden. Nothing here shows them
        // again; timeRanking is set only in init.
        if (timeRanking == 3){
            grossValueNo1.setVisibility(View.GONE);
            grossValueNo2.setVisibility(View.GONE);
            grossValueNo3.setVisibility(View.GONE);
        }

        // Each slot is filled only when the list is long enough; otherwise it becomes INVISIBLE
        // rather than GONE, so it keeps its space. A two-item list shows slots 1 and 2 and hides
        // slot 3; an empty list hides all three.
        if (list.size()>0){
            llNo1.setVisibility(View.VISIBLE);
            final Rankings bean = list.get(0);
            GlideUtils.showWithAvatarDef(getContext(), StringUtils.getFullImage(bean.getAvatar()),avatarNo1);
            nameNo1.setText(bean.getNickname());

            if (rankingType != 6){
                nameNo1.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null, Util.getSexIcon(bean.getSex()),null);
            }

            tvIdNo1.setText("ID:"+bean.getUser_no());
            grossValueNo1.setText(bean.getSummy());

            // bean is final, so the listener captures this call's entry; each call replaces the
            // listener, so taps use the latest data.
            avatarNo1.setOnClickListener(view -> {

                if (rankingType == 6){
                    ChatRoomEnterUtil.enterRoom(getContext(),bean.getUser_id(),bean.getText_room(),bean.getPassword());
                }else {
                    UserDetailActivity.start(getContext(), bean.getUser_id());
                }
            });

        } else {
            llNo1.setVisibility(View.INVISIBLE);
        }

        if (list.size()>1){
            llNo2.setVisibility(View.VISIBLE);
            final Rankings bean = list.get(1);
            GlideUtils.showWithAvatarDef(getContext(), StringUtils.getFullImage(bean.getAvatar()),avatarNo2);
            nameNo2.setText(bean.getNickname());

            if (rankingType != 6){
                nameNo2.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null, Util.getSexIcon(bean.getSex()),null);
            }

            tvIdNo2.setText("ID:"+bean.getUser_no());
            grossValueNo2.setText(bean.getSummy());

            avatarNo2.setOnClickListener(view -> {
                if (rankingType == 6){
                    ChatRoomEnterUtil.enterRoom(getContext(),bean.getUser_id(),bean.getText_room(),bean.getPassword());
                }else {
                    UserDetailActivity.start(getContext(), bean.getUser_id());
                }
            });
        } else {
            llNo2.setVisibility(View.INVISIBLE);
        }

        if (list.size()>2){
            llNo3.setVisibility(View.VISIBLE);
            final Rankings bean = list.get(2);
            GlideUtils.showWithAvatarDef(getContext(), StringUtils.getFullImage(bean.getAvatar()),avatarNo3);
            nameNo3.setText(bean.getNickname());

            if (rankingType != 6){
                nameNo3.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,  Util.getSexIcon(bean.getSex()),null);
            }

            tvIdNo3.setText("ID:"+bean.getUser_no());
            grossValueNo3.setText(bean.getSummy());

            avatarNo3.setOnClickListener(view -> {
                if (rankingType == 6){
                    ChatRoomEnterUtil.enterRoom(getContext(),bean.getUser_id(),bean.getText_room(),bean.getPassword());
                }else {
                    UserDetailActivity.start(getContext(), bean.getUser_id());
                }
            });
        } else {
            llNo3.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void getRankingList(int page, List<Rankings> list) {

        // An empty result ends loading without advancing the page; on the initial page it also
        // clears the items already shown.
        if (list.size() == 0){
            if (page == adapter.getInitPage()){
                adapter.loadEndReset(page+1,list);
            }
            adapter.loadFinish();
            return;
        }

        // A non-empty page replaces the items when it is the initial page and is appended
        // otherwise. In both cases page+1 is passed as the next page; for example, a result for
        // page 2 passes 3.
        if (page == adapter.getInitPage()){
            adapter.loadEndReset(page+1,list);
        }else {
            adapter.loadEndMore(page+1,list);
        }
    }
}
