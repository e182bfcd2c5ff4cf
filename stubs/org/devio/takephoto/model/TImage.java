// Stand-in for TakePhoto (org.devio.takephoto): a picked image; nothing is compressed, so the
// compressed path is the picked file. Not the real library.
package org.devio.takephoto.model;

public class TImage {
    private final String compressPath;

    private TImage(String path) {
        this.compressPath = path;
    }

    public static TImage of(String path) {
        return new TImage(path);
    }

    public String getCompressPath() {
        return compressPath;
    }
}
