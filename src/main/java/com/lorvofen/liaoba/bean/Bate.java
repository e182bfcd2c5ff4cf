/*
 * Holds two rates and a discount percentage, and getRealToBalance multiplies tobalance_bate by
 * that discount turned into a fraction. For example, tobalance_bate 10 with tobalance_discount 80
 * gives 10 × 0.8 = 8, and an unset discount of 0 makes the result 0.
 */
package com.lorvofen.liaoba.bean;

public class Bate {
    private double tobalance_bate;
    private double recharge_bate;
    // 折扣百分比，读取时换算为小数
    private double tobalance_discount;

    public double getTobalance_bate() {
        return tobalance_bate;
    }

    public void setTobalance_bate(double tobalance_bate) {
        this.tobalance_bate = tobalance_bate;
    }

    public double getRecharge_bate() {
        return recharge_bate;
    }

    public void setRecharge_bate(double recharge_bate) {
        this.recharge_bate = recharge_bate;
    }

    public double getTobalance_discount() {
        return tobalance_discount / 100;
    }

    public double getRealToBalance() {
        return tobalance_bate * getTobalance_discount();
    }
}
