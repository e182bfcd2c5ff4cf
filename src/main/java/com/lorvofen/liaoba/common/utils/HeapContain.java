package com.lorvofen.liaoba.common.utils;

import java.util.LinkedList;

/**
 * First-in, first-out queue whose methods are synchronized on this instance, so one thread may
 * push while another pops. Unlike StackContain, pop returns the oldest element.
 */
public class HeapContain<T> {
    private final LinkedList<T> list = new LinkedList<>();

    public synchronized void push(T o) {
        list.addLast(o);
    }

    /**
     * Returns the oldest element, or null when empty.
     */
    public synchronized T pop() {
        return list.pollFirst();
    }

    public synchronized int getCount() {
        return list.size();
    }

    public synchronized void clear() {
        list.clear();
    }
}
