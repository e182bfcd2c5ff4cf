/*
 * Holds invite counts and money figures, and each getter returns its field unchanged.
 */
package com.lorvofen.liaoba.bean.mine;

public class Promote {

    /**
     * Both counts stay 0 when the source leaves them out.
     */
    private int today_invite;
    private int month_invite;
    private String today_racharge;
    private String today_income;
    /**
     * These two are doubles, while the other money fields are strings kept as given.
     */
    private double can_tixian;
    private double have_tixian;
    private String total_income;

    public int getToday_invite() {
        return today_invite;
    }

    public int getMonth_invite() {
        return month_invite;
    }

    public String getToday_racharge() {
        return today_racharge;
    }

    public String getToday_income() {
        return today_income;
    }

    public double getCan_tixian() {
        return can_tixian;
    }

    public double getHave_tixian() {
        return have_tixian;
    }

    public String getTotal_income() {
        return total_income;
    }
}
