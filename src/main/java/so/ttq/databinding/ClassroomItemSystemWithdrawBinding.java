/*
 * Binds the classroom_item_system_withdraw layout: a LinearLayout root holding one required
 * TextView for its content. Both inflate overloads pass the inflated view to bind, which returns
 * the binding when the TextView is found and otherwise throws a NullPointerException naming the
 * missing id.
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

public final class ClassroomItemSystemWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView classroomItemContentTv;

  private ClassroomItemSystemWithdrawBinding(@NonNull LinearLayout rootView,
      @NonNull TextView classroomItemContentTv) {
    this.rootView = rootView;
    this.classroomItemContentTv = classroomItemContentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomItemSystemWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomItemSystemWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout itself. Attaching happens afterwards,
    // and with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.classroom_item_system_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomItemSystemWithdrawBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.classroom_item_content_tv;
      TextView classroomItemContentTv = ViewBindings.findChildViewById(rootView, id);
      if (classroomItemContentTv == null) {
        break missingId;
      }

      // ClassCastException results if rootView is not a LinearLayout.
      return new ClassroomItemSystemWithdrawBinding((LinearLayout) rootView,
          classroomItemContentTv);
    }
    // The single lookup means the message always carries the classroom_item_content_tv resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
