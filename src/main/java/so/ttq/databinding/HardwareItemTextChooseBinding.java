/*
 * Wraps the layout inflated from R.layout.hardware_item_text_choose and holds typed references to
 * its image view and title text view, so callers skip repeated ID lookups. Either inflate overload
 * builds the view tree and hands it to bind. bind finds the two children and creates the instance,
 * and it can also be called directly on a tree inflated elsewhere. The fields are final, so a
 * binding always points at the views found when bind ran.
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

public final class HardwareItemTextChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView hardwareImv;

  @NonNull
  public final AppCompatTextView hardwareTitleTv;

  private HardwareItemTextChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView hardwareImv, @NonNull AppCompatTextView hardwareTitleTv) {
    this.rootView = rootView;
    this.hardwareImv = hardwareImv;
    this.hardwareTitleTv = hardwareTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HardwareItemTextChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HardwareItemTextChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attachment stays
    // false here and is done by addView below, so the inflated root, not the parent, is what gets
    // bound. When attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.hardware_item_text_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HardwareItemTextChooseBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID left in id.
    int id;
    missingId: {
      id = R.id.hardware_imv;
      AppCompatImageView hardwareImv = ViewBindings.findChildViewById(rootView, id);
      if (hardwareImv == null) {
        break missingId;
      }

      id = R.id.hardware_title_tv;
      AppCompatTextView hardwareTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (hardwareTitleTv == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout. A tree with a different root
      // type fails here with a ClassCastException, even after both lookups succeed.
      return new HardwareItemTextChooseBinding((ConstraintLayout) rootView, hardwareImv,
          hardwareTitleTv);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the missing view. For example, if only the image is found, the message names the title view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
