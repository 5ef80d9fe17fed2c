// Stand-in for XSnow, not served here; see the class comment.
package com.vise.xsnow.permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for XSnow's PermissionManager (not served): asks the system for the missing
 * permissions (through a headless fragment of the activity) and reports each one as allowed,
 * refused, or refused for good.
 */
public class PermissionManager {
    private static final PermissionManager INSTANCE = new PermissionManager();
    private Activity activity;

    public static PermissionManager instance() {
        return INSTANCE;
    }

    public PermissionManager with(Activity activity) {
        this.activity = activity;
        return this;
    }

    public void request(OnPermissionCallback callback, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                callback.onRequestAllow(permission);
            } else {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) return;
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, "xsnow-permission").commitAllowingStateLoss();
    }

    /** Asks once when added, reports the answers and removes itself. */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        OnPermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions != null) requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            for (int i = 0; callback != null && i < names.length; i++) {
                if (results[i] == PackageManager.PERMISSION_GRANTED) {
                    callback.onRequestAllow(names[i]);
                } else if (shouldShowRequestPermissionRationale(names[i])) {
                    callback.onRequestRefuse(names[i]);
                } else {
                    callback.onRequestNoAsk(names[i]);
                }
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
