/*
 * Thin wrapper that routes the self-permission check of the Activity and Fragment requestors
 * through ContextCompat.
 */
package cn.talnelor.android.permissionsbox.impl;

import android.content.Context;

import androidx.core.content.ContextCompat;

class SupportV4 {

    static int checkSelfPermission(Context context, String perm){
        return ContextCompat.checkSelfPermission(context, perm);
    }

}
