/*
 * Robolectric tests for a chat input with an emoji board, a switch and a ratio image view. setUp
 * puts an EmojiInput, which registers one tab of 25 emoji, into a live activity and records every
 * submitted text. The emoji tests drive the board through openBoardPage and tap, which click views
 * and run pending main-looper work as a user's actions would, then check the field's text and
 * spans.
 */
package com.example.baseuilib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.example.baseuilib.Emoji.AndroidEmoji;
import com.example.baseuilib.Emoji.ChatEditView;
import com.example.baseuilib.Emoji.EmojiModule;
import com.example.baseuilib.Emoji.EmojiTab;
import com.example.baseuilib.Emoji.OnEditSubmitListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseUiLibTest {
    /** 25 emoji from U+1F600: with 7 columns by 3 rows that is 20 a page, so 2 pages. */
    static final int[] CODES = new int[25];
    /**
     * Every emoji shares one stock drawable; the tests check text and spans, not pictures.
     */
    static final int[] RES = new int[25];

    static {
        for (int i = 0; i < 25; i++) {
            CODES[i] = 0x1F600 + i;
            RES[i] = android.R.drawable.star_on;
        }
    }

    /** A chat input with one emoji tab, as an app would subclass it. */
    public static class EmojiInput extends ChatEditView {
        AndroidEmoji emoji;

        public EmojiInput(Context context) {
            super(context);
        }

        @Override
        protected void bindView(EmojiModule module) {
            module.registerEmojiTab(new EmojiTab(getAndroidEmoji(), 7, 3));
        }

        @Override
        protected AndroidEmoji getAndroidEmoji() {
            // Built once and returned on each later call, so every use shares the same instance.
            if (emoji == null) emoji = new AndroidEmoji(getContext(), CODES, RES);
            return emoji;
        }
    }

    private Activity activity;
    private EmojiInput input;
    private EditText edit;
    private final List<String> sent = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        input = new EmojiInput(activity);
        activity.setContentView(input);
        edit = input.findViewById(R.id.uilib_edit_text);
        input.setOnEditSubmitListener(new OnEditSubmitListener() {
            @Override
            public void onKeyButtonClick(View view) {
            }

            @Override
            public void submitResult(String content) {
                sent.add(content);
            }
        });
    }

    /** Opens the board (as the emoji icon does) and returns the grid of one page. */
    private GridView openBoardPage(int page) {
        // Clicks the icon only while the board is hidden, so a second call does not click it
        // again.
        if (board().getVisibility() != View.VISIBLE) {
            input.findViewById(R.id.uilib_emoji_icon).performClick();
        }
        // Runs work the click posted to the main looper before the board is searched.
        shadowOf(Looper.getMainLooper()).idle();
        View tab = (View) input.findViewById(R.id.point_indicator).getParent();
        ViewPager pages = tab.findViewById(R.id.view_pager);
        pages.setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Relies on the pager's child at the page index being that page's view.
        return pages.getChildAt(page).findViewById(R.id.grid_view);
    }

    private View board() {
        // The board is taken to be the input's last child.
        return input.getChildAt(input.getChildCount() - 1);
    }

    private void tap(GridView grid, int cell) {
        // Builds the cell's view through the adapter and fires the grid's item click at that
        // position, as a touch would.
        grid.performItemClick(grid.getAdapter().getView(cell, null, grid), cell, 0);
    }

    @Test
    public void emojiBoardInsertsAtTheCursorAndItsDeleteKeyErases() {
        edit.setText("ab");
        edit.setSelection(1);
        // The cursor sits between a and b, so inserts land there.
        GridView page0 = openBoardPage(0);

        assertEquals(View.VISIBLE, board().getVisibility());
        // 3 rows of 7 is 21 cells: 20 emoji plus a delete key in the last cell.
        assertEquals(21, page0.getAdapter().getCount());
        tap(page0, 1);
        // Cell 1 is code 0x1F601, written in UTF-16 as this surrogate pair.
        assertEquals("a\uD83D\uDE01b", edit.getText().toString());

        // Cell 20 is the delete key; it removes the whole two-char emoji before the cursor, not
        // half of it.
        tap(page0, 20);
        assertEquals("ab", edit.getText().toString());

        GridView page1 = openBoardPage(1);
        // 25 minus 20 leaves 5 emoji, plus the delete key, so 6 cells.
        assertEquals(6, page1.getAdapter().getCount());
        edit.setSelection(2);
        // Cell 4 of page 1 is emoji 24, code 0x1F618, added at the end because the cursor is at 2.
        tap(page1, 4);
        assertEquals("ab\uD83D\uDE18", edit.getText().toString());
        assertEquals(2, ((PointIndicator) input.findViewById(R.id.point_indicator)).getMaxPoint());
    }

    @Test
    public void typedEmojiAreShownAsImagesAndPlainTextIsLeftAlone() {
        edit.setText("hi \uD83D\uDE00!");
        Editable text = edit.getText();
        ImageSpan[] spans = text.getSpans(0, text.length(), ImageSpan.class);
        assertEquals(1, spans.length);
        // The span covers the emoji's two UTF-16 chars, from index 3 after hi and the space up to
        // 5, while the text stays as typed.
        assertEquals(3, text.getSpanStart(spans[0]));
        assertEquals(5, text.getSpanEnd(spans[0]));
        assertEquals("hi \uD83D\uDE00!", text.toString());

        // U+263A is not among the 25 codes, so no span is added.
        edit.setText("hi \u263A");
        assertEquals(0, edit.getText().getSpans(0, edit.getText().length(), ImageSpan.class).length);
    }

    @Test
    public void sendSubmitsNonEmptyTextAndClearsTheField() {
        openBoardPage(0);
        View send = input.findViewById(R.id.uilib_send);
        // Clicking send with an empty field must submit nothing; only hello reaches the listener,
        // and the field is emptied afterwards.
        send.performClick();
        edit.setText("hello");
        send.performClick();
        assertEquals(Arrays.asList("hello"), sent);
        assertEquals("", edit.getText().toString());
    }

    @Test
    public void switchButtonTogglesOnClickAndReportsOnlyUserChanges() {
        SwitchButton button = new SwitchButton(activity);
        List<Boolean> changes = new ArrayList<>();
        button.setOnCheckedChangeListener((view, isChecked) -> changes.add(isChecked));

        // setChecked from code changes the state without reporting it; only the two clicks below
        // are reported.
        button.setChecked(true);
        assertTrue(button.isChecked());
        button.performClick();
        assertFalse(button.isChecked());
        button.performClick();
        assertEquals(Arrays.asList(false, true), changes);
    }

    @Test
    public void ratioImageViewTakesItsRatioFromXmlAttributes() {
        RatioImageView view = new RatioImageView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.w_h_ratio, "2.0").build());
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(999, View.MeasureSpec.EXACTLY));
        // Ratio 2.0 with the width fixed at 300 gives a height of 300 / 2 = 150, whatever the 999
        // height spec says.
        assertEquals(150, view.getMeasuredHeight());

        // With direction 2 the height is the fixed side: 100 times 2 gives a width of 200.
        view = new RatioImageView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.w_h_ratio, "2.0").addAttribute(R.attr.direction, "2").build());
        view.measure(View.MeasureSpec.makeMeasureSpec(999, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        assertEquals(200, view.getMeasuredWidth());
    }
}
