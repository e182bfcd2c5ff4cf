package com.lorvofen.liaoba.bean.news;

/**
 * Answer to the unread-count request. No field of it is read.
 */
public class MessageNoRead {
}
