/*
 * Binds the editable option row of the vote editor, exposing its background layout, text field and
 * remove button as typed fields. inflate builds the tree and delegates to bind. bind resolves the
 * three ids in a fixed order and fails on the first one that is absent.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class AppItemCommunityVoteEditOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat appItemBgLayout;

  @NonNull
  public final AppCompatEditText appItemEdit;

  @NonNull
  public final FrameLayout appItemRemoveBtn;

  private AppItemCommunityVoteEditOptionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat appItemBgLayout, @NonNull AppCompatEditText appItemEdit,
      @NonNull FrameLayout appItemRemoveBtn) {
    this.rootView = rootView;
    this.appItemBgLayout = appItemBgLayout;
    this.appItemEdit = appItemEdit;
    this.appItemRemoveBtn = appItemRemoveBtn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemCommunityVoteEditOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemCommunityVoteEditOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added afterwards. attachToParent set to true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.app_item_community_vote_edit_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemCommunityVoteEditOptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several ids are missing, only the earliest one
      // is reported.
      id = R.id.app_item_bg_layout;
      LinearLayoutCompat appItemBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (appItemBgLayout == null) {
        break missingId;
      }

      id = R.id.app_item_edit;
      AppCompatEditText appItemEdit = ViewBindings.findChildViewById(rootView, id);
      if (appItemEdit == null) {
        break missingId;
      }

      id = R.id.app_item_remove_btn;
      FrameLayout appItemRemoveBtn = ViewBindings.findChildViewById(rootView, id);
      if (appItemRemoveBtn == null) {
        break missingId;
      }

      // The root must itself be a LinearLayoutCompat, or this cast throws even though every child
      // was found.
      return new AppItemCommunityVoteEditOptionBinding((LinearLayoutCompat) rootView,
          appItemBgLayout, appItemEdit, appItemRemoveBtn);
    }
    // Converts the int id into its resource name so the exception names the absent view instead of
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
