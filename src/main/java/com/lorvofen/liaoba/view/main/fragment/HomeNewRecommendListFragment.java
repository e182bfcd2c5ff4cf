/*
 * Shows the recommended tab: a vertical list of chat rooms under a header that holds an
 * auto-playing image banner and shortcut buttons for the ranking list, three chat room types and
 * family. Setup builds the adapter and header and requests page 1 from the presenter. It then
 * fills the banner and list from a cached recommendation if one exists, and otherwise shows the
 * loading view. The presenter replies through getBanners and getChatRoomList, or through
 * showErrorWithStatus or loadingError on failure. Load-more requests the page the adapter holds,
 * and pull-to-refresh requests its initial page. Banner auto-play runs only while the fragment is
 * started and the list is at rest.
 */
package com.lorvofen.liaoba.view.main.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.ChatRoom;
import com.lorvofen.liaoba.common.base.BaseApplication;
import com.lorvofen.liaoba.common.utils.ScreenUtil;
import com.lorvofen.liaoba.common.utils.StringUtils;
import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.common.widget.DefaultItemDecoration;
import com.lorvofen.liaoba.model.home.HomeRecommendLoginc;
import com.lorvofen.liaoba.model.home.bean.HomeRecommend;
import com.lorvofen.liaoba.presenter.home.impl.HomeRecommendPresenterImp;
import com.lorvofen.liaoba.presenter.home.interfaces.HomeRecommendContract;
import com.lorvofen.liaoba.view.chatRoom.utils.ChatRoomEnterUtil;
import com.lorvofen.liaoba.view.common.activity.WebViewActivity;
import com.lorvofen.liaoba.view.common.fragment.ModelFragment;
import com.lorvofen.liaoba.view.common.utils.IntentUtils;
import com.lorvofen.liaoba.view.main.activity.RankingListActivity;
import com.lorvofen.liaoba.view.main.activity.TypeOfChatRoomActivity;
import com.lorvofen.liaoba.view.main.adapter.ChatRoomListNewAdapter;
import com.lorvofen.liaoba.view.main.other.GlideImageLoader;
import com.lorvofen.liaoba.view.mine.views.TasksProgressDialog;
import com.qiang.base.base.BaseView;
import com.qiang.base.widget.progressactivity.ProgressLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class HomeNewRecommendListFragment extends ModelFragment<HomeRecommendLoginc, HomeRecommendPresenterImp> implements HomeRecommendContract.View {

    /**
     * Not bound by Butter Knife; initHeader finds it in the header view, so it is null until then.
     */
    Banner homeRecommendBanner;
    @BindView(R.id.home_recommend_chat_room_list)
    RecyclerView homeRecommendChatRoomList;
    @BindView(R.id.progress_activity)
    ProgressLinearLayout progressLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Dialog that getBanners may show; onDestroy dismisses it.
     */
    TasksProgressDialog dialog;
    List<String> imageList = new ArrayList<>();
    /**
     * While true, getBanners skips its dialog check; the refresh listener sets it and getBanners
     * clears it at the end.
     */
    private boolean loadBanner;

    private ChatRoomListNewAdapter chatRoomListNewAdapter;


    public HomeNewRecommendListFragment() {
        loadBanner = false;
    }

    @Override
    protected void onEvent() {

    }

    @Override
    protected void lazyFetchData() {

    }

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_home_new_recommend_list;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initNewView();
    }

    @Override
    public void getBanners(final List<com.lorvofen.liaoba.bean.Banner> bannerList) {
        // The dialog is considered only when no refresh has flagged this reply and
        // Util.isShowSignDialog() agrees, so a banner reply that follows a pull-to-refresh never
        // opens it.
        if (!loadBanner && Util.isShowSignDialog()) {
            dialog = new TasksProgressDialog(getActivity());
            dialog.show();
        }
        loadBanner = true;
        refreshLayout.finishRefresh();
        // Banners without an image are dropped, and list and datas are filled in step, so slide n
        // maps to list.get(n). E.g. three banners where the second has no image give two slides,
        // and tapping slide 1 opens the third banner's URL.
        final List<com.lorvofen.liaoba.bean.Banner> list = new ArrayList<>();
        final List<String> datas = new ArrayList<>();
        for (com.lorvofen.liaoba.bean.Banner b : bannerList) {
            if (b.getImage() != null) {
                list.add(b);
                datas.add(StringUtils.getFullImage(b.getImage()));
            }
        }
        imageList = datas;
        homeRecommendBanner.update(imageList);
        // An empty URL does nothing; a null URL throws inside the try and the tap is ignored.
        homeRecommendBanner.setOnBannerListener(position -> {
            try {
                if (!list.get(position).getUrl().isEmpty()) {
                    WebViewActivity.start(getActivity(), list.get(position).getUrl(), "");
                }
            } catch (Exception e) {

            }
        });
        homeRecommendBanner.start();
        loadBanner = false;
    }

    @Override
    public void getChatRoomList(int page, List<ChatRoom> list) {
        // The first reply, cached or network, swaps the loading view for the content.
        if (progressLayout != null && progressLayout.isLoadingCurrentState())
            progressLayout.showContent();
        // An empty page ends paging with the end footer left visible, since loadMoreEnd() is
        // called without true.
        if (list.size() == 0) {
            chatRoomListNewAdapter.loadMoreEnd();
        } else {
            // Page 1 replaces the rows, closes the refresh and turns load-more back on after setup
            // or the refresh listener paused it; later pages append. The counter becomes page + 1,
            // e.g. a page-2 reply sets it to 3 for the next load-more.
            if (page == 1) {
                refreshLayout.finishRefresh();
                chatRoomListNewAdapter.setNewData(list);
                chatRoomListNewAdapter.setEnableLoadMore(true);
            } else {
                chatRoomListNewAdapter.addData(list);
                chatRoomListNewAdapter.loadMoreComplete();
            }
            chatRoomListNewAdapter.setPage(page + 1);
        }

    }

    @Override
    public void showErrorWithStatus(String s) {
        // A failure closes the refresh as failed and ends load-more with the footer hidden; the
        // null checks cover a failure that arrives while these are not set.
        if (refreshLayout != null)
            refreshLayout.finishRefresh(false);
        if (chatRoomListNewAdapter != null)
            chatRoomListNewAdapter.loadMoreEnd(true);
    }

    @Override
    public void loadingError(int code, String msg) {
        // The error view only replaces a loading view, so a failure after content (cached or
        // earlier) is shown leaves that content in place. Retry asks for page 1 again and goes
        // back to loading.
        if (progressLayout != null && progressLayout.isLoadingCurrentState()) {
            progressLayout.showError(R.drawable.default_no_netword, msg, "", "", view -> {
                if (mPresenter != null) {
                    mPresenter.getHomeRecommend(1);
                }
                progressLayout.showLoading();
            });
        }
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }


    private void initNewView() {
        chatRoomListNewAdapter = new ChatRoomListNewAdapter(getContext());
        chatRoomListNewAdapter.openLoadAnimation(1);   //Load Animation
        chatRoomListNewAdapter.isFirstOnly(true);                   //Animate only once
        // The first five items skip the load animation.
        chatRoomListNewAdapter.setNotDoAnimationCount(5);
        homeRecommendChatRoomList.setHasFixedSize(true);
        homeRecommendChatRoomList.setLayoutManager(new LinearLayoutManager(mContext));
        homeRecommendChatRoomList.addItemDecoration(new DefaultItemDecoration(getContext(), R.color.view_line_normal, 2, 5, ScreenUtil.dp2px(BaseApplication.getInstance(), 14)));
        homeRecommendChatRoomList.setAdapter(chatRoomListNewAdapter);
        // The header can only be added once chatRoomListNewAdapter exists.
        initHeader();
        chatRoomListNewAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (getActivity() != null) {
                ChatRoom item = (ChatRoom) adapter.getItem(position);
                if (item != null)
                    ChatRoomEnterUtil.enterRoom2(getActivity(), item);
            }

        });
        // Load-more requests the page the adapter stored after the last non-empty reply.
        chatRoomListNewAdapter.setOnLoadMoreListener(() -> mPresenter.getHomeRecommend(chatRoomListNewAdapter.getPage()), homeRecommendChatRoomList);
        // The refresh layout handles pull-down only; paging goes through the adapter's footer.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            // A failed finish ten seconds out is the fallback; a page-1 reply closes the refresh
            // earlier.
            refreshLayout1.finishRefresh(10000, false);
            mPresenter.getHomeRecommend(chatRoomListNewAdapter.getInitPage());
            // Load-more stays paused until page 1 arrives, and loadBanner marks the coming banner
            // reply as refresh-driven.
            chatRoomListNewAdapter.setEnableLoadMore(false);
            loadBanner = true;
        });
        // The network request goes out before the cache is applied; any page-1 data, cached or
        // fetched, replaces the list through getChatRoomList.
        mPresenter.getHomeRecommend(chatRoomListNewAdapter.getInitPage());
        chatRoomListNewAdapter.setEnableLoadMore(false);
        HomeRecommend bean = Util.getHomeRecommendCache();
        // With a cache, banners and page 1 show at once; without one, the loading view stays until
        // a reply or loadingError.
        if (bean != null) {
            if (bean.getAd_list() != null) {
                getBanners(bean.getAd_list());
            }
            if (bean.getRoom_list() != null) {
                getChatRoomList(1, bean.getRoom_list());
            }
        } else {
            progressLayout.showLoading();
        }
    }

    private void initHeader() {
        View headView = LayoutInflater.from(mContext).inflate(R.layout.layout_home_header, (ViewGroup) homeRecommendChatRoomList.getParent(), false);
        chatRoomListNewAdapter.addHeaderView(headView);
        homeRecommendBanner = headView.findViewById(R.id.home_recommend_banner);
        ViewGroup.LayoutParams params = homeRecommendBanner.getLayoutParams();
        // The height is a third of the width left after 32dp of margin, rounded. On a 1080px-wide
        // screen where 32dp is 96px, (1080 - 96) * 0.334 + 0.5 = 329.156, giving 329px.
        params.height = (int) (((ScreenUtil.getScreenWidth(BaseApplication.getInstance()) - ScreenUtil.dp2px(BaseApplication.getInstance(), 32)) * 0.334) + 0.5);
        homeRecommendBanner.setLayoutParams(params);
        homeRecommendBanner.setBannerStyle(0);
        // Slides advance every 5000 ms.
        homeRecommendBanner.setDelayTime(5000);
        homeRecommendBanner.setImageLoader(new GlideImageLoader());
        // Stop nested scrolling on API 21+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            homeRecommendBanner.stopNestedScroll();
        }

        headView.findViewById(R.id.ranking_list).setOnClickListener((view) -> {
            startActivity(new Intent(getContext(), RankingListActivity.class));
        });
        headView.findViewById(R.id.red_packet).setOnClickListener((view) -> {
            // Each of the three shortcuts passes its own type number to TypeOfChatRoomActivity.
            TypeOfChatRoomActivity.start(getContext(), 1);
        });
        headView.findViewById(R.id.finger_guessing_game).setOnClickListener((view) -> {
            TypeOfChatRoomActivity.start(getContext(), 2);
        });
        headView.findViewById(R.id.up_and_coming_star).setOnClickListener((view) -> {
            TypeOfChatRoomActivity.start(getContext(), 3);
        });
        headView.findViewById(R.id.family).setOnClickListener((view) -> {
            IntentUtils.startFamily(getActivity());
        });
        // Auto-play pauses while the list is dragged or flinging and resumes once it comes to
        // rest.
        homeRecommendChatRoomList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    homeRecommendBanner.startAutoPlay();
                } else {
                    homeRecommendBanner.stopAutoPlay();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The null check covers a call before initHeader has found the banner.
        if (homeRecommendBanner != null) {
            homeRecommendBanner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (homeRecommendBanner != null) {
            homeRecommendBanner.stopAutoPlay();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the fragment.
        if (dialog != null)
            dialog.dismiss();
    }

}
