/*
 * Binds the view_search_keys layout, a RelativeLayout root holding pages and groups of containers
 * plus a delete image, to twelve typed child fields. Both inflate overloads create the tree and
 * delegate to bind. bind looks up all twelve children in field order, stopping at the first absent
 * one with an exception naming it. Only a fully resolved tree yields a binding, so every field can
 * be used without null checks. This layout has its own content ID lookup, and it is resolved
 * within this root alone.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ViewSearchKeysBinding implements ViewBinding {
  /**
   * The RelativeLayout given to bind; getRoot returns it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView imgDelete;

  /**
   * The numbered groups, such as keyGroup1 and keyGroup2, are distinct IDs. Each is resolved and
   * checked on its own, so both must exist.
   */
  @NonNull
  public final LinearLayout keyGroup1;

  @NonNull
  public final LinearLayout keyGroup2;

  @NonNull
  public final LinearLayout measurepoints;

  @NonNull
  public final LinearLayout moodGroup1;

  @NonNull
  public final LinearLayout moodGroup2;

  @NonNull
  public final LinearLayout pageMenu;

  @NonNull
  public final LinearLayout pageMood;

  @NonNull
  public final LinearLayout pageTime;

  @NonNull
  public final LinearLayout pointGroup1;

  @NonNull
  public final LinearLayout pointGroup2;

  private ViewSearchKeysBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout content,
      @NonNull ImageView imgDelete, @NonNull LinearLayout keyGroup1,
      @NonNull LinearLayout keyGroup2, @NonNull LinearLayout measurepoints,
      @NonNull LinearLayout moodGroup1, @NonNull LinearLayout moodGroup2,
      @NonNull LinearLayout pageMenu, @NonNull LinearLayout pageMood,
      @NonNull LinearLayout pageTime, @NonNull LinearLayout pointGroup1,
      @NonNull LinearLayout pointGroup2) {
    this.rootView = rootView;
    this.content = content;
    this.imgDelete = imgDelete;
    this.keyGroup1 = keyGroup1;
    this.keyGroup2 = keyGroup2;
    this.measurepoints = measurepoints;
    this.moodGroup1 = moodGroup1;
    this.moodGroup2 = moodGroup2;
    this.pageMenu = pageMenu;
    this.pageMood = pageMood;
    this.pageTime = pageTime;
    this.pointGroup1 = pointGroup1;
    this.pointGroup2 = pointGroup2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchKeysBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no container, so the caller decides where to add it and what layout
    // parameters it gets.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchKeysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached with parent gives the root layout parameters from that container.
    // Adding happens below only for attachToParent true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_search_keys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchKeysBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Twelve lookups run in the listed order. For a tree lacking both mood_group2 and page_time,
    // the error names mood_group2 and page_time is never looked up.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // img_delete must be an ImageView. A view of an unrelated class under this ID is not
      // reported as missing; it fails in the assignment instead.
      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.key_group1;
      LinearLayout keyGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (keyGroup1 == null) {
        break missingId;
      }

      id = R.id.key_group2;
      LinearLayout keyGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (keyGroup2 == null) {
        break missingId;
      }

      // Every failure path leaves through the same label with id naming the view that was not
      // found.
      id = R.id.measurepoints;
      LinearLayout measurepoints = ViewBindings.findChildViewById(rootView, id);
      if (measurepoints == null) {
        break missingId;
      }

      id = R.id.mood_group1;
      LinearLayout moodGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (moodGroup1 == null) {
        break missingId;
      }

      id = R.id.mood_group2;
      LinearLayout moodGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (moodGroup2 == null) {
        break missingId;
      }

      id = R.id.page_menu;
      LinearLayout pageMenu = ViewBindings.findChildViewById(rootView, id);
      if (pageMenu == null) {
        break missingId;
      }

      id = R.id.page_mood;
      LinearLayout pageMood = ViewBindings.findChildViewById(rootView, id);
      if (pageMood == null) {
        break missingId;
      }

      id = R.id.page_time;
      LinearLayout pageTime = ViewBindings.findChildViewById(rootView, id);
      if (pageTime == null) {
        break missingId;
      }

      // The point groups come last, so they are checked only after all page and group containers
      // exist.
      id = R.id.point_group1;
      LinearLayout pointGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (pointGroup1 == null) {
        break missingId;
      }

      id = R.id.point_group2;
      LinearLayout pointGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (pointGroup2 == null) {
        break missingId;
      }

      // Built only when all twelve lookups succeed. The cast further requires the root to be a
      // RelativeLayout.
      return new ViewSearchKeysBinding((RelativeLayout) rootView, content, imgDelete, keyGroup1,
          keyGroup2, measurepoints, moodGroup1, moodGroup2, pageMenu, pageMood, pageTime,
          pointGroup1, pointGroup2);
    }
    // id holds the single ID that failed, for example R.id.page_menu. getResourceName turns it
    // into its package:type/entry name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
