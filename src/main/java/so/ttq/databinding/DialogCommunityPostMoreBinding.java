/*
 * Binds the community post "more" dialog: an action section with delete, edit and permission
 * texts, a RecyclerView, and a speed section of four texts inside speedLayout. The inflate
 * overloads create the root and delegate to bind. bind needs all ten child ids plus a LinearLayout
 * root, and it throws NullPointerException naming the first missing id. Callers then reach the
 * views through the public final fields.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * {@link ViewBinding} for {@link R.layout#dialog_community_post_more}
 */
public final class DialogCommunityPostMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView edit;

  @NonNull
  public final TextView permission;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView speed075;

  @NonNull
  public final TextView speed10;

  @NonNull
  public final TextView speed15;

  @NonNull
  public final TextView speed20;

  @NonNull
  public final LinearLayout speedLayout;

  private DialogCommunityPostMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull TextView delete, @NonNull TextView edit,
      @NonNull TextView permission, @NonNull RecyclerView rvList, @NonNull TextView speed075,
      @NonNull TextView speed10, @NonNull TextView speed15, @NonNull TextView speed20,
      @NonNull LinearLayout speedLayout) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.delete = delete;
    this.edit = edit;
    this.permission = permission;
    this.rvList = rvList;
    this.speed075 = speed075;
    this.speed10 = speed10;
    this.speed15 = speed15;
    this.speed20 = speed20;
    this.speedLayout = speedLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommunityPostMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommunityPostMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The inflated root, not the parent, is what
    // reaches bind, whichever flag is passed.
    View root = inflater.inflate(R.layout.dialog_community_post_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommunityPostMoreBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in a fixed order: action_layout, delete, edit, permission, rv_list,
    // speed_075, speed_10, speed_15, speed_20, speed_layout. For example, if every view exists
    // except speed_15, the first seven lookups succeed and id equals R.id.speed_15 at the break.
    // The message then ends with that view's resource name, and speed_20 and speed_layout are
    // never looked up.
    missingId: {
      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.permission;
      TextView permission = ViewBindings.findChildViewById(rootView, id);
      if (permission == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.speed_075;
      TextView speed075 = ViewBindings.findChildViewById(rootView, id);
      if (speed075 == null) {
        break missingId;
      }

      id = R.id.speed_10;
      TextView speed10 = ViewBindings.findChildViewById(rootView, id);
      if (speed10 == null) {
        break missingId;
      }

      id = R.id.speed_15;
      TextView speed15 = ViewBindings.findChildViewById(rootView, id);
      if (speed15 == null) {
        break missingId;
      }

      id = R.id.speed_20;
      TextView speed20 = ViewBindings.findChildViewById(rootView, id);
      if (speed20 == null) {
        break missingId;
      }

      id = R.id.speed_layout;
      LinearLayout speedLayout = ViewBindings.findChildViewById(rootView, id);
      if (speedLayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; it is only reached after all ten lookups succeed.
      return new DialogCommunityPostMoreBinding((LinearLayout) rootView, actionLayout, delete, edit,
          permission, rvList, speed075, speed10, speed15, speed20, speedLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
