/*
 * Binds a layout whose root is a RoundedImageView and exposes that same view a second time as
 * longImage. inflate loads the layout and passes the root to bind, which casts it once for each
 * field.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;
import so.ttqv2.ui.widget.RoundedImageView;

public final class ItemShareLongImageBinding implements ViewBinding {
    @NonNull
    private final RoundedImageView rootView;

    @NonNull
    public final RoundedImageView longImage;

    /**
     * Both arguments are the same object when called from bind, so the two fields are always
     * equal.
     */
    private ItemShareLongImageBinding(@NonNull RoundedImageView rootView, @NonNull RoundedImageView longImage) {
        this.rootView = rootView;
        this.longImage = longImage;
    }

    @Override
    @NonNull
    public RoundedImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShareLongImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShareLongImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. With attachToParent true a null parent makes
        // addView throw NullPointerException.
        View root = inflater.inflate(R.layout.item_share_long_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShareLongImageBinding bind(@NonNull View rootView) {
        // A null view throws NullPointerException with the message "rootView" before any cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the image itself, so no child lookup is made, and any view that is not a
        // RoundedImageView throws ClassCastException.
        RoundedImageView longImage = (RoundedImageView) rootView;

        return new ItemShareLongImageBinding((RoundedImageView) rootView, longImage);
    }
}
