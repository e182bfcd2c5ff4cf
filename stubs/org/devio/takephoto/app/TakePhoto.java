// Stand-in for TakePhoto (org.devio.takephoto): the photo picker the app's activities hold; not the
// real library.
package org.devio.takephoto.app;

import android.content.Intent;
import android.net.Uri;

import org.devio.takephoto.model.TResult;

public interface TakePhoto {
    /** Asks the system picker for an image; the answer comes through onActivityResult. */
    void onPickFromGallery();

    /** Takes a photo into outPutUri. */
    void onPickFromCapture(Uri outPutUri);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
