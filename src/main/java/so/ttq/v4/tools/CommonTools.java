package so.ttq.v4.tools;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import so.ttq.AppAgentX;
import so.ttq.Config;
import so.ttq.WebContract;
import so.ttq.activites.RetCodeActivity;
import so.ttq.activites.WebActivityTest;
import so.ttq.domain.bean.user.OwnerOfPatientBean;
import so.ttq.protocol.iprivate.get.GetInfoProtocol;
import so.ttq.utils.DeminUtils;

/**
 * Small view, date, text and account helpers shared by the v4 screens.
 */
public final class CommonTools {

    private CommonTools() {
    }

    /**
     * The title's top bar takes the status bar's height (the screens draw under a transparent status bar).
     */
    public static void setTitleViewHeight(Activity activity, View view) {
        if (activity == null || view == null) return;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = DeminUtils.getStatusBarHeight(activity);
        view.setLayoutParams(params);
    }

    public static void setImageViewSize(ImageView imageView, int width, int height) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = width;
        params.height = height;
        imageView.setLayoutParams(params);
    }

    public static void setViewGroupMargin(View view, int left, int top, int right, int bottom) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMargins(left, top, right, bottom);
            view.setLayoutParams(params);
        }
    }

    public static void setRelativeLayoutHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * Clips the view to a rounded rectangle of the given radius (px).
     */
    public static void setViewRadius(View view, final int radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }

    /**
     * Fades the view in.
     */
    public static void openAlphaAnim(View view) {
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(500);
        view.startAnimation(animation);
    }

    /**
     * Counts the send button down from seconds to 0, disabled meanwhile, then restores its text.
     */
    public static void openCountdown(final TextView textView, int seconds) {
        final CharSequence text = textView.getText();
        textView.setEnabled(false);
        new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                textView.setEnabled(true);
                textView.setText(text);
            }
        }.start();
    }

    public static String dateFormatToYMd(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(timeMillis);
    }

    /**
     * @return whether timeMillis falls on today.
     */
    public static boolean isSameDay(long timeMillis) {
        Calendar now = Calendar.getInstance();
        Calendar other = Calendar.getInstance();
        other.setTimeInMillis(timeMillis);
        return now.get(Calendar.YEAR) == other.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean copyText(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager == null || text == null) return false;
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
        return true;
    }

    public static String splicingStringList(String separator, List<String> list) {
        return list == null ? "" : TextUtils.join(separator, list);
    }

    /**
     * The query parameters of a url (the part after '?'), e.g. of "ttq://account/login.html?a=1&b=2".
     */
    public static Map<String, String> urlSplit(String url) {
        Map<String, String> params = new HashMap<>();
        if (url == null) return params;
        int start = url.indexOf('?');
        String query = start < 0 ? url : url.substring(start + 1);
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            if (eq < 0) {
                params.put(Uri.decode(pair), "");
            } else {
                params.put(Uri.decode(pair.substring(0, eq)), Uri.decode(pair.substring(eq + 1)));
            }
        }
        return params;
    }

    /**
     * Codes -1005 and -1007 (account logged in elsewhere / invalid) open the dialog that asks to log in again.
     *
     * @return true when the code was such a code and has been taken over.
     */
    public static boolean remoteLogin(Context context, int retCode, String msg) {
        if (retCode == -1005 || retCode == -1007) {
            RetCodeActivity.into1007(context, msg);
            return true;
        }
        return false;
    }

    /**
     * Reloads the logged-in member's info from the server (e.g. after a payment) in the background.
     */
    public static void updateUserInfo() {
        ThreadPoolManager.getInstance().executeRunnable(() -> {
            try {
                GetInfoProtocol protocol = GetInfoProtocol.newOwnerAllInfoProtocol(AppAgentX.getApplication());
                if (protocol.submit()) {
                    Config.User.save((OwnerOfPatientBean) protocol.getData());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * H5 page of the member centre on HOST.
     */
    public static String myMemberCenterUrl() {
        return WebContract.HOST + "/html/userInfo/#/memberCenter";
    }

    /**
     * Badge picture of a member level; empty for no level.
     */
    public static String getTTQMemberGifUrl(int vipLevel) {
        if (vipLevel <= 0) return "";
        return WebContract.HOST + "/html/userInfo/img/vip_level_" + vipLevel + ".gif";
    }

    /**
     * Opens the member centre page (it shows the logged-in member's own level, whatever badge was tapped).
     */
    public static void intoTTQMemberCenter(Context context, int vipLevel) {
        Intent intent = WebActivityTest.createIntoIntent(context, myMemberCenterUrl());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
