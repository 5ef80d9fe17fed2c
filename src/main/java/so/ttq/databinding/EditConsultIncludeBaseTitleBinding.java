/*
 * Binds the edit_consult_include_base_title layout, a LinearLayout root, to lyInfo4 and a required
 * TextView tvInfo. Unlike the other children, lyInfo4 is the root view itself, so bind only has to
 * look up tv_info. Both inflate overloads end in bind, which throws a NullPointerException naming
 * tv_info when that view is absent.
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

public final class EditConsultIncludeBaseTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyInfo4;

  @NonNull
  public final TextView tvInfo;

  private EditConsultIncludeBaseTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyInfo4, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.lyInfo4 = lyInfo4;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditConsultIncludeBaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root comes back detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditConsultIncludeBaseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; addView below attaches, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.edit_consult_include_base_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditConsultIncludeBaseTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // No lookup happens here: lyInfo4 and rootView in the binding refer to one object. A root
      // that is not a LinearLayout throws ClassCastException already at this cast.
      LinearLayout lyInfo4 = (LinearLayout) rootView;

      // The only break follows this assignment, so id always holds tv_info on the error path.
      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      return new EditConsultIncludeBaseTitleBinding((LinearLayout) rootView, lyInfo4, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
