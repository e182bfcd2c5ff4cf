// Stand-in for TakePhoto (org.devio.takephoto): the camera is a device, so a capture returns the file
// the app asked for at once; a gallery pick goes through the system picker (ACTION_GET_CONTENT) and
// returns the picked file's path. No crop or compression. Not the real library.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

public class TakePhotoImpl implements TakePhoto {
    private static final int PICK_REQUEST = 1006;
    private final Activity activity;
    private final TakeResultListener listener;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickFromGallery() {
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_REQUEST);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        listener.takeSuccess(TResult.of(TImage.of(outPutUri.getPath())));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_REQUEST) return;
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            listener.takeSuccess(TResult.of(TImage.of(data.getData().getPath())));
        } else {
            listener.takeCancel();
        }
    }
}
