// Stand-in for the OpenInstall SDK (not the real library): request outcome.
package com.fm.openinstall.c;

public enum c {
    SUCCESS, FAIL, ERROR
}
