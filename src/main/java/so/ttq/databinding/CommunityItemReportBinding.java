/*
 * Inflates or binds a layout rooted in a ConstraintLayout holding an AppCompatImageView and an
 * AppCompatTextView, both required. The inflate overloads delegate to bind, which finds the two
 * ids under the root and passes them to the private constructor. If either is missing, bind throws
 * with the resource name of the first one not found.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * A view binding for the layout file {@code community_item_report.xml}.
 */
public final class CommunityItemReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemImv;

  @NonNull
  public final AppCompatTextView itemTv;

  private CommunityItemReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemImv, @NonNull AppCompatTextView itemTv) {
    this.rootView = rootView;
    this.itemImv = itemImv;
    this.itemTv = itemTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityItemReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but no attach gives parent-built layout params; attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.community_item_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemReportBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // The image is looked up first, then the text; if only item_tv is absent, id has moved on to
    // R.id.item_tv when the break fires, so the message names item_tv.
    missingId: {
      id = R.id.item_imv;
      AppCompatImageView itemImv = ViewBindings.findChildViewById(rootView, id);
      if (itemImv == null) {
        break missingId;
      }

      id = R.id.item_tv;
      AppCompatTextView itemTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTv == null) {
        break missingId;
      }

      // This cast holds only when the layout root is a ConstraintLayout; otherwise
      // ClassCastException is thrown after both lookups succeed.
      return new CommunityItemReportBinding((ConstraintLayout) rootView, itemImv, itemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
