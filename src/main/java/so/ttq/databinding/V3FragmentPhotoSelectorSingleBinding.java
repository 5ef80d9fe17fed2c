/*
 * Gives typed access to the v3_fragment_photo_selector_single layout. inflate creates the tree,
 * and bind resolves five required children: two TextViews, a FrameLayout, a RecyclerView and a
 * RelativeLayout. The private constructor then stores them with the root in final fields. No
 * lookup happens after bind returns, so the fields keep pointing at the views found at that
 * moment.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class V3FragmentPhotoSelectorSingleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView idPhotoSelectorDate;

  @NonNull
  public final FrameLayout idPhotoSelectorDirClick;

  @NonNull
  public final TextView idPhotoSelectorDirTextview;

  @NonNull
  public final RecyclerView idPhotoSelectorRecyclerview;

  @NonNull
  public final RelativeLayout idPhotoSelectorToolLayout;

  private V3FragmentPhotoSelectorSingleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView idPhotoSelectorDate, @NonNull FrameLayout idPhotoSelectorDirClick,
      @NonNull TextView idPhotoSelectorDirTextview,
      @NonNull RecyclerView idPhotoSelectorRecyclerview,
      @NonNull RelativeLayout idPhotoSelectorToolLayout) {
    this.rootView = rootView;
    this.idPhotoSelectorDate = idPhotoSelectorDate;
    this.idPhotoSelectorDirClick = idPhotoSelectorDirClick;
    this.idPhotoSelectorDirTextview = idPhotoSelectorDirTextview;
    this.idPhotoSelectorRecyclerview = idPhotoSelectorRecyclerview;
    this.idPhotoSelectorToolLayout = idPhotoSelectorToolLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3FragmentPhotoSelectorSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3FragmentPhotoSelectorSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; addView then attaches it when asked,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.v3_fragment_photo_selector_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3FragmentPhotoSelectorSingleBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.id_photo_selector_date;
      // findChildViewById is generic, so the assignment casts to TextView. A view of another class
      // under this id throws ClassCastException here rather than taking the missing-id path.
      TextView idPhotoSelectorDate = ViewBindings.findChildViewById(rootView, id);
      if (idPhotoSelectorDate == null) {
        break missingId;
      }

      id = R.id.id_photo_selector_dir_click;
      FrameLayout idPhotoSelectorDirClick = ViewBindings.findChildViewById(rootView, id);
      if (idPhotoSelectorDirClick == null) {
        break missingId;
      }

      id = R.id.id_photo_selector_dir_textview;
      TextView idPhotoSelectorDirTextview = ViewBindings.findChildViewById(rootView, id);
      if (idPhotoSelectorDirTextview == null) {
        break missingId;
      }

      id = R.id.id_photo_selector_recyclerview;
      RecyclerView idPhotoSelectorRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (idPhotoSelectorRecyclerview == null) {
        break missingId;
      }

      id = R.id.id_photo_selector_tool_layout;
      RelativeLayout idPhotoSelectorToolLayout = ViewBindings.findChildViewById(rootView, id);
      if (idPhotoSelectorToolLayout == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout; any other root throws
      // ClassCastException even when every child was found.
      return new V3FragmentPhotoSelectorSingleBinding((RelativeLayout) rootView,
          idPhotoSelectorDate, idPhotoSelectorDirClick, idPhotoSelectorDirTextview,
          idPhotoSelectorRecyclerview, idPhotoSelectorToolLayout);
    }
    // id holds the first lookup that failed in the order above, so if both date and recyclerview
    // are absent, only date is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
