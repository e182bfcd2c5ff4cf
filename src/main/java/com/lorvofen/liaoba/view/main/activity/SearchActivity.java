/*
 * Runs a two-tab search screen for rooms and people and sends the typed keyword to the fragment of
 * the tab being shown. Selecting a tab updates searchType. search() uses searchType to get the
 * current page from the adapter. Two triggers call search(): the keyboard's editor action, and a
 * stream of text changes debounced by INTERVAL that fires only for text of three or more
 * characters.
 */
package com.lorvofen.liaoba.view.main.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatEditText;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.common.widget.ViewPager.FragmentPagerItemAdapter;
import com.lorvofen.liaoba.common.widget.ViewPager.LazyViewPager;
import com.lorvofen.liaoba.view.common.activity.ModelActivity;
import com.lorvofen.liaoba.view.main.fragment.ChatRoomListSearchFragment;
import com.lorvofen.liaoba.view.main.fragment.UserListSearchFragment;
import com.qiang.base.base.BaseView;
import com.qiang.base.widget.CommonToolbar;

import java.util.concurrent.TimeUnit;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;

public class SearchActivity extends ModelActivity {

    @BindView(R.id.search_cancel)
    TextView searchCancel;
    @BindView(R.id.tab_layout)
    SmartTabLayout tabLayout;
    @BindView(R.id.view_page)
    LazyViewPager viewPage;
    @BindView(R.id.edit_search)
    AppCompatEditText editSearch;

    /**
     * Index of the selected tab: 0 is the room search page, which init() adds first, and 1 is the
     * people page.
     */
    private int searchType = 0;
    FragmentPagerItemAdapter adapter;
    /**
     * Debounce window in milliseconds. A text change starts an automatic search only after the
     * input has been still this long.
     */
    private final int INTERVAL = 1000;

    @Override
    protected void onInitView(Bundle bundle) {
        init();
    }

    private void init() {
        FragmentPagerItems pages = FragmentPagerItems.with(this)
                .add(R.string.search_room, ChatRoomListSearchFragment.class)
                .add(R.string.search_people, UserListSearchFragment.class)
                .create();
        // Kept in a field because search() asks it for the fragment at searchType.
        adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        viewPage.setAdapter(adapter);
        // The tab titles come from the pager's adapter, so the adapter has to be set before this
        // call.
        tabLayout.setViewPager(viewPage);
        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps searchType in step with the visible tab so the next search goes to that
                // page. Swiping does not rerun the search by itself.
                searchType = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                search();
                return true;
            }
            return false;
        });

        // Replaces the listener above: searches on send/done or on an Enter key press
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only a SEND or DONE action, or an Enter key-down event, gets through to search().
            // Any other action returns false so the default handling runs.
            if (!(actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE)) {

                // The empty branch lets an Enter key-down fall through to search(). An Enter
                // key-up, or any other key, returns false.
                if (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) {

                } else {
                    return false;
                }
            }
            search();
            return false;
        });

        // debounce emits on a background scheduler, so observeOn moves delivery to the main thread
        // before onNext touches editSearch.
        RxTextView.textChangeEvents(editSearch)
                .debounce(INTERVAL, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TextViewTextChangeEvent>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(TextViewTextChangeEvent textViewTextChangeEvent) {
                        // Auto-search needs at least three characters after trimming. Typing " ab
                        // " gives "ab", length 2, so nothing runs. Typing "abc" and pausing one
                        // second searches for "abc".
                        if (editSearch.getText().toString().trim().length() >= 3) {
                            search();
                        }
                    }
                });
    }

    private void search() {
        String keyWord = editSearch.getText().toString().trim();
        // Only an explicit editor action can reach this with empty text, because the auto-search
        // path already needs three characters. No fragment is called in that case.
        if (keyWord.isEmpty()) {
            LogUtil.toast(this, R.string.search_hint);
            return;
        }
        // Returns quietly when the adapter yields no fragment for the selected position.
        Fragment page = adapter.getPage(searchType);
        if (page == null) {
            return;
        }

        // Dispatches by fragment class. Any page of another type is ignored.
        if (page instanceof ChatRoomListSearchFragment) {
            ChatRoomListSearchFragment fragment = (ChatRoomListSearchFragment) page;
            fragment.search(keyWord);
        } else if (page instanceof UserListSearchFragment) {
            UserListSearchFragment fragment = (UserListSearchFragment) page;
            fragment.search(keyWord);
        }
    }

    @OnClick(R.id.search_cancel)
    public void onViewClicked() {
        // The cancel button closes the screen without searching.
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected BaseView getView() {
        return null;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return null;
    }

    @Override
    protected void onEvent() {

    }


}
