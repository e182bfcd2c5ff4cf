/*
 * Each listener callback appends to one shared log, so a test checks both which callbacks fired
 * and their order; notifyData is logged as the old list, an arrow and the new list.
 */
package com.gartarex.ksbk.baseprojectlib.LoadMore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Paging without a view: the first page replaces, later pages append, and requests are asked for
 * only while nothing is loading and the end has not been reached.
 */
public class LoadModelTest {
    private final List<String> events = new ArrayList<>();
    private final LoadModel<String> model = new LoadModel<>(new OnLoadManagerListener<String>() {
        @Override
        public void notifyData(List<String> oldList, List<String> newList) {
            events.add(oldList + "->" + newList);
        }

        @Override
        public void OnLoadMoreListener() {
            events.add("more");
        }

        @Override
        public void OnResetLoadListener() {
            events.add("reset");
        }
    });

    @Test
    public void firstPageReplacesAndLaterPagesAppend() {
        model.loadComplete(1, Arrays.asList("a", "b"), true);
        model.loadComplete(2, Arrays.asList("c"), false);
        // Page 1 again replaces everything, and getPage follows the last completed page.
        model.loadComplete(1, Arrays.asList("z"), true);

        assertEquals(Arrays.asList("[]->[a, b]", "[a, b]->[a, b, c]", "[a, b, c]->[z]"), events);
        assertEquals(Arrays.asList("z"), model.getList());
        assertEquals(1, model.getPage());
    }

    @Test
    public void moreIsAskedOnceWhileLoadingAndNeverAfterTheEndUntilAReset() {
        model.loadStart();
        // The second loadStart comes while the first is still loading, so only one more is logged.
        model.loadStart();
        assertTrue(model.isLoading());
        model.loadComplete(1, Arrays.asList("a"), false);
        assertFalse(model.isLoading());
        // After loadFinish, loadStart asks for nothing.
        model.loadFinish();
        model.loadStart();
        assertEquals(Arrays.asList("more", "[]->[a]"), events);

        model.loadReset();
        assertEquals(model.getInitPage(), model.getPage());
        // The reset lifted the finished state and this failure does not restore it, so the next
        // loadStart asks again.
        model.loadFailure();
        model.loadStart();
        assertEquals(Arrays.asList("more", "[]->[a]", "reset", "more"), events);
    }
}
