/*
 * Binds the category popup window layout: a close-button image and a recycler view inside a
 * ConstraintLayout root. inflate builds the view tree and passes it to bind, which fetches both
 * children by id and throws if either is absent. Callers then wire the close action and the list
 * adapter through the public fields.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class CommunityPopupwindowCategoresBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView popupwindowCloseBtn;

  @NonNull
  public final RecyclerView popupwindowRecyclerview;

  private CommunityPopupwindowCategoresBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView popupwindowCloseBtn,
      @NonNull RecyclerView popupwindowRecyclerview) {
    this.rootView = rootView;
    this.popupwindowCloseBtn = popupwindowCloseBtn;
    this.popupwindowRecyclerview = popupwindowRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityPopupwindowCategoresBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityPopupwindowCategoresBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Here a given parent only supplies layout params; attaching happens in the next step.
    View root = inflater.inflate(so.ttq.R.layout.community_popupwindow_categores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityPopupwindowCategoresBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    // The close button is looked up first; if it is missing, the recycler view is never searched.
    missingId: {
      id = R.id.popupwindow_close_btn;
      AppCompatImageView popupwindowCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (popupwindowCloseBtn == null) {
        break missingId;
      }

      id = R.id.popupwindow_recyclerview;
      RecyclerView popupwindowRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (popupwindowRecyclerview == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new CommunityPopupwindowCategoresBinding((ConstraintLayout) rootView,
          popupwindowCloseBtn, popupwindowRecyclerview);
    }
    // Turns the failing int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
