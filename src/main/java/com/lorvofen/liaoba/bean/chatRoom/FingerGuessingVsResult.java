/*
 * Winner and loser of one finger-guessing round. Both getters return "" when the field is null, so
 * callers can compare ids without null checks.
 */
package com.lorvofen.liaoba.bean.chatRoom;

public class FingerGuessingVsResult {
    private String winner;// 胜者（猜拳胜利者Id）
    private String loser;// 败者

    public String getWinner() {
        return winner == null ? "" : winner;
    }

    public void setWinner(String winner) {
        this.winner = winner;
    }

    public String getLoser() {
        return loser == null ? "" : loser;
    }

    public void setLoser(String loser) {
        this.loser = loser;
    }
}
