/*
 * Defines four seat states and the getter and setter a seat implements.
 */
package com.lorvofen.liaoba.view.chatRoom.view;

public interface SeatManagerInterface {

    /**表示座位当前的状态*/
    enum Status{
        Empty,
        Fill,
        Ban,
        Close
    }

    void setStatus(Status status);
    Status getStatus();
}
