/*
 * Callback with a single method, onDismiss, which receives an untyped Object argument.
 */
package com.lorvofen.liaoba.view.common.wedget.PickerView;

public interface OnDismissListener {
    void onDismiss(Object o);
}
