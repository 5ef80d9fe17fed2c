/*
 * Binds the views of the activity_chat layout to typed final fields, so callers reach each view
 * without their own lookups. Both inflate overloads build the view tree from that layout and pass
 * its root to bind. bind finds each required child by id in a fixed order and passes them all to
 * the private constructor. bind also works on a tree inflated elsewhere, but only when every
 * listed id exists below the root; otherwise it throws, naming the first id it could not find.
 * rootView and rootLayout end up holding the same object.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttqv2.ui.im.widget.ChatEditToolView;
import so.ttqv2.ui.im.widget.PatientActionLayout;
import so.ttqv2.widget.TouchInterceptLayout;

/**
 * Holds one reference per required view; instances come only from bind, because the constructor is
 * private.
 */
public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aiModel;

  @NonNull
  public final ImageView backIc;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final ImageView closeToOpenPrivacyTips;

  @NonNull
  public final ChatEditToolView editTool;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final TouchInterceptLayout messageListGroup;

  @NonNull
  public final ImageView moreIc;

  @NonNull
  public final ConstraintLayout openPrivacyLayout;

  @NonNull
  public final TextView otherMsgCountTv;

  @NonNull
  public final PatientActionLayout patientActionLayout;

  @NonNull
  public final TextView questionConsultTv;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView switchRoomIc;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView toOpenPrivacy;

  @NonNull
  public final ConstraintLayout toolbarView;

  /**
   * Stores what bind found without checking it again; bind is the only caller, and every argument
   * has already passed its null check.
   */
  private ActivityChatBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aiModel,
      @NonNull ImageView backIc, @NonNull Barrier bottomBarrier,
      @NonNull ImageView closeToOpenPrivacyTips, @NonNull ChatEditToolView editTool,
      @NonNull RecyclerView messageList, @NonNull TouchInterceptLayout messageListGroup,
      @NonNull ImageView moreIc, @NonNull ConstraintLayout openPrivacyLayout,
      @NonNull TextView otherMsgCountTv, @NonNull PatientActionLayout patientActionLayout,
      @NonNull TextView questionConsultTv, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView switchRoomIc,
      @NonNull LinearLayout titleLayout, @NonNull TextView titleTv, @NonNull TextView toOpenPrivacy,
      @NonNull ConstraintLayout toolbarView) {
    this.rootView = rootView;
    this.aiModel = aiModel;
    this.backIc = backIc;
    this.bottomBarrier = bottomBarrier;
    this.closeToOpenPrivacyTips = closeToOpenPrivacyTips;
    this.editTool = editTool;
    this.messageList = messageList;
    this.messageListGroup = messageListGroup;
    this.moreIc = moreIc;
    this.openPrivacyLayout = openPrivacyLayout;
    this.otherMsgCountTv = otherMsgCountTv;
    this.patientActionLayout = patientActionLayout;
    this.questionConsultTv = questionConsultTv;
    this.refreshLayout = refreshLayout;
    this.rootLayout = rootLayout;
    this.switchRoomIc = switchRoomIc;
    this.titleLayout = titleLayout;
    this.titleTv = titleTv;
    this.toOpenPrivacy = toOpenPrivacy;
    this.toolbarView = toolbarView;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, because with true inflate returns the parent instead of
    // the layout root and bind would search the wrong view. The parent still supplies layout
    // params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so after a break, id still names the view that was
    // not found. For example, if aiModel and backIc are found but bottomBarrier is not, the
    // message names bottomBarrier, and the later ids are never searched.
    missingId: {
      id = R.id.aiModel;
      // findChildViewById returns null when no view with this id exists below rootView. The
      // generic result is cast on assignment, so a view of another type under this id fails with
      // ClassCastException rather than reaching the null check.
      TextView aiModel = ViewBindings.findChildViewById(rootView, id);
      if (aiModel == null) {
        break missingId;
      }

      id = R.id.backIc;
      ImageView backIc = ViewBindings.findChildViewById(rootView, id);
      if (backIc == null) {
        break missingId;
      }

      id = R.id.bottomBarrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.closeToOpenPrivacyTips;
      ImageView closeToOpenPrivacyTips = ViewBindings.findChildViewById(rootView, id);
      if (closeToOpenPrivacyTips == null) {
        break missingId;
      }

      id = R.id.editTool;
      ChatEditToolView editTool = ViewBindings.findChildViewById(rootView, id);
      if (editTool == null) {
        break missingId;
      }

      id = R.id.messageList;
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.messageListGroup;
      TouchInterceptLayout messageListGroup = ViewBindings.findChildViewById(rootView, id);
      if (messageListGroup == null) {
        break missingId;
      }

      id = R.id.moreIc;
      ImageView moreIc = ViewBindings.findChildViewById(rootView, id);
      if (moreIc == null) {
        break missingId;
      }

      id = R.id.openPrivacyLayout;
      ConstraintLayout openPrivacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (openPrivacyLayout == null) {
        break missingId;
      }

      id = R.id.otherMsgCountTv;
      TextView otherMsgCountTv = ViewBindings.findChildViewById(rootView, id);
      if (otherMsgCountTv == null) {
        break missingId;
      }

      id = R.id.patient_action_layout;
      PatientActionLayout patientActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (patientActionLayout == null) {
        break missingId;
      }

      id = R.id.questionConsultTv;
      TextView questionConsultTv = ViewBindings.findChildViewById(rootView, id);
      if (questionConsultTv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // rootLayout is the root itself, not a child, so it needs no lookup or null check. The cast
      // runs before the remaining lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException even when later views are missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.switchRoomIc;
      ImageView switchRoomIc = ViewBindings.findChildViewById(rootView, id);
      if (switchRoomIc == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toOpenPrivacy;
      TextView toOpenPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (toOpenPrivacy == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      ConstraintLayout toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root is cast again for the first argument,
      // so rootView and rootLayout refer to the same view.
      return new ActivityChatBinding((ConstraintLayout) rootView, aiModel, backIc, bottomBarrier,
          closeToOpenPrivacyTips, editTool, messageList, messageListGroup, moreIc, openPrivacyLayout,
          otherMsgCountTv, patientActionLayout, questionConsultTv, refreshLayout, rootLayout,
          switchRoomIc, titleLayout, titleTv, toOpenPrivacy, toolbarView);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view as a NullPointerException when bind runs, instead of leaving a null
    // in a field marked NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
