/*
 * Binds the discussion layout's views into one object whose fields are final and non-null. Either
 * inflate overload reads R.layout.fgmt_voicelessonslive_discussion and hands the root to bind.
 * bind looks up six views by id in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first id it could not find. getRoot returns the LinearLayout
 * root under which every field was found.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import so.ttq.R;

public final class FgmtVoicelessonsliveDiscussionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUnread;

  @NonNull
  public final CheckBox voicelessonsliveCommentsChecked;

  @NonNull
  public final Button voicelessonsliveCommentsClose;

  @NonNull
  public final RecyclerView voicelessonsliveCommentsNormallList;

  @NonNull
  public final TwinklingRefreshLayout voicelessonsliveCommentsNormallRefresh;

  @NonNull
  public final FrameLayout voicelessonsliveCommentsTop;

  /**
   * Private, so bind is its only caller; it stores references without checking them, and the
   * non-null guarantee on each field comes from the lookups in bind.
   */
  private FgmtVoicelessonsliveDiscussionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnUnread, @NonNull CheckBox voicelessonsliveCommentsChecked,
      @NonNull Button voicelessonsliveCommentsClose,
      @NonNull RecyclerView voicelessonsliveCommentsNormallList,
      @NonNull TwinklingRefreshLayout voicelessonsliveCommentsNormallRefresh,
      @NonNull FrameLayout voicelessonsliveCommentsTop) {
    this.rootView = rootView;
    this.btnUnread = btnUnread;
    this.voicelessonsliveCommentsChecked = voicelessonsliveCommentsChecked;
    this.voicelessonsliveCommentsClose = voicelessonsliveCommentsClose;
    this.voicelessonsliveCommentsNormallList = voicelessonsliveCommentsNormallList;
    this.voicelessonsliveCommentsNormallRefresh = voicelessonsliveCommentsNormallRefresh;
    this.voicelessonsliveCommentsTop = voicelessonsliveCommentsTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgmtVoicelessonsliveDiscussionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgmtVoicelessonsliveDiscussionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches the root, so parent only informs the root's layout params;
    // attaching happens through addView afterwards, and when attachToParent is true the parent
    // must be non-null or that call throws.
    View root = inflater.inflate(R.layout.fgmt_voicelessonslive_discussion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgmtVoicelessonsliveDiscussionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // The labeled block has two exits: the return when all six views are found, or a break from
    // any failed lookup, which falls through to the throw below. Lookups stop at the first
    // failure, so if btn_unread is found but voicelessonslive_comments_checked is not, id still
    // holds the checkbox id at the break and the message names it, even if later views are missing
    // too.
    missingId: {
      id = R.id.btn_unread;
      Button btnUnread = ViewBindings.findChildViewById(rootView, id);
      if (btnUnread == null) {
        break missingId;
      }

      id = R.id.voicelessonslive_comments_checked;
      CheckBox voicelessonsliveCommentsChecked = ViewBindings.findChildViewById(rootView, id);
      if (voicelessonsliveCommentsChecked == null) {
        break missingId;
      }

      id = R.id.voicelessonslive_comments_close;
      Button voicelessonsliveCommentsClose = ViewBindings.findChildViewById(rootView, id);
      if (voicelessonsliveCommentsClose == null) {
        break missingId;
      }

      id = R.id.voicelessonslive_comments_normall_list;
      RecyclerView voicelessonsliveCommentsNormallList = ViewBindings.findChildViewById(rootView, id);
      if (voicelessonsliveCommentsNormallList == null) {
        break missingId;
      }

      id = R.id.voicelessonslive_comments_normall_refresh;
      TwinklingRefreshLayout voicelessonsliveCommentsNormallRefresh = ViewBindings.findChildViewById(rootView, id);
      if (voicelessonsliveCommentsNormallRefresh == null) {
        break missingId;
      }

      id = R.id.voicelessonslive_comments_top;
      FrameLayout voicelessonsliveCommentsTop = ViewBindings.findChildViewById(rootView, id);
      if (voicelessonsliveCommentsTop == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; any other type fails this cast with
      // ClassCastException, and only after all six lookups have succeeded.
      return new FgmtVoicelessonsliveDiscussionBinding((LinearLayout) rootView, btnUnread,
          voicelessonsliveCommentsChecked, voicelessonsliveCommentsClose,
          voicelessonsliveCommentsNormallList, voicelessonsliveCommentsNormallRefresh,
          voicelessonsliveCommentsTop);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message is
    // readable rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
