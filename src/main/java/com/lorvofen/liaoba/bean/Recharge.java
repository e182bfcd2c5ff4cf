package com.lorvofen.liaoba.bean;

/**
 * A recharge product: id (sent back with the order), the coins it buys (credit), its price
 * (money), the bonus (give) and, for Google Play / PayPal, pay_id.
 */
public class Recharge {
    private String id;
    private String credit;
    private String money;
    private String give;
    private String pay_id;

    public Recharge(String id, String credit, String money, String give) {
        this.id = id;
        this.credit = credit;
        this.money = money;
        this.give = give;
    }

    public String getId() {
        return id;
    }

    public String getCredit() {
        return credit;
    }

    public String getMoney() {
        return money;
    }

    public String getPay_id() {
        return pay_id;
    }
}
