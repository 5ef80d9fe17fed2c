/*
 * Decides whether and how a route URL opens a screen. Each entry point asks
 * SampleEnterIntentFactory for an Intent and passes it through onFilter. Nothing is launched when
 * that Intent is null or no member is signed in. The entry points differ in how they launch:
 * adding FLAG_ACTIVITY_NEW_TASK for a plain Context, or stacking the bottom-navigation main screen
 * under the target.
 */
package so.ttq.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import so.ttq.Config;
import so.ttq.activites.Login;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;

public class SampleEnter {

    public static void enterFormApp2(Context context, String url, String title) {
        Intent intent = SampleEnterIntentFactory.chooseIntent2(context, url, title);
        if (onFilter(context, intent, url)) return;
        // setFlags replaces any flags the factory put on the Intent, and NEW_TASK is required when
        // the Context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void enterFormApp(Context context, String url) {
        Intent intent = SampleEnterIntentFactory.chooseIntent(context, url);
        if (onFilter(context, intent, url)) return;
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void enterFromApp(Activity context, String url) {
        Intent intent = SampleEnterIntentFactory.chooseIntent(context, url);
        if (onFilter(context, intent, url)) return;
        // Called with an Activity, so no NEW_TASK flag is needed and the target joins the caller's
        // task.
        context.startActivity(intent);
    }

    //先启动主页，再叠加目标页面
    public static void enterFromTrialogue(Context context, String url) {
        Intent intent = SampleEnterIntentFactory.chooseIntent(context, url);
        if (onFilter(context, intent, url)) return;
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent mainIntent = new Intent(context, BottomNavigationMainActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // startActivities pushes the main screen first and the target on top, so pressing Back
        // from the target lands on the main screen.
        context.startActivities(new Intent[]{mainIntent, intent});
    }

    //先启动主页，再叠加目标页面
    public static void enterFromTrialogue(Activity context, String url) {
        Intent intent = SampleEnterIntentFactory.chooseIntent(context, url);
        if (onFilter(context, intent, url)) return;
        context.startActivities(new Intent[]{new Intent(context, BottomNavigationMainActivity.class), intent});
    }


    /**
     * Returns true to stop the launch. A null Intent is rejected before the member check runs, so
     * routes that return null never trigger the login screen.
     */
    private static boolean onFilter(Context context, Intent enterIntent, String url) {
        if (null == enterIntent) {
            Log.d("SampleEnter", "url to intent is null,Url=" + url);
            return true;
        }
        // A member ID of zero or below counts as signed out. Login.into opens the login flow
        // instead of the requested page.
        if (Config.User.memberID() <= 0) {
            Login.into(context);
            return true;
        }
        return false;
    }
}
