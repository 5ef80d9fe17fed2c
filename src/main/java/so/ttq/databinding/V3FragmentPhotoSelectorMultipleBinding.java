/*
 * Binds the v3_fragment_photo_selector_multiple layout: inflate creates its RelativeLayout tree
 * from the layout resource, and bind finds six views below that root by ID, three TextViews, a
 * FrameLayout, a RecyclerView and a nested RelativeLayout. Every field is set once in the private
 * constructor and never changed after. bind works on any view holding these IDs, and it returns
 * only when all six are found, so no field of a built binding is null.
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

public final class V3FragmentPhotoSelectorMultipleBinding implements ViewBinding {
  /**
   * bind casts the view it is given to RelativeLayout, so the layout's outermost element must be
   * one.
   */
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
  public final TextView idPhotoSelectorSelectedTextview;

  /**
   * A RelativeLayout below the root, separate from rootView; the two share a type but are
   * different views.
   */
  @NonNull
  public final RelativeLayout idPhotoSelectorToolLayout;

  private V3FragmentPhotoSelectorMultipleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView idPhotoSelectorDate, @NonNull FrameLayout idPhotoSelectorDirClick,
      @NonNull TextView idPhotoSelectorDirTextview,
      @NonNull RecyclerView idPhotoSelectorRecyclerview,
      @NonNull TextView idPhotoSelectorSelectedTextview,
      @NonNull RelativeLayout idPhotoSelectorToolLayout) {
    this.rootView = rootView;
    this.idPhotoSelectorDate = idPhotoSelectorDate;
    this.idPhotoSelectorDirClick = idPhotoSelectorDirClick;
    this.idPhotoSelectorDirTextview = idPhotoSelectorDirTextview;
    this.idPhotoSelectorRecyclerview = idPhotoSelectorRecyclerview;
    this.idPhotoSelectorSelectedTextview = idPhotoSelectorSelectedTextview;
    this.idPhotoSelectorToolLayout = idPhotoSelectorToolLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3FragmentPhotoSelectorMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    // No container: the root is left detached and gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3FragmentPhotoSelectorMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; a non-null parent only shapes the root's layout
    // parameters, and attaching is left to the next step.
    View root = inflater.inflate(R.layout.v3_fragment_photo_selector_multiple, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3FragmentPhotoSelectorMultipleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, date text first and tool layout last. id changes before each
    // lookup, so a break leaves it naming the first missing view; if the RecyclerView and the tool
    // layout are both absent, only the RecyclerView's ID appears in the message.
    missingId: {
      id = R.id.id_photo_selector_date;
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

      id = R.id.id_photo_selector_selected_textview;
      TextView idPhotoSelectorSelectedTextview = ViewBindings.findChildViewById(rootView, id);
      if (idPhotoSelectorSelectedTextview == null) {
        break missingId;
      }

      id = R.id.id_photo_selector_tool_layout;
      RelativeLayout idPhotoSelectorToolLayout = ViewBindings.findChildViewById(rootView, id);
      if (idPhotoSelectorToolLayout == null) {
        break missingId;
      }

      return new V3FragmentPhotoSelectorMultipleBinding((RelativeLayout) rootView,
          idPhotoSelectorDate, idPhotoSelectorDirClick, idPhotoSelectorDirTextview,
          idPhotoSelectorRecyclerview, idPhotoSelectorSelectedTextview, idPhotoSelectorToolLayout);
    }
    // Resolves the numeric ID left in id to its resource name so the error shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
