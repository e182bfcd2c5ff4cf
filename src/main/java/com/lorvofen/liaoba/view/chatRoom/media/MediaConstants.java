/*
 * Empty class with no fields, methods or constants yet.
 */
package com.lorvofen.liaoba.view.chatRoom.media;

public class MediaConstants {

}
