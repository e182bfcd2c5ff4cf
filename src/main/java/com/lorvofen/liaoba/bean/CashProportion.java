package com.lorvofen.liaoba.bean;

/**
 * A cash-out option: the money paid out for a number of diamonds. selected is local.
 */
public class CashProportion {
    private String id;
    private String money;
    private String diamonds;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public String getDiamonds() {
        return diamonds;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
