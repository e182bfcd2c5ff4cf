/*
 * Holds three income amounts as doubles and two counters, user_fans and user_see, with plain
 * accessors and no validation. Values are stored and returned unchanged, unset fields read as 0,
 * and no summing or formatting of the incomes happens here.
 */
package com.lorvofen.liaoba.bean;

public class MineUnReadCount {
    private double user_income;

    private double family_income;

    private double invite_income;

    private int user_fans;

    private int user_see;

    public double getUser_income() {
        return user_income;
    }

    public void setUser_income(double user_income) {
        this.user_income = user_income;
    }

    public double getFamily_income() {
        return family_income;
    }

    public void setFamily_income(double family_income) {
        this.family_income = family_income;
    }

    public double getInvite_income() {
        return invite_income;
    }

    public void setInvite_income(double invite_income) {
        this.invite_income = invite_income;
    }

    public int getUser_fans() {
        return user_fans;
    }

    public void setUser_fans(int user_fans) {
        this.user_fans = user_fans;
    }

    public int getUser_see() {
        return user_see;
    }

    public void setUser_see(int user_see) {
        this.user_see = user_see;
    }
}
