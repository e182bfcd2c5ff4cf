/*
 * Shows a fixed emoji set as swipeable pages of grids with a dot indicator, and turns cell taps
 * into emoji text or delete events. getContainerView builds the pager once. EmojiPagerAdapter then
 * creates one GridView per page, backed by an EmojiAdapter over that page's slice of androidEmoji,
 * and every page keeps its final cell for the delete icon. Both adapters and the click handler
 * share the per-page size rowNum * columnNum - 1, so the three must change together. The listener
 * is read at click time, so it may be set after the view is built.
 */
package com.example.baseuilib.Emoji;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.baseuilib.PointIndicator;
import com.example.baseuilib.R;

public class EmojiTab implements IEmojiTab {
    private AndroidEmoji androidEmoji;
    private int rowNum;
    private int columnNum;
    private ViewPager viewPager;
    private PointIndicator indicator;
    private View containerView;
    private LayoutInflater mLayoutInflater;
    private IEmojiItemClickListener mOnItemClickListener;

    @DrawableRes
    private int deleteEmoji = R.drawable.emoji_delete;

    /**
     * rowNum * columnNum must exceed 1, since the page count divides by one less than that
     * product.
     */
    public EmojiTab(AndroidEmoji androidEmoji, int columnNum, int rowNum) {
        this.androidEmoji = androidEmoji;
        this.rowNum = rowNum;
        this.columnNum = columnNum;
    }

    @Override
    public View getTabView(Context context) {
        TextView textView = new TextView(context);
        textView.setText("表情");
        return textView;
    }

    @Override
    public View getContainerView(final Context context) {
        // Built once and cached: later calls return the same view and keep the first context's
        // inflater, which every page and cell inflation also uses.
        if (containerView == null) {
            mLayoutInflater = LayoutInflater.from(context);
            containerView = mLayoutInflater.inflate(R.layout.uilib_emoji_base_tab, null);
            viewPager = (ViewPager) containerView.findViewById(R.id.view_pager);
            indicator = (PointIndicator) containerView.findViewById(R.id.point_indicator);
            EmojiPagerAdapter adapter = new EmojiPagerAdapter();
            viewPager.setAdapter(adapter);
            // The point count is taken from the adapter once here and is not refreshed afterwards.
            indicator.setMaxPoint(adapter.getCount());
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int i) {
                    indicator.setCurrentPoint(i);
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
        }
        return containerView;
    }

    @Override
    public void setOnItemClickListener(IEmojiItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @DrawableRes
    private int getDeleteEmoji() {
        return deleteEmoji;
    }

    public void setDeleteEmoji(@DrawableRes int deleteEmoji) {
        this.deleteEmoji = deleteEmoji;
    }

    private class EmojiPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Each page holds rowNum * columnNum - 1 emoji plus the delete cell. For example, 3
            // rows by 7 columns gives 20 per page, so 45 emoji give (45 - 1) / 20 + 1 = 3 pages
            // and 40 emoji give 2. Zero emoji still give one page with only the delete cell.
            return Math.max(androidEmoji.getEmojiSize() - 1, 0) / (rowNum * columnNum - 1) + 1;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // A new grid is inflated and attached to container for each page the pager requests;
            // destroyItem removes it again.
            View gridViewY = mLayoutInflater.inflate(R.layout.uilib_emoji_grid_view, container, false);
            GridView gridView = (GridView) gridViewY.findViewById(R.id.grid_view);
            gridView.setNumColumns(columnNum);

            // A page's first emoji index is (cells - 1) * position; with 3 rows by 7 columns, page
            // 2 starts at 40.
            gridView.setAdapter(new EmojiAdapter((rowNum * columnNum - 1) * position, androidEmoji.getEmojiSize()));
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position_Y, long id) {
                    if (mOnItemClickListener != null) {
                        // Maps the tapped cell back to an emoji index: cell 3 on page 1 of a 3 by
                        // 7 grid is 20 + 3 = 23.
                        int i = position * (columnNum * rowNum - 1) + position_Y;
                        // On a full page the last cell is delete. On a short last page the delete
                        // cell sits right after the final emoji instead. With 45 emoji and 20 per
                        // page, page 2 shows 5 emoji and puts delete at cell 5, so i = 40 + 5 = 45
                        // reaches the emoji count and is also reported as a delete.
                        if (position_Y == columnNum * rowNum - 1)
                            mOnItemClickListener.onDeleteClick("EmojiTab");
                        else if (i >= androidEmoji.getEmojiSize())
                            mOnItemClickListener.onDeleteClick("EmojiTab");
                        else {
                            // A code point above U+FFFF becomes two UTF-16 chars, a surrogate
                            // pair; the loop joins every char so the emoji string stays whole.
                            char[] chars = Character.toChars(androidEmoji.getEmojiCode(i));
                            String emojiStr = Character.toString(chars[0]);
                            for (int j = 1; j < chars.length; j++) {
                                emojiStr += Character.toString(chars[j]);
                            }
                            // Copied into a final local so the anonymous IEmojiCode can return it.
                            final String finalEmojiStr = emojiStr;
                            mOnItemClickListener.onEmojiClick("EmojiTab", view, new IEmojiItemClickListener.IEmojiCode() {
                                @Override
                                public CharSequence getEmojiCode() {
                                    return finalEmojiStr;
                                }
                            });
                        }
                    }
                }
            });
            container.addView(gridViewY);
            return gridViewY;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    private class EmojiAdapter extends BaseAdapter {
        int count;
        int index;

        public EmojiAdapter(int index1, int len) {
            // Emoji cells before the delete cell: a full page's worth, or only what remains; 45
            // emoji from index 40 give min(20, 5) = 5.
            this.count = Math.min(rowNum * columnNum - 1, len - index1);
            this.index = index1;
        }

        @Override
        public int getCount() {
            // One extra cell for delete.
            return count + 1;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            // Recycled cells carry their ViewHolder in the tag, so the ImageView is looked up only
            // when a cell is first inflated.
            if (convertView == null) {
                EmojiTab.EmojiAdapter.ViewHolder viewHolder = new EmojiTab.EmojiAdapter.ViewHolder();
                convertView = mLayoutInflater.inflate(R.layout.uilib_emoji_item, null);
                viewHolder.emojiIV = (ImageView) convertView.findViewById(R.id.emoji_item);
                convertView.setTag(viewHolder);
            }
            EmojiTab.EmojiAdapter.ViewHolder viewHolder = (EmojiTab.EmojiAdapter.ViewHolder) convertView.getTag();
            // Every position but the last shows the emoji at index + position; the last shows the
            // delete drawable.
            if (position < getCount() - 1) {
                viewHolder.emojiIV.setImageResource(androidEmoji.getEmojiRes(index + position));
            } else {
                viewHolder.emojiIV.setImageResource(getDeleteEmoji());
            }
            return convertView;
        }

        private class ViewHolder {
            ImageView emojiIV;
        }
    }
}
