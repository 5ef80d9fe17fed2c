/*
 * Binds the views of the v3_activity_chatingservice layout to typed fields. The inflate overloads
 * build the view tree from that layout and pass its root to bind. bind finds sixteen required
 * children by resource id, in field order, and stores them with the root in a new instance through
 * the private constructor. An instance is produced only when every lookup succeeded, so none of
 * its fields is null; otherwise bind throws. The instance holds no other state, and its fields are
 * final.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout;

import so.ttq.R;

public final class V3ActivityChatingserviceBinding implements ViewBinding {
  /**
   * The layout's root view, typed as KPSwitchRootLinearLayout because bind casts the root it
   * receives to that class; getRoot returns it.
   */
  @NonNull
  private final KPSwitchRootLinearLayout rootView;

  @NonNull
  public final FrameLayout idEdit;

  @NonNull
  public final FrameLayout idList;

  @NonNull
  public final RelativeLayout idLyRootChat;

  @NonNull
  public final LinearLayout idLyTabChat;

  @NonNull
  public final LinearLayout idLyTabLog;

  @NonNull
  public final LinearLayout idLyTabRecord;

  @NonNull
  public final FrameLayout idRecord;

  @NonNull
  public final FrameLayout idTabChat;

  @NonNull
  public final LinearLayout idTabGroup;

  @NonNull
  public final FrameLayout idTabLog;

  @NonNull
  public final FrameLayout idTabRecord;

  @NonNull
  public final TextView idTvTabChat;

  @NonNull
  public final TextView idTvTabLog;

  @NonNull
  public final TextView idTvTabRecord;

  @NonNull
  public final FrameLayout idWebLog;

  @NonNull
  public final ImageView ivConsultSuspension;

  /**
   * Private, so bind is the only way to build an instance; it takes views already checked to be
   * non-null and only stores them.
   */
  private V3ActivityChatingserviceBinding(@NonNull KPSwitchRootLinearLayout rootView,
      @NonNull FrameLayout idEdit, @NonNull FrameLayout idList, @NonNull RelativeLayout idLyRootChat,
      @NonNull LinearLayout idLyTabChat, @NonNull LinearLayout idLyTabLog,
      @NonNull LinearLayout idLyTabRecord, @NonNull FrameLayout idRecord,
      @NonNull FrameLayout idTabChat, @NonNull LinearLayout idTabGroup,
      @NonNull FrameLayout idTabLog, @NonNull FrameLayout idTabRecord,
      @NonNull TextView idTvTabChat, @NonNull TextView idTvTabLog,
      @NonNull TextView idTvTabRecord, @NonNull FrameLayout idWebLog,
      @NonNull ImageView ivConsultSuspension) {
    this.rootView = rootView;
    this.idEdit = idEdit;
    this.idList = idList;
    this.idLyRootChat = idLyRootChat;
    this.idLyTabChat = idLyTabChat;
    this.idLyTabLog = idLyTabLog;
    this.idLyTabRecord = idLyTabRecord;
    this.idRecord = idRecord;
    this.idTabChat = idTabChat;
    this.idTabGroup = idTabGroup;
    this.idTabLog = idTabLog;
    this.idTabRecord = idTabRecord;
    this.idTvTabChat = idTvTabChat;
    this.idTvTabLog = idTvTabLog;
    this.idTvTabRecord = idTvTabRecord;
    this.idWebLog = idWebLog;
    this.ivConsultSuspension = ivConsultSuspension;
  }

  @Override
  @NonNull
  public KPSwitchRootLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3ActivityChatingserviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3ActivityChatingserviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the parent only supplies layout
    // params here and inflate returns the layout's own root rather than the parent; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.v3_activity_chatingservice, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Any missing child makes bind throw, so a layout without these ids fails when it is inflated
    // rather than later on field access.
    return bind(root);
  }

  @NonNull
  public static V3ActivityChatingserviceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block. That skips the return and falls through
    // to the throw below, with id still holding the id that was not found.
    missingId: {
      // id is reassigned before each lookup so that, at a break, it names the failing view. For
      // example, if id_edit and id_list are found but id_ly_root_chat is not, the message names
      // id_ly_root_chat and the later ids are never checked.
      id = R.id.id_edit;
      FrameLayout idEdit = ViewBindings.findChildViewById(rootView, id);
      if (idEdit == null) {
        break missingId;
      }

      id = R.id.id_list;
      FrameLayout idList = ViewBindings.findChildViewById(rootView, id);
      if (idList == null) {
        break missingId;
      }

      id = R.id.id_ly_root_chat;
      RelativeLayout idLyRootChat = ViewBindings.findChildViewById(rootView, id);
      if (idLyRootChat == null) {
        break missingId;
      }

      id = R.id.id_ly_tab_chat;
      LinearLayout idLyTabChat = ViewBindings.findChildViewById(rootView, id);
      if (idLyTabChat == null) {
        break missingId;
      }

      id = R.id.id_ly_tab_log;
      LinearLayout idLyTabLog = ViewBindings.findChildViewById(rootView, id);
      if (idLyTabLog == null) {
        break missingId;
      }

      id = R.id.id_ly_tab_record;
      LinearLayout idLyTabRecord = ViewBindings.findChildViewById(rootView, id);
      if (idLyTabRecord == null) {
        break missingId;
      }

      id = R.id.id_record;
      FrameLayout idRecord = ViewBindings.findChildViewById(rootView, id);
      if (idRecord == null) {
        break missingId;
      }

      id = R.id.id_tab_chat;
      FrameLayout idTabChat = ViewBindings.findChildViewById(rootView, id);
      if (idTabChat == null) {
        break missingId;
      }

      id = R.id.id_tab_group;
      LinearLayout idTabGroup = ViewBindings.findChildViewById(rootView, id);
      if (idTabGroup == null) {
        break missingId;
      }

      id = R.id.id_tab_log;
      FrameLayout idTabLog = ViewBindings.findChildViewById(rootView, id);
      if (idTabLog == null) {
        break missingId;
      }

      id = R.id.id_tab_record;
      FrameLayout idTabRecord = ViewBindings.findChildViewById(rootView, id);
      if (idTabRecord == null) {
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

      id = R.id.id_web_log;
      FrameLayout idWebLog = ViewBindings.findChildViewById(rootView, id);
      if (idWebLog == null) {
        break missingId;
      }

      id = R.id.iv_consult_suspension;
      ImageView ivConsultSuspension = ViewBindings.findChildViewById(rootView, id);
      if (ivConsultSuspension == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a KPSwitchRootLinearLayout,
      // even when all children were found.
      return new V3ActivityChatingserviceBinding((KPSwitchRootLinearLayout) rootView, idEdit,
          idList, idLyRootChat, idLyTabChat, idLyTabLog, idLyTabRecord, idRecord, idTabChat,
          idTabGroup, idTabLog, idTabRecord, idTvTabChat, idTvTabLog, idTvTabRecord, idWebLog,
          ivConsultSuspension);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; it
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, which keeps the @NonNull return
    // of bind true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
