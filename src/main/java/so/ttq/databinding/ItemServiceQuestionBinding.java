/*
 * Wraps a layout made of one TextView. inflate loads the layout and passes its root to bind, which
 * stores it, and getRoot returns it.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;

public final class ItemServiceQuestionBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemServiceQuestionBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemServiceQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemServiceQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, and the call returns the inflated view
        // itself. Attaching is a separate addView, so attachToParent true with a null parent
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.item_service_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemServiceQuestionBinding bind(@NonNull View rootView) {
        // Rejects null with a NullPointerException whose message is "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the given view is not a TextView.
        return new ItemServiceQuestionBinding((TextView) rootView);
    }
}
