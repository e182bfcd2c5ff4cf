// Stand-in for Android-PickerView (com.bigkoo.pickerview): shows the options as a single-choice list
// in a plain dialog and hands the confirmed index to the app's listener; not the real library.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder options;
    private List<T> items = new ArrayList<>();

    public OptionsPickerView(OptionsPickerBuilder options) {
        this.options = options;
    }

    public void setPicker(List<T> items) {
        this.items = items;
    }

    public void show() {
        CharSequence[] labels = new CharSequence[items.size()];
        // Each label is String.valueOf(item), whereas the real wheel shows getPickerViewText() for
        // items that implement IPickerViewData.
        for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(items.get(i));
        int[] selected = {Math.max(0, Math.min(options.selectOption, labels.length - 1))};
        AlertDialog dialog = new AlertDialog.Builder(options.context)
                .setTitle(options.titleText)
                .setSingleChoiceItems(labels, selected[0], (d, which) -> selected[0] = which)
                .setNegativeButton(options.cancelText != null ? options.cancelText : options.context.getString(android.R.string.cancel), null)
                .setPositiveButton(options.submitText != null ? options.submitText : options.context.getString(android.R.string.ok), (d, which) -> {
                    // options2 and options3 are always 0.
                    if (labels.length > 0) options.listener.onOptionsSelect(selected[0], 0, 0, ((AlertDialog) d).getListView());
                })
                .create();
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        dialog.show();
    }
}
