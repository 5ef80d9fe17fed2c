/*
 * Binds the activity_sino_sitting layout, whose root is a LinearLayout, to one required TextView,
 * unbindBt. inflate builds the layout and passes its root to bind, which throws a
 * NullPointerException naming unbind_bt if that view is missing.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ActivitySinoSittingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView unbindBt;

    private ActivitySinoSittingBinding(@NonNull LinearLayout rootView, @NonNull TextView unbindBt) {
        this.rootView = rootView;
        this.unbindBt = unbindBt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySinoSittingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySinoSittingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that the layout's own root is returned. The view is
        // added to parent only below, which needs parent to be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_sino_sitting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySinoSittingBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block to the error below, with its id left in "id".
        int id;
        missingId: {
            id = R.id.unbind_bt;
            TextView unbindBt = ViewBindings.findChildViewById(rootView, id);
            if (unbindBt == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException after the
            // lookup has already succeeded.
            return new ActivitySinoSittingBinding((LinearLayout) rootView, unbindBt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
