/*
 * Gives typed access to the two TextViews in the include_icon_statistics layout, under a
 * RelativeLayout root. The inflate overloads build the tree and delegate to bind, which looks up
 * both text views in order and either returns a binding holding both or throws, naming the first
 * one missing.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class IncludeIconStatisticsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView idIncludeTextview01;

  @NonNull
  public final TextView idIncludeTextview02;

  private IncludeIconStatisticsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView idIncludeTextview01, @NonNull TextView idIncludeTextview02) {
    this.rootView = rootView;
    this.idIncludeTextview01 = idIncludeTextview01;
    this.idIncludeTextview02 = idIncludeTextview02;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeIconStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeIconStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the returned root is the layout's own view,
    // which bind casts; addView attaches it only when asked.
    View root = inflater.inflate(R.layout.include_icon_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeIconStatisticsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.id_include_textview_01;
      TextView idIncludeTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idIncludeTextview01 == null) {
        break missingId;
      }

      // This id is checked after id_include_textview_01, so if both are absent only the first is
      // reported.
      id = R.id.id_include_textview_02;
      TextView idIncludeTextview02 = ViewBindings.findChildViewById(rootView, id);
      if (idIncludeTextview02 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, otherwise it throws
      // ClassCastException.
      return new IncludeIconStatisticsBinding((RelativeLayout) rootView, idIncludeTextview01,
          idIncludeTextview02);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
