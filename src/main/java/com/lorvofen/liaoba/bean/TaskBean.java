/*
 * A task entry that maps its numeric task_type to a localized title and an icon, and carries a
 * finish count, a target number and a gold reward. GO, GET and DONE hold 1, 2 and 3, the same
 * values listed for status. Missing counts read as "0". Types outside 1 to 6 fall back to an empty
 * title and the generic mine_tasks icon.
 */
package com.lorvofen.liaoba.bean;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.common.utils.Util;

public class TaskBean {

    public static final int GO = 1;
    public static final int GET = 2;
    public static final int DONE = 3;

    private int task_type;
    private String task_name;
    private String number;
    private String avatar;
    //任务状态，01 为可做， 02可领， 3已完成
    private int status;

    private String finish_number;

    private double task_gold;

    /**
     * Returns the int type as a string, so 3 becomes "3", while the setter still takes an int.
     */
    public String getTask_type() {
        return task_type + "";
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }

    /**
     * Ignores the stored task_name and returns the title derived from task_type, so setTask_name
     * has no effect on what this getter returns.
     */
    public String getTask_name() {
        return getTaskTitle();
    }

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }

    public double getTask_gold() {
        return task_gold;
    }

    public void setTask_gold(double task_gold) {
        this.task_gold = task_gold;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Both finish_number and number are strings that become "0" when null, but an empty string is
     * returned as stored.
     */
    public String getFinish_number() {
        return finish_number == null ? "0" : finish_number;
    }

    public String getNumber() {
        return number == null ? "0" : number;
    }

    /**
     * Types 1 to 6 each have their own drawable. Every other value, including an unset 0, gets
     * mine_tasks.
     */
    public int getDrawableResource() {
        int drawableId;
        switch (task_type) {
            case 1:
                drawableId = R.drawable.task1;
                break;
            case 2:
                drawableId = R.drawable.task2;
                break;
            case 3:
                drawableId = R.drawable.task3;
                break;
            case 4:
                drawableId = R.drawable.task4;
                break;
            case 5:
                drawableId = R.drawable.task5;
                break;
            case 6:
                drawableId = R.drawable.task6;
                break;
            default:
                drawableId = R.drawable.mine_tasks;
                break;
        }
        return drawableId;
    }

    /**
     * Types outside 1 to 6 leave content as "", since the switch has no default.
     */
    public String getTaskTitle() {
        String content = "";
        switch (task_type) {
            case 1:
                content = Util.getString(R.string.task_type1);
                break;
            case 2:
                content = Util.getString(R.string.task_type2);
                break;
            case 3:
                content = Util.getString(R.string.task_type3);
                break;
            case 4:
                content = Util.getString(R.string.task_type4);
                break;
            case 5:
                content = Util.getString(R.string.task_type5);
                break;
            case 6:
                content = Util.getString(R.string.task_type6);
                break;
        }

        return content;
    }
}
