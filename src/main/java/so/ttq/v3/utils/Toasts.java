/*
 * Toast helpers: show passes the message to ToastUtils and ignores the context, while
 * annonymityShow inflates the toast_anonymity layout, writes the message into its textView1 and
 * shows it centered for the short duration.
 */
package so.ttq.v3.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import so.ttq.R;
import so.ttq.utils.ToastUtils;

public class Toasts {
    public static void show(Context context, String msg) {
        ToastUtils.show(msg);
    }

    public static void annonymityShow(Context context, String msg) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflated with a null parent, since the toast supplies no container view.
        View layout = inflater.inflate(R.layout.toast_anonymity, null);

        TextView tv = (TextView) layout.findViewById(R.id.textView1);
        tv.setText(msg);

        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);

// 设置Toast居中显示
        toast.setGravity(Gravity.CENTER, 0, 0);

// 设置要显示的View
        toast.setView(layout);

        toast.show();
    }
}
