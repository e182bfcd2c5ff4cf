/*
 * Extends Callback with progress reports giving the current and total size.
 */
package com.lorvofen.liaoba.oss.app;

public interface ProgressCallback<Request, Result> extends Callback<Request, Result> {
    void onProgress(Request request, long currentSize, long totalSize);
}
