/*
 * A single history entry whose int type is read under two separate schemes: diamond labels cover
 * types 1 to 4, and gold labels cover 1 to 3 and 5 to 11. Each scheme has a label method that
 * returns a localized string, plus predicates that tell whether the amount was added or deducted.
 * The caller chooses the scheme, and the same type number means different things in each.
 */
package com.lorvofen.liaoba.bean;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.common.utils.Util;

public class Record {
    private String id;
    private double money;
    private int type;
    private long createtime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Exposes createtime under the name Time, and the stored long is returned without any unit
     * conversion.
     */
    public long getTime() {
        return createtime;
    }

    public void setTime(long createtime) {
        this.createtime = createtime;
    }

    /**
     * An unknown type returns "" because value starts empty and the switch has no default.
     */
    public String getDiamondsType() {
        String value = "";
        switch (type) {
            case 1:
                value = Util.getString(R.string.record_diamonds_type1);
                break;
            case 2:
                value = Util.getString(R.string.record_diamonds_type2);
                break;
            case 3:
                value = Util.getString(R.string.record_diamonds_type3);
                break;
            case 4:
                value = Util.getString(R.string.record_diamonds_type4);
                break;
        }
        return value;
    }

    /**
     * Types 1, 2 and 4 count as additions and type 3 as a deduction, so any other type makes both
     * diamondsAdd and diamondsDel false.
     */
    public boolean diamondsAdd() {
        return type == 1 || type == 2 || type == 4;
    }

    public boolean diamondsDel() {
        return type == 3;
    }

    /**
     * Type 4 has no gold label, so it returns "" here, and isDollars flags type 4 on its own.
     */
    public String getGoldType() {
        String value = "";
        switch (type) {
            case 1:
                value = Util.getString(R.string.record_gold_type1);
                break;
            case 2:
                value = Util.getString(R.string.record_gold_type2);
                break;
            case 3:
                value = Util.getString(R.string.record_gold_type3);
                break;
            case 5:
                value = Util.getString(R.string.record_gold_type5);
                break;
            case 6:
                value = Util.getString(R.string.record_gold_type6);
                break;
            case 7:
                value = Util.getString(R.string.record_gold_type7);
                break;
            case 8:
                value = Util.getString(R.string.record_gold_type8);
                break;
            case 9:
                value = Util.getString(R.string.record_gold_type9);
                break;
            case 10:
                value = Util.getString(R.string.record_gold_type10);
                break;
            case 11:
                value = Util.getString(R.string.record_gold_type11);
                break;
        }
        return value;
    }

    /**
     * The gold additions (1, 5, 6, 8, 10) and deductions (2, 3, 7, 9, 11) do not overlap, and type
     * 4 or an unknown type is neither.
     */
    public boolean isGoldAdd() {
        return type == 1 || type == 5 || type == 6 || type == 8 || type == 10;
    }

    public boolean isGoldDel() {
        return type == 2 || type == 3 || type == 7 || type == 9 || type == 11;
    }

    /**
     * Returns "" for every record, whatever the type.
     */
    public String getRechageType() {
        return "";
    }

    public boolean isDollars() {
        return type == 4;
    }
}
