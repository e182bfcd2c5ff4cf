/*
 * Opens date and sex pickers and hands the user's confirmed choice back through a GetResult
 * callback. getDate and getBirthday differ only in how far back the range reaches. Both parse the
 * current value into a preselected Calendar and pass it, with the range, to getTimeView, which
 * builds the shared year-month-day picker. getSex keeps two parallel lists, codes and labels, and
 * maps the chosen row back to its code object. The context given to the constructor is used for
 * every picker built later.
 */
package com.lorvofen.liaoba.view.mine.helper;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.Sex;
import com.lorvofen.liaoba.common.base.BaseApplication;
import com.lorvofen.liaoba.common.utils.CompatUtil;
import com.lorvofen.liaoba.common.utils.TimeUtil;
import com.lorvofen.liaoba.common.utils.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PickerHelper {

    private Context context;

    public PickerHelper(Context context){
        this.context = context;
    }
    /**
     * Shows a date picker from 1 January five years ago to 31 December of this year. It preselects
     * originalStart when that parses as yyyy-MM-dd, otherwise today. originalStart must not be
     * null, since isEmpty is called on it directly. The confirmed date reaches getResult formatted
     * back as yyyy-MM-dd.
     */
    public void getDate(String originalStart, GetResult<String> getResult){
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        int currentYear = Calendar.getInstance().get(Calendar.YEAR);

        // Calendar months are zero-based, so 0 is January and 11 is December; with current year Y
        // the range runs from Y-5-01-01 to Y-12-31.
        startDate.set(currentYear - 5, 0, 1);
        endDate.set(currentYear, 11, 31);

        // An empty string skips parsing and keeps today; a string that fails to parse only logs
        // the stack trace, so today stays preselected.
        if (!originalStart.isEmpty()) {
            try {
                selectedDate = dateToCalendar(originalStart);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        OnTimeSelectListener listener = new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = TimeUtil.dateToString(date, "yyyy-MM-dd");
                getResult.getResult(time);
            }
        };

        getTimeView(selectedDate, startDate, endDate, listener).show();
    }

    /**
     * Same flow as getDate, but the range starts on 1 January a hundred years back, so with
     * current year Y a birthday from Y-100-01-01 to Y-12-31 can be chosen.
     */
    public void getBirthday(String originalStart, GetResult<String> getResult){
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        int currentYear = Calendar.getInstance().get(Calendar.YEAR);

        startDate.set(currentYear - 100, 0, 1);
        endDate.set(currentYear, 11, 31);

        if (!originalStart.isEmpty()) {
            try {
                selectedDate = dateToCalendar(originalStart);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        OnTimeSelectListener listener = new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = TimeUtil.dateToString(date, "yyyy-MM-dd");
                getResult.getResult(time);
            }
        };

        getTimeView(selectedDate, startDate, endDate, listener).show();
    }

    /**
     * Builds, but does not show, a picker with only year, month and day columns; the six type
     * flags hide hour, minute and second. It opens on selectedDate and is clamped to
     * startDate..endDate.
     */
    private TimePickerView getTimeView(Calendar selectedDate, Calendar startDate, Calendar endDate, OnTimeSelectListener listener){
        return new TimePickerBuilder(context, listener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText(" ")
                .setSubmitText(Util.getString(R.string.sure))
                .setContentTextSize(16)
                .setTitleSize(16)
                .setTitleText("")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(CompatUtil.getColor(BaseApplication.getInstance(), R.color.text_normal))
                .setSubmitColor(CompatUtil.getColor(BaseApplication.getInstance(), R.color.text_normal))
                .setCancelColor(CompatUtil.getColor(BaseApplication.getInstance(), R.color.text_hint))
                .setTitleBgColor(0xFFFFFFFF)
                .setBgColor(0xFFF5F5F5)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
    }

    /**
     * Parses yyyy-MM-dd into a Calendar set to midnight of that day in the default time zone.
     * SimpleDateFormat is lenient by default, so 2020-13-01 rolls over to 2021-01-01 instead of
     * throwing.
     */
    private Calendar dateToCalendar(String dateStr) throws ParseException {
        Date date = (new SimpleDateFormat("yyyy-MM-dd")).parse(dateStr);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * Shows a one-column sex picker preselected from value and returns the chosen Sex. Code 1 maps
     * to row 0, 2 to row 1 and 0 to row 2; any other code falls back to row 0, and a null value
     * throws in the string switch.
     */
    public void getSex(String value, GetResult<Sex> getResult){
        int sel;
        switch (value){
            case "0":
                sel = 2;
                break;
            case "2":
                sel = 1;
                break;
            case "1":
            default:
                sel = 0;
        }

        // ss holds the Sex objects and cs the shown labels; both must keep the same order, because
        // the row index reported for cs indexes ss. For example, value "0" gives sel 2, which
        // preselects the third label and, if confirmed, returns the Sex with code 0.
        final List<Sex> ss = new ArrayList<>();
        ss.add(new Sex("1", Util.getString(R.string.sexMan)));
        ss.add(new Sex("2", Util.getString(R.string.sexMen)));
        ss.add(new Sex("0", Util.getString(R.string.sexSecret)));

        final List<String> cs = new ArrayList<>();
        cs.add(Util.getString(R.string.sexMan));
        cs.add(Util.getString(R.string.sexMen));
        cs.add(Util.getString(R.string.sexSecret));

        OnOptionsSelectListener listener = new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                getResult.getResult(ss.get(options1));
            }
        };

        OptionsPickerView pickerView = new OptionsPickerBuilder(context, listener)
                .setCancelText(Util.getString(R.string.cancel))
                .setSubmitText(Util.getString(R.string.sure))
                .setContentTextSize(16)
                .setTitleSize(16)
                .setTitleText("")
                .setOutSideCancelable(true)
                .setTitleColor(CompatUtil.getColor(BaseApplication.getInstance(), R.color.text_normal))
                .setSubmitColor(CompatUtil.getColor(BaseApplication.getInstance(), R.color.text_normal))
                .setCancelColor(CompatUtil.getColor(BaseApplication.getInstance(), R.color.text_hint))
                .setTitleBgColor(0xFFFFFFFF)
                .setBgColor(0xFFF5F5F5)
                .setLabels("", "", "")//设置选项单位
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)
                .setSelectOptions(sel)//默认选中项
                .setOutSideCancelable(true)//点击外部dismiss
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .build();

        pickerView.setPicker(cs);//--必须-- 设置数据源
        pickerView.show();

    }

    /**
     * Receives the picked value; it is called only from the confirm listeners above.
     */
    public interface GetResult<T>{
        void getResult(T result);
    }
}
