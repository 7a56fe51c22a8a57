/*
 * Checks a set of runtime permissions and, when any is missing, adds a RequestFragment with no
 * view that asks the system and reports one combined yes or no through OnPermissionResultListener.
 * The flow is: requestPermission fills the fragment's fields, commitNow runs its onCreate at once,
 * onCreate asks for the permissions, and onRequestPermissionsResult removes the fragment and calls
 * the listener. The context passed in must be a FragmentActivity, because it is cast to one to
 * reach its fragment manager.
 */
package app.lib.common.core.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Asks for runtime permissions from a FragmentActivity and reports whether all were granted.
 */
public class PermissionUtil {

    /**
     * Reports at once when every permission is already granted; otherwise shows desc, what the
     * permissions are for, and asks through a helper fragment tagged with key.
     */
    public static void requestPermission(Context context, String key, int requestCode, String desc, String[] permissions, OnPermissionResultListener listener) {
        // Every permission must pass for this to stay true; with an empty array the loop does
        // nothing, and the listener gets true at once.
        boolean allGranted = true;
        for (String permission : permissions) {
            allGranted &= ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (allGranted) {
            // Called on the caller's thread before requestPermission returns, with no fragment
            // added.
            listener.onResult(true);
            return;
        }
        // The toast with desc appears only when at least one permission still has to be asked for.
        Toast.makeText(context, desc, Toast.LENGTH_LONG).show();
        RequestFragment fragment = new RequestFragment();
        // These fields have to be set before the commit, because onCreate reads them while
        // commitNow runs.
        fragment.permissions = permissions;
        fragment.requestCode = requestCode;
        fragment.listener = listener;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(fragment, key).commitNow();
    }

    public static class RequestFragment extends Fragment {
        public String[] permissions;
        public int requestCode;
        public OnPermissionResultListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The grant dialog is requested here, so it starts as soon as the fragment is added.
            requestPermissions(permissions, requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // An empty grantResults, which the system gives when the request is interrupted,
            // counts as not granted. For example, {GRANTED, DENIED} gives false.
            boolean allGranted = grantResults.length > 0;
            for (int result : grantResults) {
                allGranted &= result == PackageManager.PERMISSION_GRANTED;
            }
            // Allowing state loss keeps the removal from throwing if the activity has already
            // saved its state.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            listener.onResult(allGranted);
        }
    }

    public interface OnPermissionResultListener {
        void onResult(boolean allOk);
    }
}
