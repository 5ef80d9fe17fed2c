/*
 * Builds a bottom menu entirely in code: a white vertical column of two full-width text rows, each
 * 50 dp high. Tapping the red row dismisses the dialog and then calls toBlack, but only when the
 * host activity implements Callback. Tapping the grey row only dismisses. No layout resource or
 * arguments are used.
 */
package so.ttq.v4.ui.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import so.ttq.v3.app.dialogfragment.AppDialogFragment;

/**
 * The "more" menu of a user's page: block the user, or cancel. The host activity implements
 * {@link Callback} and does the blocking (after its own confirmation).
 */
public class BlackListDialog extends AppDialogFragment {

    /**
     * Overrides the gravity hook of AppDialogFragment so that this menu is placed at the bottom.
     */
    @Override
    protected int optionGravity() {
        return Gravity.BOTTOM;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // The dialog is dismissed before the callback runs, so the host's confirmation appears
        // with this menu already gone. If the host does not implement Callback, the tap is a plain
        // dismiss.
        root.addView(createItem(context, "拉黑", Color.parseColor("#FD3414"), v -> {
            dismiss();
            if (getActivity() instanceof Callback) {
                ((Callback) getActivity()).toBlack();
            }
        }));
        root.addView(createItem(context, "取消", Color.parseColor("#333333"), v -> dismiss()));
        return root;
    }

    private TextView createItem(Context context, String text, int color, View.OnClickListener listener) {
        TextView item = new TextView(context);
        item.setText(text);
        item.setTextColor(color);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        item.setGravity(Gravity.CENTER);
        // Converts 50 dp to pixels and truncates the result. At density 2.75 that is 137.5 px,
        // giving 137.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, context.getResources().getDisplayMetrics());
        item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        item.setOnClickListener(listener);
        return item;
    }

    public interface Callback {
        void toBlack();
    }
}
