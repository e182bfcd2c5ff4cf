package com.lorvofen.liaoba.view.main.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.ChatRoom;
import com.lorvofen.liaoba.common.base.BaseApplication;
import com.lorvofen.liaoba.common.controller.LoadManager.OnLoadListener;
import com.lorvofen.liaoba.common.utils.ScreenUtil;
import com.lorvofen.liaoba.common.utils.StringUtils;
import com.lorvofen.liaoba.common.widget.DefaultItemDecoration;
import com.lorvofen.liaoba.common.widget.RecyclerViewHeader;
import com.lorvofen.liaoba.model.home.HomeRecommendLoginc;
import com.lorvofen.liaoba.presenter.home.impl.HomeRecommendPresenterImp;
import com.lorvofen.liaoba.presenter.home.interfaces.HomeRecommendContract;
import com.lorvofen.liaoba.view.chatRoom.utils.ChatRoomEnterUtil;
import com.lorvofen.liaoba.view.common.activity.WebViewActivity;
import com.lorvofen.liaoba.view.common.fragment.ModelFragment;
import com.lorvofen.liaoba.view.common.utils.IntentUtils;
import com.lorvofen.liaoba.view.main.activity.RankingListActivity;
import com.lorvofen.liaoba.view.main.activity.TypeOfChatRoomActivity;
import com.lorvofen.liaoba.view.main.adapter.ChatRoomListAdapter;
import com.lorvofen.liaoba.view.main.other.GlideImageLoader;
import com.qiang.base.base.BaseView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class HomeRecommendListFragment extends ModelFragment<HomeRecommendLoginc, HomeRecommendPresenterImp>
        implements HomeRecommendContract.View {
    @BindView(R.id.home_recommend_banner)
    Banner homeRecommendBanner;
    @BindView(R.id.home_recommend_chat_room_list)
    RecyclerView homeRecommendChatRoomList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_header)
    RecyclerViewHeader recyclerHeader;
    private ChatRoomListAdapter chatRoomListAdapter;
    List<String> imageList = new ArrayList<>();

    private boolean loadBanner = true;

    @Override
    protected void onEvent() {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        uiInit();
    }

    private void initBanner() {
        //高度自适应

        int screenWidth = ScreenUtil.getScreenWidth(BaseApplication.getInstance()) - ScreenUtil.dp2px(BaseApplication.getInstance(), 32.0f);
        ViewGroup.LayoutParams layoutParams = homeRecommendBanner.getLayoutParams();
        int screenHeight = (int) ((screenWidth * 0.334) + 0.5);
        layoutParams.height = screenHeight;
        homeRecommendBanner.setLayoutParams(layoutParams);

        homeRecommendBanner.setBannerStyle(0);

        homeRecommendBanner.setDelayTime(3000);

        homeRecommendBanner.setImageLoader(new GlideImageLoader());
        if (Build.VERSION.SDK_INT >= 21) {
            homeRecommendBanner.stopNestedScroll();
        }
        homeRecommendBanner.setBannerAnimation(Transformer.ForegroundToBackground);

    }

    private void uiInit() {
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            chatRoomListAdapter.loadReset();
            refreshLayout.finishRefresh(10000, false);
        });
        initBanner();


        homeRecommendChatRoomList.setHasFixedSize(true);
        homeRecommendChatRoomList.setLayoutManager(new LinearLayoutManager(mContext));
        homeRecommendChatRoomList.addItemDecoration(new DefaultItemDecoration(getContext(), R.color.view_line_normal, 2, 5));
        chatRoomListAdapter = new ChatRoomListAdapter(getContext(), homeRecommendChatRoomList);
        recyclerHeader.attachTo(homeRecommendChatRoomList);
        recyclerHeader.setRefreshEnabledListener(enabled -> {
            if (refreshLayout != null) {
                refreshLayout.setEnableRefresh(enabled);
            }
        });

        homeRecommendChatRoomList.setAdapter(chatRoomListAdapter);
        chatRoomListAdapter.setOnLoadListener(new OnLoadListener() {
            @Override
            public void OnLoadMoreListener() {
                mPresenter.getHomeRecommend(chatRoomListAdapter.getPage());
            }

            @Override
            public void OnResetLoadListener() {
                mPresenter.getHomeRecommend(chatRoomListAdapter.getInitPage());
                loadBanner = true;
            }
        });
        chatRoomListAdapter.setOnItemClickListener((adapter, view, position, room) -> {
            if (getActivity() != null) {
                ChatRoomEnterUtil.enterRoom(getActivity(), room.getRoom_id(), room.getText_room(), room.getPassword());
            }
        });
        chatRoomListAdapter.loadReset();

    }

    @OnClick({R.id.ranking_list, R.id.red_packet, R.id.finger_guessing_game, R.id.up_and_coming_star, R.id.family})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ranking_list:
                startActivity(new Intent(getContext(), RankingListActivity.class));
                break;
            case R.id.red_packet:
                TypeOfChatRoomActivity.start(getContext(), 1);
                break;
            case R.id.finger_guessing_game:
                TypeOfChatRoomActivity.start(getContext(), 2);
                break;
            case R.id.up_and_coming_star:
                TypeOfChatRoomActivity.start(getContext(), 3);
                break;
            case R.id.family:
                IntentUtils.startFamily(getActivity());
                break;
        }
    }


    @Override
    protected void lazyFetchData() {

    }


    @Override
    public void getBanners(List<com.lorvofen.liaoba.bean.Banner> banners) {
        refreshLayout.finishRefresh();
        List<String> images = new ArrayList<>();
        List<com.lorvofen.liaoba.bean.Banner> shown = new ArrayList<>();
        for (com.lorvofen.liaoba.bean.Banner banner : banners) {
            if (banner.getImage() != null) {
                shown.add(banner);
                images.add(StringUtils.getFullImage(banner.getImage()));
            }
        }
        if (!imageList.equals(images)) {
            homeRecommendBanner.setImages(images);
            homeRecommendBanner.setOnBannerListener(position -> {
                try {
                    if (!shown.get(position).getUrl().isEmpty()) {
                        WebViewActivity.start(getActivity(), shown.get(position).getUrl(), "");
                    }
                } catch (Exception e) {
                }
            });

            homeRecommendBanner.start();
            imageList = images;
        }
        loadBanner = false;
    }

    @Override
    public void getChatRoomList(int page, List<ChatRoom> rooms) {
        LogUtil.v("page++++", page + "");
        if (rooms == null || rooms.size() == 0) {
            chatRoomListAdapter.loadFinish();
        } else {
            if (page == chatRoomListAdapter.getInitPage()) {
                chatRoomListAdapter.loadEndReset(page + 1, rooms);
            } else {
                chatRoomListAdapter.loadEndMore(page + 1, rooms);
            }
        }
    }

    @Override
    public void loadingError(int code, String errMsg) {

    }

    @Override
    public void showErrorWithStatus(String msg) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(false);
        }
    }

    //生命周期控制


    @Override
    public void onStart() {
        super.onStart();
        if (homeRecommendBanner != null) {
            if (!loadBanner) {
                homeRecommendBanner.startAutoPlay();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (homeRecommendBanner != null) {
            if (!loadBanner) {
                homeRecommendBanner.stopAutoPlay();
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();


        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_recommend_list;
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }
}
