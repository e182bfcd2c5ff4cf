/*
 * Keeps a synchronized last-in-first-out list in which pushing a String equal to one already held
 * moves it to the top instead of adding a second copy.
 */
package com.lorvofen.liaoba.common.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StackContain<T> {
    private List<T> fileListSet = new ArrayList<>();

    public synchronized void push(T o) {

        T r = null;
        Iterator<T> iterator = fileListSet.iterator();
        while (iterator.hasNext()) {
            T t = iterator.next();
            // Only String elements are compared, so equal values of other types can be held more
            // than once.
            if (t instanceof String && ((String) t).equals(o)) {
                r = t;
                break;
            }
        }
        if (r != null) {
            fileListSet.remove(r);
        }
        fileListSet.add(o);
    }

    /**
     * Walks to the last element and removes it, returning null when the list is empty.
     */
    public synchronized T pop() {
        T r = null;
        Iterator<T> iterator = fileListSet.iterator();
        while (iterator.hasNext()) {
            T t = iterator.next();
            r = t;
        }
        if (r != null) {
            fileListSet.remove(fileListSet.size() - 1);
        }
        return r;
    }
}
