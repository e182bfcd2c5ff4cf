/*
 * Robolectric tests of the base UI pieces: a ToolbarActivity subclass, a BaseRecyclerAdapter
 * subclass and NetProgressDialog, each built in a live activity and checked through its views.
 * Screen and Adapter are the smallest subclasses that fill the hooks each test needs.
 */
package com.gartarex.ksbk.baseprojectlib.Base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gartarex.ksbk.baseprojectlib.UI.NetProgressDialog;
import com.gartarex.ksbk.baseprojectlib.Util.ActivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseUiTest {

    /**
     * Sets content, title and back button in onCreate as an app screen would; the test then
     * expects the toolbar to sit above that content.
     */
    public static class Screen extends ToolbarActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            TextView content = new TextView(this);
            content.setText("content");
            setContentView(content);
            setTitle("Settings");
            setToolbarBackBtn();
        }
    }

    /**
     * Binds each row as position:item, so a row's text shows both what was passed in and where.
     */
    static class Adapter extends BaseRecyclerAdapter<String, RecyclerView.ViewHolder> {
        Adapter(android.content.Context context) {
            super(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(getContext())) {
            };
        }

        @Override
        protected void onOtherBindViewHolder(RecyclerView.ViewHolder holder, int position, String item) {
            ((TextView) holder.itemView).setText(position + ":" + item);
        }
    }

    @Test
    public void toolbarActivityPutsItsTitleAndBackButtonAboveTheContentAndJoinsTheStack() {
        ActivityController<Screen> first = Robolectric.buildActivity(Screen.class).setup();
        // A second screen puts two activities on the stack, so the current one can be told apart.
        Screen second = Robolectric.buildActivity(Screen.class).setup().get();

        assertEquals("Settings", second.getToobar_title().getText().toString());
        // Toolbar and content are expected as the first and second children of one LinearLayout.
        assertSame(second.getToolbar(), ((LinearLayout) second.getToolbar().getParent()).getChildAt(0));
        assertEquals("content", ((TextView) ((LinearLayout) second.getToolbar().getParent()).getChildAt(1)).getText());
        ActionBar bar = second.getSupportActionBar();
        // The back arrow comes from home-as-up, and the action bar's own title is off, leaving
        // only the toolbar's title view.
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertFalse((bar.getDisplayOptions() & ActionBar.DISPLAY_SHOW_TITLE) != 0);

        // The latest created activity is expected to be the current one.
        assertSame(second, ActivityManager.getInstance().currentActivity());
        // exit is expected to finish both screens and empty the stack, leaving no current
        // activity.
        ActivityManager.getInstance().exit();
        assertTrue(first.get().isFinishing());
        assertTrue(second.isFinishing());
        assertEquals(null, ActivityManager.getInstance().currentActivity());
    }

    @Test
    public void recyclerAdapterBindsEachItemAndReportsClicksWithTheirItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        Adapter adapter = new Adapter(activity);
        adapter.setList(new ArrayList<>(Arrays.asList("a", "b", "c")));
        List<Object> clicks = new ArrayList<>();
        adapter.setOnItemClickListener((a, v, position, item) -> clicks.addAll(Arrays.asList(a, position, item)));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Measuring and laying out by hand at 480 by 800 makes the RecyclerView create its rows
        // without a real frame pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        assertEquals(3, list.getChildCount());
        assertEquals("2:c", ((TextView) list.getChildAt(2)).getText().toString());
        // Clicking the second row is expected to report the adapter, position 1 and item b.
        list.getChildAt(1).performClick();
        assertEquals(Arrays.asList(adapter, 1, "b"), clicks);
    }

    @Test
    public void netProgressDialogSpinsThenShowsTheFailureAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NetProgressDialog dialog = new NetProgressDialog(activity);
        dialog.start();
        assertTrue(dialog.isShowing());
        // The dialog's root is the first child of its content frame; its first child is the
        // spinner and its second the message.
        ViewGroup root = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(View.VISIBLE, root.getChildAt(0).getVisibility());
        assertTrue(root.getChildAt(0) instanceof ProgressBar);

        // failure swaps the spinner for the message but leaves the dialog open.
        dialog.failure("支付失败");
        assertEquals("支付失败", ((TextView) root.getChildAt(1)).getText().toString());
        assertEquals(View.GONE, root.getChildAt(0).getVisibility());
        assertTrue(dialog.isShowing());
        // Within 2 seconds of main-looper time the dialog is expected to have closed itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(dialog.isShowing());
    }
}
