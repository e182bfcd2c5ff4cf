/*
 * requestPermissions checks each permission against the activity. If every one is held, it reports
 * all of them as granted at once. Otherwise it adds a RequestFragment and asks through it; that
 * fragment removes itself and hands the answers back to onResult. The activity must be a
 * FragmentActivity whenever any permission is missing.
 */
package com.qiang.base.delegate;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.Toast;

import com.tbruyelle.rxpermissions2.Permission;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and reports each answer (grantedEachPermission) and, when all are
 * granted, grantedPermissions(). Permissions not yet held are asked through a headless fragment
 * so the answer comes back here, not to the activity. message, if not empty, is shown when one is
 * refused.
 */
public class PermissionDelegate {

    public interface PermissionCallbackListener {
        void grantedPermissions();

        void grantedEachPermission(Permission permission);
    }

    private static final String TAG = "PermissionDelegate";
    private final Activity activity;
    private final PermissionCallbackListener listener;

    public PermissionDelegate(Activity activity, PermissionCallbackListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void requestPermissions(String message, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // A new int array is all zeros, and PERMISSION_GRANTED is 0, so every permission is
            // reported as granted.
            onResult(message, permissions, new int[permissions.length]);
            return;
        }
        // The cast throws ClassCastException for an activity that is not a FragmentActivity.
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.delegate = this;
        fragment.message = message;
        // commitNow attaches the fragment immediately, so requestPermissions on it can run on the
        // next line.
        manager.beginTransaction().add(fragment, TAG).commitNow();
        // All the given permissions are asked for, including ones already held, so the answer
        // covers each in its original order.
        fragment.requestPermissions(permissions, 1);
    }

    private void onResult(String message, String[] permissions, int[] results) {
        boolean all = true;
        for (int i = 0; i < permissions.length; i++) {
            boolean granted = results[i] == PackageManager.PERMISSION_GRANTED;
            // all stays true only if every result is granted; for example, results {0, -1} give
            // false.
            all &= granted;
            listener.grantedEachPermission(new Permission(permissions[i], granted));
        }
        if (all) {
            listener.grantedPermissions();
        } else if (!TextUtils.isEmpty(message)) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static class RequestFragment extends Fragment {
        PermissionDelegate delegate;
        String message;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // The fragment removes itself first, and commitAllowingStateLoss lets that happen even
            // after the activity has saved its state.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // An empty result array, which the system gives when the request is interrupted,
            // reports nothing. delegate is also null in a fragment recreated by the system,
            // because only requestPermissions sets it.
            if (delegate != null && grantResults.length > 0) {
                delegate.onResult(message, permissions, grantResults);
            }
        }
    }
}
