// Stand-in for XXPermissions, not served here; see the class comment.
package com.hjq.permissions;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for XXPermissions (library not served): checks permissions and asks the system for the
 * missing ones through the activity's result registry, then reports the granted and denied ones.
 */
public class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        return permission(Arrays.asList(permissions));
    }

    public XXPermissions permission(List<String> permissions) {
        for (String permission : permissions) if (!this.permissions.contains(permission)) this.permissions.add(permission);
        return this;
    }

    public static boolean isGranted(Context context, String... permissions) {
        return isGranted(context, Arrays.asList(permissions));
    }

    public static boolean isGranted(Context context, List<String> permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    private static ComponentActivity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof ComponentActivity) return (ComponentActivity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Every permission goes to the one runtime request here, special ones included, such as
     * drawing over other apps or managing all files. XXPermissions itself sends such special
     * permissions to their system settings page instead.
     */
    public void request(OnPermissionCallback callback) {
        if (isGranted(context, permissions)) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        ComponentActivity activity = activityOf(context);
        if (activity == null) {
            callback.onDenied(new ArrayList<>(permissions), false);
            return;
        }
        List<ActivityResultLauncher<String[]>> holder = new ArrayList<>();
        // Registering on the result registry with a key unique to this call does not depend on the
        // activity's lifecycle. The lambda unregisters itself when the result arrives, so a
        // repeated request leaves no stale launcher behind.
        holder.add(activity.getActivityResultRegistry().register("xxpermissions" + System.nanoTime(),
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    holder.get(0).unregister();
                    List<String> granted = new ArrayList<>();
                    List<String> denied = new ArrayList<>();
                    for (String permission : permissions) {
                        (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permission);
                    }
                    if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
                    if (!denied.isEmpty()) {
                        boolean doNotAskAgain = false;
                        for (String permission : denied) {
                            doNotAskAgain |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
                        }
                        callback.onDenied(denied, doNotAskAgain);
                    }
                }));
        holder.get(0).launch(permissions.toArray(new String[0]));
    }
}
