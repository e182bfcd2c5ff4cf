/*
 * Checks shared helpers and base classes one at a time under Robolectric: a numeric range input
 * filter, a first-in-first-out queue, the app's Glide request types, the presenter lifecycle of an
 * MVP dialog and the overlay that a picker adds to an activity's decor view. Each test builds its
 * own objects, so no test depends on another's state.
 */
package com.lorvofen.liaoba.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.lorvofen.liaoba.common.networks.traditional.GlideApp;
import com.lorvofen.liaoba.common.networks.traditional.GlideRequest;
import com.lorvofen.liaoba.common.networks.traditional.GlideRequests;
import com.lorvofen.liaoba.common.utils.HeapContain;
import com.lorvofen.liaoba.common.utils.InputFilterMinMax;
import com.lorvofen.liaoba.view.common.wedget.PickerView.BaseMvpDialogView;
import com.lorvofen.liaoba.view.common.wedget.PickerView.BasePickerView;
import com.lorvofen.liaoba.view.common.wedget.PickerView.PickerOptions;
import com.qiang.base.base.BaseModel;
import com.qiang.base.base.BasePresenter;
import com.qiang.base.base.BaseView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonPartsTest {

    @Test
    public void inputFilterMinMaxKeepsTheWholeNumberInRange() {
        // The filter is attached after "10" is already in place, so the starting text never passes
        // through it; only the edits below do.
        SpannableStringBuilder text = new SpannableStringBuilder("10");
        text.setFilters(new InputFilter[]{new InputFilterMinMax("0", "100")});
        // The assertions show that the filter judges the whole number the edit would produce.
        // Appending "0" gives 100, which is inside 0..100, so it is kept; appending "1" would give
        // 1001, so that edit is dropped and the text stays "100".
        text.append("0");
        assertEquals("100", text.toString());
        text.append("1");
        assertEquals("100", text.toString());
        // Replacing everything with "250" is refused because it is above the maximum. "-" on its
        // own is refused as well, so a bare sign never gets into the field.
        text.replace(0, 3, "250");
        assertEquals("100", text.toString());
        text.replace(0, 3, "-");
        assertEquals("100", text.toString());
        // Deleting the last digit shrinks 100 to 10, which is still in range. Clearing to an empty
        // string is also let through, so the field can always be emptied.
        text.delete(2, 3);
        assertEquals("10", text.toString());
        text.clear();
        assertEquals("", text.toString());
    }

    @Test
    public void heapContainPopsInPushOrder() {
        HeapContain<String> queue = new HeapContain<>();
        queue.push("a");
        queue.push("b");
        // Three pushes include a duplicate "a". The first pop returns the oldest "a", and a count
        // of 2 shows that the duplicate was kept as its own entry rather than merged. After clear,
        // popping the empty queue returns null rather than throwing.
        queue.push("a");
        assertEquals("a", queue.pop());
        assertEquals(2, queue.getCount());
        assertEquals("b", queue.pop());
        queue.clear();
        assertEquals(0, queue.getCount());
        assertNull(queue.pop());
    }

    @Test
    public void glideHandsOutTheAppsGlideRequests() {
        Context app = RuntimeEnvironment.getApplication();
        // Plain Glide.with already returns the app's GlideRequests type, which shows that the
        // app's generated Glide module is in effect. Loads through GlideApp come back as
        // GlideRequest.
        assertTrue(Glide.with(app) instanceof GlideRequests);
        assertTrue(GlideApp.with(app).load("http://img.example/a.png") instanceof GlideRequest);
    }

    /**
     * These are the smallest model and presenter types that satisfy the dialog's generic bounds.
     */
    public static class TestModel implements BaseModel {
    }

    public static class TestPresenter extends BasePresenter<BaseView, TestModel> {
    }

    /**
     * This subclass gives the test access to the dialog's presenter field and its isUnbindDimiss
     * flag. initOptions marks the options as a dialog, and the other hooks are left empty.
     */
    static class TestDialog extends BaseMvpDialogView<TestModel, TestPresenter> {
        TestDialog(Context context) {
            super(context);
        }

        TestPresenter presenter() {
            return mPresenter;
        }

        void unbindOnDismiss() {
            isUnbindDimiss = true;
        }

        @Override
        protected void initOptions() {
            mPickerOptions.isDialog = true;
        }

        @Override
        protected void initLayoutViews() {
        }

        @Override
        protected void onEvent() {
        }

        @Override
        protected BaseView getView() {
            return null;
        }
    }

    @Test
    public void dismissDropsThePresenterWhenUnbindDismissIsSet() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TestDialog dialog = new TestDialog(activity);
        // A presenter already exists straight after construction, before show is ever called.
        TestPresenter first = dialog.presenter();
        assertNotNull(first);
        // With the flag set, dismiss drops the presenter, and the next show creates a fresh one;
        // that is why first and the new presenter must be different objects.
        dialog.unbindOnDismiss();
        dialog.show();
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        assertFalse(dialog.isShowing());
        assertNull(dialog.presenter());
        dialog.show();
        assertNotNull(dialog.presenter());
        assertNotSame(first, dialog.presenter());

        // Without the flag, the same presenter object survives a show followed by a dismiss.
        TestDialog keeping = new TestDialog(activity);
        TestPresenter kept = keeping.presenter();
        keeping.show();
        keeping.dismiss();
        assertSame(kept, keeping.presenter());
    }

    @Test
    public void pickerOverlayCoversTheActivityUntilDismissed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int children = decor.getChildCount();
        // The instance initializer runs after the BasePickerView constructor. It supplies the
        // options and then builds the views, the animations and the events, in that order, before
        // show is called.
        BasePickerView picker = new BasePickerView(activity) {
            {
                mPickerOptions = new PickerOptions();
                initViews();
                initAnim();
                initEvents();
            }
        };
        picker.show();
        assertTrue(picker.isShowing());
        // Showing adds exactly one child to the decor view, placed after the existing children at
        // index children. Clicking that overlay dismisses the picker and removes the child again.
        assertEquals(children + 1, decor.getChildCount());
        decor.getChildAt(children).performClick();
        assertFalse(picker.isShowing());
        assertEquals(children, decor.getChildCount());
    }
}
