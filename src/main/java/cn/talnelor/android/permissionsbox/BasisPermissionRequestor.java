/*
 * Runs a runtime permission request in a fixed order. need() stores the request code and
 * permission names, and the listener setters attach callbacks. checkRequestPermission() sorts the
 * permissions by their current state, then either reports success at once or hands off to the
 * subclass's requestPermission(). disposeRequestPermissionsResult() turns the platform's result
 * arrays into a PermissionResponse. Subclasses supply the self check, the rationale check and the
 * real prompt. Every step reads mRequest, so need() must be called first.
 */
package cn.talnelor.android.permissionsbox;

import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BasisPermissionRequestor implements PermissionRequestor {

    /**
     * Optional. When set, it receives the permissions that need a rationale instead of the prompt
     * starting at once, and it can call requestPermission() on the requester it is handed.
     */
    protected OnRequestPermissionRationaleListener mOnRequestRationaleListener;
    protected OnRequestPermissionResultListener mOnRequestResultListener;
    /**
     * Set by need(). It stays null until then.
     */
    protected PermissionRequest mRequest;

    protected abstract boolean shouldShowRequestPermissionRationale(String perm);
    protected abstract boolean checkSelfPermission(String perm);
    @Override
    public PermissionRequestor checkRequestPermission() {

        String[] permissions = mRequest.permissions;
        List<String> rationalePermissions = new ArrayList<>(), deniedPermissions = new ArrayList<>();

        String perm;
        // A permission is added to rationalePermissions only if it is also denied, so the
        // rationale list is always a subset of the denied list. Example: CAMERA denied with
        // rationale and SMS denied without rationale gives denied=[CAMERA, SMS] and
        // rationale=[CAMERA].
        for (int i=0;i<permissions.length;i++){

            perm = permissions[i];
            if (!checkSelfPermission(perm)){

                deniedPermissions.add(perm);
                if (shouldShowRequestPermissionRationale(perm)){
                    rationalePermissions.add(perm);
                }

            }

        }

        // A rationale takes precedence over a plain prompt; with no rationale listener, the prompt
        // goes ahead anyway. If everything is already granted and no result listener is set,
        // nothing happens.
        if (rationalePermissions.size() > 0){
            if (mOnRequestRationaleListener != null) {
                mOnRequestRationaleListener.OnRationale(this, rationalePermissions);
            }else{
                requestPermission();
            }
        }else if (deniedPermissions.size() > 0){
            requestPermission();
        }else if (mOnRequestResultListener != null){
            mOnRequestResultListener.onRequestResult(newGrantedResponse());
        }

        return this;

    }

    @Override
    public void disposeRequestPermissionsResult(int code, String[] permissions, int[] grantResults) {

        // Results carrying another request code are ignored, so a callback forwarded to several
        // requestors is acted on only by the one whose code matches.
        if (code != mRequest.code){
            return;
        }

        // Starts from the stored request's code and allPermissions. The granted and denied lists
        // are then filled from the arrays the platform returned.
        PermissionResponse response = newResponse();

        String p; int r;

        List<String> grantedPermissions = new ArrayList<>();
        List<String> deniedPermissions = new ArrayList<>();

        // grantResults is read at the same index, so it must be at least as long as permissions.
        // An empty array means the prompt was interrupted, so every requested permission counts as denied.
        if (grantResults.length == 0){
            deniedPermissions.addAll(Arrays.asList(mRequest.permissions));
        }
        for (int i=0;i<permissions.length;i++){

            p = permissions[i];
            r = grantResults[i];

            // Any value other than PERMISSION_GRANTED, such as PERMISSION_DENIED, counts as
            // denied.
            if (r == PackageManager.PERMISSION_GRANTED){
                grantedPermissions.add(p);
            }else{
                deniedPermissions.add(p);
            }

        }

        response.deniedPermissions = deniedPermissions;
        response.grantedPermissions = grantedPermissions;

        if (mOnRequestResultListener != null){
            mOnRequestResultListener.onRequestResult(response);
        }

    }

    /**
     * Replaces any earlier request and keeps the array by reference. A null array is rejected
     * here, so the later loops need no null check.
     */
    public final BasisPermissionRequestor need(int code, String[] permissions) {
        if (permissions == null){
            throw new NullPointerException("the permissions is null");
        }
        mRequest = new PermissionRequest();
        mRequest.code = code;
        mRequest.permissions = permissions;
        return this;
    }

    public final BasisPermissionRequestor resultListener(OnRequestPermissionResultListener l){
        mOnRequestResultListener = l;
        return this;
    }

    public final BasisPermissionRequestor rationaleListener(OnRequestPermissionRationaleListener l){
        mOnRequestRationaleListener = l;
        return this;
    }

    /**
     * allPermissions is a fixed-size list view over the request array.
     */
    protected final PermissionResponse newResponse(){

        final PermissionResponse response = new PermissionResponse();
        response.code = mRequest.code;
        response.allPermissions = Arrays.asList(mRequest.permissions);
        return response;
    }

    /**
     * Used when every permission is already held: granted equals all and denied is empty, so
     * isGranted() returns true.
     */
    protected final PermissionResponse newGrantedResponse(){

        final PermissionResponse granted = newResponse();
        granted.allPermissions = Arrays.asList(mRequest.permissions);
        granted.grantedPermissions = granted.allPermissions;
        granted.deniedPermissions = new ArrayList<>();
        return granted;
    }

}
