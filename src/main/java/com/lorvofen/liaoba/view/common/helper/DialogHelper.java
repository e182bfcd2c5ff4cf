/*
 * Builds bottom menu pickers for user actions and payment channels, all backed by MenuPickerView.
 * Each show method makes a fresh picker from the stored context and fills it with CommonOperation
 * entries in display order. It then maps the chosen entry to one callback on the listener the
 * caller passes in. The fixed menus route through the dedicated listener interfaces, while the
 * generic method hands the chosen entry back through OnResult. CommonOperation carries each
 * entry's label and icon resource for the picker to show.
 */
package com.lorvofen.liaoba.view.common.helper;

import android.content.Context;
import android.support.annotation.DrawableRes;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.view.common.Interface.OnResult;
import com.lorvofen.liaoba.view.common.wedget.PickerView.MenuPickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DialogHelper {
    /**
     * Context used to build every picker; the helper holds it for as long as the helper lives.
     */
    private Context context;

    public DialogHelper(Context context) {
        this.context = context;
    }

    /**
     * Shows two entries, report first and then add-to-blacklist, and forwards the pick to the
     * matching listener method; listener is called without a null check, so callers must pass one.
     */
    public void showMenuDialog(final UserDetailMenuListener listener) {
        final List<DialogHelper.CommonOperation> list = new ArrayList<>();
        list.add(DialogHelper.CommonOperation.REPORT);
        list.add(DialogHelper.CommonOperation.ADD_TO_BLACK);
        MenuPickerView menuPickerView = new MenuPickerView(context);
        menuPickerView.setMenuList(list);
        menuPickerView.setOnMenuSelectListener((i, operation) -> {
            switch (operation) {
                case REPORT:
                    listener.report();
                    break;
                case ADD_TO_BLACK:
                    listener.addBlackList();
                    break;
            }
        });
        menuPickerView.show();
    }

    /**
     * Shows WeChat Pay above Alipay; only aliPay or wx can be called from this menu, and the other
     * RechargeListener methods are reached through the abroad menu.
     */
    public void showRechargeDialog(final RechargeListener listener) {
        List<CommonOperation> list = new ArrayList<>();
        list.add(CommonOperation.WXPAY);
        list.add(CommonOperation.ALIPAY);
        MenuPickerView menuPickerView = new MenuPickerView(context);
        menuPickerView.setMenuList(list);
        menuPickerView.setOnMenuSelectListener((i, operation) -> {
            switch (operation) {
                case ALIPAY:
                    listener.aliPay();
                    break;
                case WXPAY:
                    listener.wx();
                    break;
            }
        });
        menuPickerView.show();
    }

    /**
     * Lists four overseas channels in the order Google Pay, PayPal, OneCard, Western Union, and
     * routes each to its own RechargeListener method.
     */
    public void showAbroadRechargeDialog(final RechargeListener listener) {
        List<CommonOperation> list = new ArrayList<>();
        list.add(CommonOperation.GOOGLEPAY);
        list.add(CommonOperation.PAYPAL);
        list.add(CommonOperation.ONECARD);
        list.add(CommonOperation.WESTERNUNION);
        MenuPickerView menuPickerView = new MenuPickerView(context);
        menuPickerView.setMenuList(list);
        menuPickerView.setOnMenuSelectListener((i, operation) -> {
            switch (operation) {
                case ONECARD:
                    listener.oneCard();
                    break;
                case GOOGLEPAY:
                    listener.googlePay();
                    break;
                case PAYPAL:
                    listener.paypalPay();
                    break;
                case WESTERNUNION:
                    listener.westernUnion();
                    break;
            }
        });
        menuPickerView.show();
    }

    /**
     * Shows whatever entries the caller passes, in argument order, and returns the picked one
     * through result; a null result makes a selection do nothing. Example: passing BANNED_ID,
     * BANNED_DEVICE gives a two-row menu.
     */
    public void showCommonMunuSelect(OnResult<CommonOperation> result, CommonOperation... operations) {
        MenuPickerView menuPickerView = new MenuPickerView(context);
        menuPickerView.setMenuList(Arrays.asList(operations));
        menuPickerView.setOnMenuSelectListener((i, operation) -> {
            if (result != null) {
                result.onResult(operation);
            }
        });
        menuPickerView.show();
    }

    public interface UserDetailMenuListener {
        void report();

        void addBlackList();
    }

    public interface RechargeListener {
        void aliPay();

        void wx();

        void googlePay();

        void paypalPay();

        void oneCard();

        void westernUnion();
    }

    /**
     * Menu entries. Labels taken from string resources are resolved once, when the enum is first
     * loaded, while the four overseas labels are fixed text. Entries with 0 as drawable carry no
     * icon resource.
     */
    public enum CommonOperation {
        ADD_TO_BLACK(Util.getString(R.string.add_black_list), 0),
        REPORT(Util.getString(R.string.report), 0),
        BANNED_ID(Util.getString(R.string.super_admin_operation_banned_id), 0),
        BANNED_DEVICE(Util.getString(R.string.super_admin_operation_banned_device), 0),
        ALIPAY(Util.getString(R.string.alipay), R.drawable.pay_icon_alipay),
        WXPAY(Util.getString(R.string.we_chat), R.drawable.pay_icon_wechat),
        GOOGLEPAY("GooglePay", R.drawable.pay_icon_google),
        PAYPAL("PayPal", R.drawable.pay_icon_paypal),
        ONECARD("Onecard", R.drawable.pay_icon_onecard),
        WESTERNUNION("Western Union", R.drawable.pay_icon_wn);

        String operation;
        int resDrawable;

        CommonOperation(String operation, @DrawableRes int resDrawable) {
            this.operation = operation;
            this.resDrawable = resDrawable;
        }

        public String getOperation() {
            return operation;
        }

        public int getResDrawable() {
            return resDrawable;
        }
    }
}
