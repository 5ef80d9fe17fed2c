/*
 * Binds the include_share_nice layout, whose root is a RelativeLayout, exposing a FlowLayout, an
 * ImageView and a TextView found beneath it. Either inflate overload feeds the inflated root to
 * bind, which checks the three ids in order. It builds the instance only when all three are
 * present and otherwise throws, naming the first missing one.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.FlowLayout;

public final class IncludeShareNiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlowLayout idFlowlayout;

  @NonNull
  public final ImageView idImageview01;

  @NonNull
  public final TextView idTvNice;

  private IncludeShareNiceBinding(@NonNull RelativeLayout rootView,
      @NonNull FlowLayout idFlowlayout, @NonNull ImageView idImageview01,
      @NonNull TextView idTvNice) {
    this.rootView = rootView;
    this.idFlowlayout = idFlowlayout;
    this.idImageview01 = idImageview01;
    this.idTvNice = idTvNice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeShareNiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeShareNiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so inflate returns this layout's root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.include_share_nice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeShareNiceBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // If id_flowlayout is present but id_imageview_01 is absent, the break leaves id at
    // id_imageview_01, and that name goes into the exception.
    missingId: {
      id = R.id.id_flowlayout;
      FlowLayout idFlowlayout = ViewBindings.findChildViewById(rootView, id);
      if (idFlowlayout == null) {
        break missingId;
      }

      id = R.id.id_imageview_01;
      ImageView idImageview01 = ViewBindings.findChildViewById(rootView, id);
      if (idImageview01 == null) {
        break missingId;
      }

      id = R.id.id_tv_nice;
      TextView idTvNice = ViewBindings.findChildViewById(rootView, id);
      if (idTvNice == null) {
        break missingId;
      }

      // The cast requires the passed root to be a RelativeLayout.
      return new IncludeShareNiceBinding((RelativeLayout) rootView, idFlowlayout, idImageview01,
          idTvNice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
