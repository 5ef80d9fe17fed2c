/*
 * Gives typed access to the root LinearLayout of the app_fgmt_part_wenyi layout and nine child
 * views: four text views, two image views, a NotifyCountTextView, a RecyclerView and a nested
 * LinearLayout. inflate builds the tree and passes it to bind. bind looks up each child by id in a
 * fixed order and constructs the binding only once all nine are found. The fields are final and
 * set once in the private constructor, so a caller can rely on every reference for the binding's
 * lifetime.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.weiget.NotifyCountTextView;

public final class AppFgmtPartWenyiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appPartBtn1;

  @NonNull
  public final TextView appPartBtn2;

  @NonNull
  public final ImageView appPartIconImv;

  @NonNull
  public final ImageView appPartImv;

  @NonNull
  public final NotifyCountTextView appPartNtv;

  @NonNull
  public final RecyclerView appPartRecyclerview;

  @NonNull
  public final TextView appPartStateTv;

  @NonNull
  public final LinearLayout appPartTeamLayout;

  @NonNull
  public final TextView appPartTitleTv;

  private AppFgmtPartWenyiBinding(@NonNull LinearLayout rootView, @NonNull TextView appPartBtn1,
      @NonNull TextView appPartBtn2, @NonNull ImageView appPartIconImv,
      @NonNull ImageView appPartImv, @NonNull NotifyCountTextView appPartNtv,
      @NonNull RecyclerView appPartRecyclerview, @NonNull TextView appPartStateTv,
      @NonNull LinearLayout appPartTeamLayout, @NonNull TextView appPartTitleTv) {
    this.rootView = rootView;
    this.appPartBtn1 = appPartBtn1;
    this.appPartBtn2 = appPartBtn2;
    this.appPartIconImv = appPartIconImv;
    this.appPartImv = appPartImv;
    this.appPartNtv = appPartNtv;
    this.appPartRecyclerview = appPartRecyclerview;
    this.appPartStateTv = appPartStateTv;
    this.appPartTeamLayout = appPartTeamLayout;
    this.appPartTitleTv = appPartTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent type and is left
   * unattached.
   */
  @NonNull
  public static AppFgmtPartWenyiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFgmtPartWenyiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to derive layout params; with attach false the call returns the
    // inflated root itself, which bind needs, and addView then attaches it when asked.
    View root = inflater.inflate(R.layout.app_fgmt_part_wenyi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFgmtPartWenyiBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path; the String local
    // below shares its name with the label, which Java keeps in separate namespaces.
    missingId: {
      id = R.id.app_part_btn1;
      TextView appPartBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (appPartBtn1 == null) {
        break missingId;
      }

      id = R.id.app_part_btn2;
      TextView appPartBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (appPartBtn2 == null) {
        break missingId;
      }

      id = R.id.app_part_icon_imv;
      ImageView appPartIconImv = ViewBindings.findChildViewById(rootView, id);
      if (appPartIconImv == null) {
        break missingId;
      }

      id = R.id.app_part_imv;
      ImageView appPartImv = ViewBindings.findChildViewById(rootView, id);
      if (appPartImv == null) {
        break missingId;
      }

      id = R.id.app_part_ntv;
      // A NotifyCountTextView is required here; a plain TextView under this id would fail the
      // generic assignment with a ClassCastException rather than reach the missing-id path.
      NotifyCountTextView appPartNtv = ViewBindings.findChildViewById(rootView, id);
      if (appPartNtv == null) {
        break missingId;
      }

      id = R.id.app_part_recyclerview;
      RecyclerView appPartRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (appPartRecyclerview == null) {
        break missingId;
      }

      id = R.id.app_part_state_tv;
      TextView appPartStateTv = ViewBindings.findChildViewById(rootView, id);
      if (appPartStateTv == null) {
        break missingId;
      }

      id = R.id.app_part_team_layout;
      LinearLayout appPartTeamLayout = ViewBindings.findChildViewById(rootView, id);
      if (appPartTeamLayout == null) {
        break missingId;
      }

      id = R.id.app_part_title_tv;
      TextView appPartTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (appPartTitleTv == null) {
        break missingId;
      }

      return new AppFgmtPartWenyiBinding((LinearLayout) rootView, appPartBtn1, appPartBtn2,
          appPartIconImv, appPartImv, appPartNtv, appPartRecyclerview, appPartStateTv,
          appPartTeamLayout, appPartTitleTv);
    }
    // getResourceName turns the saved id into its full package:type/entry name, e.g. the entry
    // app_part_title_tv when only the last lookup failed, and the failure surfaces as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
