/*
 * Returns false at the first null argument and true otherwise, including when called with no
 * arguments.
 */
package com.lorvofen.liaoba.common.utils;

public class ObjectUtil {
    public static boolean isNull(Object... objects) {
        for (Object objet : objects) {
            if (objet == null) {
                return false;
            }
        }
        return true;
    }
}
