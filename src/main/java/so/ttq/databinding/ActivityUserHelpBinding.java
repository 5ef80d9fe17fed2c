/*
 * Wraps a view tree inflated from the activity_user_help layout, whose root must be a
 * LinearLayout, and exposes eight descendant views as typed final fields. The inflate overloads
 * create the tree from the layout resource and pass it to bind. bind looks up each view in field
 * order and calls the private constructor only when all eight were found. Otherwise it throws a
 * NullPointerException that names the first missing id, and no binding is returned.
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

import com.google.android.material.appbar.AppBarLayout;

import so.ttq.R;

public final class ActivityUserHelpBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it as a LinearLayout; the three
   * LinearLayout fields below are separate views found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final LinearLayout idLyTabEfficiency;

  @NonNull
  public final LinearLayout idLyTabUtil;

  @NonNull
  public final LinearLayout idLyTabWelfare;

  @NonNull
  public final RecyclerView idRecyclerview;

  @NonNull
  public final TextView idTvTabChat;

  @NonNull
  public final TextView idTvTabLog;

  @NonNull
  public final TextView idTvTabRecord;

  /**
   * Private, so instances come only from bind, which passes views already checked for null.
   */
  private ActivityUserHelpBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarlayout, @NonNull LinearLayout idLyTabEfficiency,
      @NonNull LinearLayout idLyTabUtil, @NonNull LinearLayout idLyTabWelfare,
      @NonNull RecyclerView idRecyclerview, @NonNull TextView idTvTabChat,
      @NonNull TextView idTvTabLog, @NonNull TextView idTvTabRecord) {
    this.rootView = rootView;
    this.appbarlayout = appbarlayout;
    this.idLyTabEfficiency = idLyTabEfficiency;
    this.idLyTabUtil = idLyTabUtil;
    this.idLyTabWelfare = idLyTabWelfare;
    this.idRecyclerview = idRecyclerview;
    this.idTvTabChat = idTvTabChat;
    this.idTvTabLog = idTvTabLog;
    this.idTvTabRecord = idTvTabRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root, not the parent, so bind gets the tree it
    // expects; parent only provides layout params.
    View root = inflater.inflate(R.layout.activity_user_help, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserHelpBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose id is then reported.
    int id;
    // Each lookup overwrites id first, so after a break it holds the failing id. For example, a
    // tree with id_recyclerview but no id_tv_tab_chat or id_tv_tab_log reports id_tv_tab_chat, the
    // earlier one.
    missingId: {
      id = R.id.appbarlayout;
      // findChildViewById searches the children of rootView and their descendants, never rootView
      // itself.
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.id_ly_tab_efficiency;
      LinearLayout idLyTabEfficiency = ViewBindings.findChildViewById(rootView, id);
      if (idLyTabEfficiency == null) {
        break missingId;
      }

      id = R.id.id_ly_tab_util;
      LinearLayout idLyTabUtil = ViewBindings.findChildViewById(rootView, id);
      if (idLyTabUtil == null) {
        break missingId;
      }

      id = R.id.id_ly_tab_welfare;
      LinearLayout idLyTabWelfare = ViewBindings.findChildViewById(rootView, id);
      if (idLyTabWelfare == null) {
        break missingId;
      }

      id = R.id.id_recyclerview;
      RecyclerView idRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (idRecyclerview == null) {
        break missingId;
      }

      id = R.id.id_tv_tab_chat;
      TextView idTvTabChat = ViewBindings.findChildViewById(rootView, id);
      if (idTvTabChat == null) {
        break missingId;
      }

      id = R.id.id_tv_tab_log;
      TextView idTvTabLog = ViewBindings.findChildViewById(rootView, id);
      if (idTvTabLog == null) {
        break missingId;
      }

      id = R.id.id_tv_tab_record;
      TextView idTvTabRecord = ViewBindings.findChildViewById(rootView, id);
      if (idTvTabRecord == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a LinearLayout, so bind must be given this
      // layout's root.
      return new ActivityUserHelpBinding((LinearLayout) rootView, appbarlayout, idLyTabEfficiency,
          idLyTabUtil, idLyTabWelfare, idRecyclerview, idTvTabChat, idTvTabLog, idTvTabRecord);
    }
    // getResourceName converts the failing numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
