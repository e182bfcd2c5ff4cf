// Stand-in for Android-PickerView (com.bigkoo.pickerview): shows a date in a plain dialog and hands
// the confirmed date to the app's listener; not the real library.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.widget.DatePicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private final TimePickerBuilder options;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
    }

    public void show() {
        DatePicker picker = new DatePicker(options.context);
        if (options.startDate != null) picker.setMinDate(options.startDate.getTimeInMillis());
        if (options.endDate != null) picker.setMaxDate(options.endDate.getTimeInMillis());
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        AlertDialog dialog = new AlertDialog.Builder(options.context)
                .setTitle(options.titleText)
                .setView(picker)
                .setNegativeButton(options.cancelText != null ? options.cancelText : options.context.getString(android.R.string.cancel), null)
                .setPositiveButton(options.submitText != null ? options.submitText : options.context.getString(android.R.string.ok), (d, which) -> {
                    // Hours, minutes and seconds come back as zero, since the type from setType is
                    // never read and no time wheels exist here.
                    Calendar chosen = Calendar.getInstance();
                    chosen.clear();
                    chosen.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                    options.listener.onTimeSelect(chosen.getTime(), picker);
                })
                .create();
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        dialog.show();
    }
}
