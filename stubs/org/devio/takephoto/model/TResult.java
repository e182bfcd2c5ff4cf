// Stand-in for TakePhoto (org.devio.takephoto): the result of a pick; not the real library.
package org.devio.takephoto.model;

public class TResult {
    private final TImage image;

    private TResult(TImage image) {
        this.image = image;
    }

    public static TResult of(TImage image) {
        return new TResult(image);
    }

    public TImage getImage() {
        return image;
    }
}
