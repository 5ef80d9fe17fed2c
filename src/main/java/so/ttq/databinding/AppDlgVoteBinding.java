/*
 * Inflates or wraps the app_dlg_vote layout and binds seven looked-up child views, among them a
 * VotePanelView from this app's widgets, plus the root itself under a second field. Both inflate
 * overloads feed into bind, which checks the children in a fixed order and reaches the private
 * constructor only when every lookup succeeded. getRoot and appVoteRecyclerviewParent return the
 * same LinearLayout, so changes made through either reference affect one view.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.v4.ui.widgets.VotePanelView;

public final class AppDlgVoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView appDlgCloseBtn;

  @NonNull
  public final AppCompatTextView appDlgContentTv;

  @NonNull
  public final AppCompatButton appDlgEnterBtn;

  @NonNull
  public final AppCompatTextView appDlgTitleTv;

  @NonNull
  public final LinearLayout appDlgVoteBtn;

  @NonNull
  public final TextView appDlgVoteGive;

  @NonNull
  public final VotePanelView appDlgVoteView;

  /**
   * Holds the same object as rootView; bind sets it from the root rather than finding it by id.
   */
  @NonNull
  public final LinearLayout appVoteRecyclerviewParent;

  private AppDlgVoteBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView appDlgCloseBtn, @NonNull AppCompatTextView appDlgContentTv,
      @NonNull AppCompatButton appDlgEnterBtn, @NonNull AppCompatTextView appDlgTitleTv,
      @NonNull LinearLayout appDlgVoteBtn, @NonNull TextView appDlgVoteGive,
      @NonNull VotePanelView appDlgVoteView, @NonNull LinearLayout appVoteRecyclerviewParent) {
    this.rootView = rootView;
    this.appDlgCloseBtn = appDlgCloseBtn;
    this.appDlgContentTv = appDlgContentTv;
    this.appDlgEnterBtn = appDlgEnterBtn;
    this.appDlgTitleTv = appDlgTitleTv;
    this.appDlgVoteBtn = appDlgVoteBtn;
    this.appDlgVoteGive = appDlgVoteGive;
    this.appDlgVoteView = appDlgVoteView;
    this.appVoteRecyclerviewParent = appVoteRecyclerviewParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDlgVoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDlgVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation; attaching is done by
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.app_dlg_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDlgVoteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // After a break, id holds the id of the first child not found; if app_dlg_enter_btn and
    // app_dlg_vote_view are both absent, the lookups stop at app_dlg_enter_btn and only that id is
    // reported.
    missingId: {
      id = R.id.app_dlg_close_btn;
      AppCompatImageView appDlgCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (appDlgCloseBtn == null) {
        break missingId;
      }

      id = R.id.app_dlg_content_tv;
      AppCompatTextView appDlgContentTv = ViewBindings.findChildViewById(rootView, id);
      if (appDlgContentTv == null) {
        break missingId;
      }

      id = R.id.app_dlg_enter_btn;
      AppCompatButton appDlgEnterBtn = ViewBindings.findChildViewById(rootView, id);
      if (appDlgEnterBtn == null) {
        break missingId;
      }

      id = R.id.app_dlg_title_tv;
      AppCompatTextView appDlgTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (appDlgTitleTv == null) {
        break missingId;
      }

      id = R.id.app_dlg_vote_btn;
      LinearLayout appDlgVoteBtn = ViewBindings.findChildViewById(rootView, id);
      if (appDlgVoteBtn == null) {
        break missingId;
      }

      id = R.id.app_dlg_vote_give;
      TextView appDlgVoteGive = ViewBindings.findChildViewById(rootView, id);
      if (appDlgVoteGive == null) {
        break missingId;
      }

      id = R.id.app_dlg_vote_view;
      // A view with this id but of a class other than VotePanelView fails the implicit cast with
      // ClassCastException rather than returning null.
      VotePanelView appDlgVoteView = ViewBindings.findChildViewById(rootView, id);
      if (appDlgVoteView == null) {
        break missingId;
      }

      // The root needs no lookup because it is the view itself, so this step cannot break out; it
      // only casts, and a root of another type throws ClassCastException.
      LinearLayout appVoteRecyclerviewParent = (LinearLayout) rootView;

      return new AppDlgVoteBinding((LinearLayout) rootView, appDlgCloseBtn, appDlgContentTv,
          appDlgEnterBtn, appDlgTitleTv, appDlgVoteBtn, appDlgVoteGive, appDlgVoteView,
          appVoteRecyclerviewParent);
    }
    // getResourceName yields the full resource name of that id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
