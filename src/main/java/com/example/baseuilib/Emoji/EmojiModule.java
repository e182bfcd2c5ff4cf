/*
 * Tabbed emoji panel: a TabLayout of headers over a ViewPager of pages, plus a send button.
 * Callers first add tabs with registerEmojiTab and set listeners, then call bindViewGroup once,
 * which builds the headers and the pager adapter from the list and adds the panel to the given
 * parent. Selecting a tab and swiping a page move each other, and the adapter creates each tab's
 * page view on demand from the same list. The send button only forwards to the submit listener's
 * onKeyButtonClick.
 */
package com.example.baseuilib.Emoji;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.baseuilib.R;

import java.util.ArrayList;
import java.util.List;

public class EmojiModule extends LinearLayout {
    private ViewPager viewPager;
    private TabLayout tableLayout;
    private LayoutInflater inflater;
    /**
     * Registration order fixes both header order and page position; the adapter reads this list by
     * index.
     */
    private List<IEmojiTab> tabList = new ArrayList<>();
    private OnEditSubmitListener submitListener;
    /**
     * Kept so that tabs registered after setOnItemClickListener still receive the current
     * listener.
     */
    private IEmojiItemClickListener emojiItemClickListener;

    public EmojiModule(Context context) {
        super(context);
        initView(context);
    }

    public EmojiModule(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.uilib_emoji_tab_group, this, true);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        tableLayout = (TabLayout) findViewById(R.id.uilib_tab);
        tableLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Header positions match page positions because both are built from tabList in the
                // same order.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // With a single tab no headers exist, so the tab count is zero and this check
                // avoids a null tab. Selecting the tab that is already selected goes to
                // onTabReselected, which does nothing, so the two listeners do not loop.
                if (i < tableLayout.getTabCount()) {
                    tableLayout.getTabAt(i).select();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        findViewById(R.id.uilib_send).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the button click is ignored.
                if (submitListener != null) {
                    submitListener.onKeyButtonClick(v);
                }
            }
        });
    }

    /**
     * 注册emoji模块
     */
    public void registerEmojiTab(IEmojiTab emojiTab) {
        tabList.add(emojiTab);
        // Passes the listener held now, which may still be null; setOnItemClickListener later
        // pushes the real one to every registered tab.
        emojiTab.setOnItemClickListener(emojiItemClickListener);
    }

    /**
     * 绑定viewgroup
     */
    public void bindViewGroup(ViewGroup viewGroup) {

        // Headers appear only for two or more tabs; with zero or one, the strip is INVISIBLE,
        // which unlike GONE keeps its space. Headers are created only here, so tabs registered
        // after this call get none.
        if (tabList.size() > 1) {
            for (IEmojiTab emojiTab : tabList) {
                View view = emojiTab.getTabView(getContext());
                tableLayout.addTab(tableLayout.newTab().setCustomView(view));
            }
        } else {
            tableLayout.setVisibility(INVISIBLE);
        }
        viewPager.setAdapter(new TabPagerAdapter());
        // Called once, since a view can have only one parent.
        viewGroup.addView(this);
    }

    /**
     * 设置点击发送回调
     */
    public void setSubmitListener(OnEditSubmitListener onEditSubmitListener) {
        submitListener = onEditSubmitListener;
    }


    public void setOnItemClickListener(IEmojiItemClickListener emojiItemClickListener) {
        this.emojiItemClickListener = emojiItemClickListener;
        // Reassigns the listener on every tab already registered, replacing any earlier one.
        for (IEmojiTab emojiTab : tabList) {
            emojiTab.setOnItemClickListener(emojiItemClickListener);
        }
    }

    /**
     * Pages are the tabs' container views, which also serve directly as the adapter's key objects.
     */
    private class TabPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return tabList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return (view == object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            IEmojiTab emojiTab = tabList.get(position);
            // getContainerView is called each time the pager instantiates this position, so a page
            // destroyed after scrolling away is requested anew.
            View view = emojiTab.getContainerView(getContext());
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem returned, which isViewFromObject matches
            // by identity.
            container.removeView((View) object);
        }
    }
}
