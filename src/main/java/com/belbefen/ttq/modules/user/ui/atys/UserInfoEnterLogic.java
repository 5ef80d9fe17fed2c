/*
 * Opens the signed-in member's own detailed profile or another member's simple profile. A null id
 * or an id equal to Config.User.memberID() leads to DetailUserInfoAty; any other id leads to
 * SimpleUserInfoAty. The Context overloads add FLAG_ACTIVITY_NEW_TASK, and the posted-id overload
 * also passes ARGS_POSTED_ID, but only for another member's profile.
 */
package com.belbefen.ttq.modules.user.ui.atys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import so.ttq.Config;

public class UserInfoEnterLogic {

    /**
     * 进入{@link com.belbefen.ttq.modules.user.ui.atys.SimpleUserInfoAty} or {@link
     * DetailUserInfoAty}
     */
    public static void enterUserInfoLauncher(final Context context, final Long targetMemberId) {
        // A null id opens the detailed profile, with the null id as its extra.
        final Intent intent;
        if (targetMemberId == null) {
            intent = createEnterIntentDetailUserInfo(context, targetMemberId);
        } else {
            if (targetMemberId == Config.User.memberID()) {
                intent = createEnterIntentDetailUserInfo(context, targetMemberId);
            } else {
                intent = createEnterIntentSimpleUserInfo(context, targetMemberId);
            }
        }
        // NEW_TASK lets a non-activity context start the screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 进入{@link com.belbefen.ttq.modules.user.ui.atys.SimpleUserInfoAty} or {@link
     * DetailUserInfoAty}
     */
    public static void enterUserInfoLauncher(final Context context, final Long targetMemberId,long postedId) {
        final Intent intent;
        if (targetMemberId == null) {
            intent = createEnterIntentDetailUserInfo(context, targetMemberId);
        } else {
            if (targetMemberId == Config.User.memberID()) {
                intent = createEnterIntentDetailUserInfo(context, targetMemberId);
            } else {
                intent = createEnterIntentSimpleUserInfo(context, targetMemberId);
                // Added only for another member, so follow logging there can credit the post.
                intent.putExtra(SimpleUserInfoAty.ARGS_POSTED_ID,postedId);
            }
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Unlike the Context overloads, this one adds no flags and has no separate null branch.
     */
    public static void enterUserInfoLauncher(final Activity activity, final Long targetMemberId) {
        activity.startActivity(
                targetMemberId == Config.User.memberID()
                        ? createEnterIntentDetailUserInfo(activity, targetMemberId)
                        : createEnterIntentSimpleUserInfo(activity, targetMemberId));
    }

    public static Intent createEnterIntentSimpleUserInfo(
            final Context context, final Long targetMemberId) {
        final Intent intent = new Intent(context, SimpleUserInfoAty.class);
        intent.putExtra(SimpleUserInfoAty.ARGS_USER_ID, targetMemberId);
        return intent;
    }

    public static Intent createEnterIntentDetailUserInfo(
            final Context context, final Long targetMemberId) {
        final Intent intent = new Intent(context, DetailUserInfoAty.class);
        // The key is a string literal here, unlike the constant used for the simple profile.
        intent.putExtra("DetailUserInfoAty.Args:UserId", targetMemberId);
        return intent;
    }
}
