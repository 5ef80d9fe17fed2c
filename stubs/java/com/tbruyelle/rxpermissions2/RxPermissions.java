// Stand-in for RxPermissions, not served here; see the class comment.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;

import io.reactivex.Observable;

/**
 * Stand-in for RxPermissions (library not served): asks the system for the permissions through
 * the activity's result registry and emits one Permission, granted only if all were granted.
 */
public class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Permission> requestEachCombined(String... permissions) {
        // Asked for no permissions, this stub emits one granted Permission with an empty name,
        // whereas RxPermissions throws IllegalArgumentException when given no permission.
        String name = String.join(", ", permissions);
        return Observable.create(emitter -> {
            boolean all = true;
            for (String permission : permissions) {
                all &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            }
            if (all) {
                emitter.onNext(new Permission(name, true));
                emitter.onComplete();
                return;
            }
            ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
            ActivityResultLauncher<String[]> request = activity.getActivityResultRegistry().register(
                    "rxpermissions" + System.nanoTime(), new ActivityResultContracts.RequestMultiplePermissions(),
                    (Map<String, Boolean> result) -> {
                        launcher[0].unregister();
                        boolean granted = !result.isEmpty() && !result.containsValue(false);
                        emitter.onNext(new Permission(name, granted));
                        emitter.onComplete();
                    });
            launcher[0] = request;
            request.launch(permissions);
        });
    }
}
