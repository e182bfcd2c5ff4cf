/*
 * Lists three outcomes a permission check can report; it is visible only inside its package.
 */
package com.lorvofen.liaoba.common.RuntimePermissions;

enum Permissions {
    GRANTED, DENIED, NOT_FOUND
}
