/*
 * Binds the activity_send_share layout, whose root is a ShareEmoticonsKeyBoard, and exposes thirty
 * views as final fields. inflate builds the tree from the layout, optionally adds it to a parent,
 * and passes the root to bind. bind searches twenty-nine IDs in a fixed order and takes ekBar from
 * the root itself. Only when every search succeeds does it call the private constructor; the first
 * failed search ends in a NullPointerException naming that ID. Each field therefore refers to a
 * view in the one tree, and ekBar and the private root are the same object.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import keyboard.ShareEmoticonsKeyBoard;
import keyboard.widget.EmoticonsEditText;

import so.ttq.R;
import so.ttq.ui.weiget.CustomGridView;

/**
 * 视图view的控件绑定
 */
public final class ActivitySendShareBinding implements ViewBinding {
  /**
   * Same object as ekBar; bind passes the root, cast to ShareEmoticonsKeyBoard, for both.
   */
  @NonNull
  private final ShareEmoticonsKeyBoard rootView;

  /**
   * The four AppCompatCheckBox fields come from four separate IDs, searched one after another at
   * the start of bind.
   */
  @NonNull
  public final AppCompatCheckBox appCommunityPostsEditAnonymityCheckbox;

  @NonNull
  public final AppCompatCheckBox appCommunityPostsEditBgCheckbox;

  @NonNull
  public final AppCompatCheckBox appCommunityPostsEditIssueCheckbox;

  @NonNull
  public final AppCompatCheckBox appCommunityPostsEditVoteCheckbox;

  @NonNull
  public final AppCompatImageView appIssueImv;

  @NonNull
  public final LinearLayoutCompat appItemTopicGroup;

  @NonNull
  public final LinearLayoutCompat appItemVideoCategoryGroup;

  @NonNull
  public final RecyclerView appRecyclerview;

  @NonNull
  public final FrameLayout appRecyclerviewParent;

  @NonNull
  public final Space appSpace1;

  /**
   * Not searched by ID: bind assigns the root view itself, so this field never differs from what
   * getRoot returns.
   */
  @NonNull
  public final ShareEmoticonsKeyBoard ekBar;

  @NonNull
  public final EmoticonsEditText idEdittext01;

  @NonNull
  public final ImageView idImgPlateDel;

  @NonNull
  public final LinearLayout idLyPlate;

  /**
   * idRecyclerview, appRecyclerview and imgOrVideoList are three RecyclerView instances found
   * under three different IDs, so each must exist separately in the layout.
   */
  @NonNull
  public final RecyclerView idRecyclerview;

  @NonNull
  public final RecyclerView imgOrVideoList;

  @NonNull
  public final ImageView ivSharePostedCancel;

  @NonNull
  public final LinearLayoutCompat layout;

  @NonNull
  public final RelativeLayout rlSharePosted;

  @NonNull
  public final SwitchCompat scIsHide;

  @NonNull
  public final TextView topicText;

  @NonNull
  public final CustomGridView ttqSendshareBloodsugargrid;

  @NonNull
  public final TextView ttqSendshareLengthHint;

  @NonNull
  public final TextView ttqTitle;

  /**
   * Declared as the appcompat Toolbar, not android.widget.Toolbar, so the view under ttq_toolbar
   * must be the appcompat class or a subclass of it.
   */
  @NonNull
  public final Toolbar ttqToolbar;

  @NonNull
  public final TextView tvSharePostedLink;

  @NonNull
  public final TextView tvSharePostedName;

  @NonNull
  public final TextView tvWebContent;

  @NonNull
  public final TextView tvWebScan;

  @NonNull
  public final TextView videoCategoryText;

  /**
   * Takes thirty-one positional arguments, eight of them TextView, four AppCompatCheckBox and
   * three RecyclerView. Swapping two arguments of the same type still compiles but binds the wrong
   * views, so the order here and in the call in bind must stay aligned.
   */
  private ActivitySendShareBinding(@NonNull ShareEmoticonsKeyBoard rootView,
      @NonNull AppCompatCheckBox appCommunityPostsEditAnonymityCheckbox,
      @NonNull AppCompatCheckBox appCommunityPostsEditBgCheckbox,
      @NonNull AppCompatCheckBox appCommunityPostsEditIssueCheckbox,
      @NonNull AppCompatCheckBox appCommunityPostsEditVoteCheckbox,
      @NonNull AppCompatImageView appIssueImv, @NonNull LinearLayoutCompat appItemTopicGroup,
      @NonNull LinearLayoutCompat appItemVideoCategoryGroup,
      @NonNull RecyclerView appRecyclerview, @NonNull FrameLayout appRecyclerviewParent,
      @NonNull Space appSpace1, @NonNull ShareEmoticonsKeyBoard ekBar,
      @NonNull EmoticonsEditText idEdittext01, @NonNull ImageView idImgPlateDel,
      @NonNull LinearLayout idLyPlate, @NonNull RecyclerView idRecyclerview,
      @NonNull RecyclerView imgOrVideoList, @NonNull ImageView ivSharePostedCancel,
      @NonNull LinearLayoutCompat layout, @NonNull RelativeLayout rlSharePosted,
      @NonNull SwitchCompat scIsHide, @NonNull TextView topicText,
      @NonNull CustomGridView ttqSendshareBloodsugargrid, @NonNull TextView ttqSendshareLengthHint,
      @NonNull TextView ttqTitle, @NonNull Toolbar ttqToolbar,
      @NonNull TextView tvSharePostedLink, @NonNull TextView tvSharePostedName,
      @NonNull TextView tvWebContent, @NonNull TextView tvWebScan,
      @NonNull TextView videoCategoryText) {
    this.rootView = rootView;
    this.appCommunityPostsEditAnonymityCheckbox = appCommunityPostsEditAnonymityCheckbox;
    this.appCommunityPostsEditBgCheckbox = appCommunityPostsEditBgCheckbox;
    this.appCommunityPostsEditIssueCheckbox = appCommunityPostsEditIssueCheckbox;
    this.appCommunityPostsEditVoteCheckbox = appCommunityPostsEditVoteCheckbox;
    this.appIssueImv = appIssueImv;
    this.appItemTopicGroup = appItemTopicGroup;
    this.appItemVideoCategoryGroup = appItemVideoCategoryGroup;
    this.appRecyclerview = appRecyclerview;
    this.appRecyclerviewParent = appRecyclerviewParent;
    this.appSpace1 = appSpace1;
    this.ekBar = ekBar;
    this.idEdittext01 = idEdittext01;
    this.idImgPlateDel = idImgPlateDel;
    this.idLyPlate = idLyPlate;
    this.idRecyclerview = idRecyclerview;
    this.imgOrVideoList = imgOrVideoList;
    this.ivSharePostedCancel = ivSharePostedCancel;
    this.layout = layout;
    this.rlSharePosted = rlSharePosted;
    this.scIsHide = scIsHide;
    this.topicText = topicText;
    this.ttqSendshareBloodsugargrid = ttqSendshareBloodsugargrid;
    this.ttqSendshareLengthHint = ttqSendshareLengthHint;
    this.ttqTitle = ttqTitle;
    this.ttqToolbar = ttqToolbar;
    this.tvSharePostedLink = tvSharePostedLink;
    this.tvSharePostedName = tvSharePostedName;
    this.tvWebContent = tvWebContent;
    this.tvWebScan = tvWebScan;
    this.videoCategoryText = videoCategoryText;
  }

  /**
   * The return type narrows ViewBinding's View to ShareEmoticonsKeyBoard, so callers need no cast
   * to use the root.
   */
  @Override
  @NonNull
  public ShareEmoticonsKeyBoard getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not produced from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching afterwards keeps root as the layout's own root, which
    // bind must cast to ShareEmoticonsKeyBoard; with attach true the inflater would return the
    // parent instead.
    View root = inflater.inflate(R.layout.activity_send_share, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendShareBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported below.
    int id;
    // Twenty-nine lookups run in this block, and the first that returns null breaks to the throw,
    // so only one missing ID is reported even when several are absent.
    missingId: {
      id = R.id.app_community_posts_edit_anonymity_checkbox;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view under this ID of another class raises ClassCastException instead of the missing-view
      // message.
      AppCompatCheckBox appCommunityPostsEditAnonymityCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (appCommunityPostsEditAnonymityCheckbox == null) {
        break missingId;
      }

      id = R.id.app_community_posts_edit_bg_checkbox;
      AppCompatCheckBox appCommunityPostsEditBgCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (appCommunityPostsEditBgCheckbox == null) {
        break missingId;
      }

      id = R.id.app_community_posts_edit_issue_checkbox;
      AppCompatCheckBox appCommunityPostsEditIssueCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (appCommunityPostsEditIssueCheckbox == null) {
        break missingId;
      }

      id = R.id.app_community_posts_edit_vote_checkbox;
      AppCompatCheckBox appCommunityPostsEditVoteCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (appCommunityPostsEditVoteCheckbox == null) {
        break missingId;
      }

      id = R.id.app_issue_imv;
      AppCompatImageView appIssueImv = ViewBindings.findChildViewById(rootView, id);
      if (appIssueImv == null) {
        break missingId;
      }

      id = R.id.app_item_topic_group;
      LinearLayoutCompat appItemTopicGroup = ViewBindings.findChildViewById(rootView, id);
      if (appItemTopicGroup == null) {
        break missingId;
      }

      id = R.id.app_item_video_category_group;
      LinearLayoutCompat appItemVideoCategoryGroup = ViewBindings.findChildViewById(rootView, id);
      if (appItemVideoCategoryGroup == null) {
        break missingId;
      }

      id = R.id.app_recyclerview;
      RecyclerView appRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (appRecyclerview == null) {
        break missingId;
      }

      id = R.id.app_recyclerview_parent;
      FrameLayout appRecyclerviewParent = ViewBindings.findChildViewById(rootView, id);
      if (appRecyclerviewParent == null) {
        break missingId;
      }

      // Declared with the Space class from androidx.legacy, so the view under app_space_1 must be
      // that class for the assignment to succeed.
      id = R.id.app_space_1;
      Space appSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (appSpace1 == null) {
        break missingId;
      }

      // The root is cast rather than searched for. If it is not a ShareEmoticonsKeyBoard,
      // ClassCastException is thrown here after the ten lookups above have succeeded; a view
      // missing among those ten is still reported first.
      ShareEmoticonsKeyBoard ekBar = (ShareEmoticonsKeyBoard) rootView;

      // Lookups resume with the nineteen views that follow ekBar, in the same order as the
      // constructor parameters.
      id = R.id.id_edittext_01;
      EmoticonsEditText idEdittext01 = ViewBindings.findChildViewById(rootView, id);
      if (idEdittext01 == null) {
        break missingId;
      }

      id = R.id.id_img_plate_del;
      ImageView idImgPlateDel = ViewBindings.findChildViewById(rootView, id);
      if (idImgPlateDel == null) {
        break missingId;
      }

      id = R.id.id_ly_plate;
      LinearLayout idLyPlate = ViewBindings.findChildViewById(rootView, id);
      if (idLyPlate == null) {
        break missingId;
      }

      id = R.id.id_recyclerview;
      RecyclerView idRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (idRecyclerview == null) {
        break missingId;
      }

      id = R.id.img_or_video_list;
      RecyclerView imgOrVideoList = ViewBindings.findChildViewById(rootView, id);
      if (imgOrVideoList == null) {
        break missingId;
      }

      id = R.id.iv_share_posted_cancel;
      ImageView ivSharePostedCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePostedCancel == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayoutCompat layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.rl_share_posted;
      RelativeLayout rlSharePosted = ViewBindings.findChildViewById(rootView, id);
      if (rlSharePosted == null) {
        break missingId;
      }

      id = R.id.sc_is_hide;
      SwitchCompat scIsHide = ViewBindings.findChildViewById(rootView, id);
      if (scIsHide == null) {
        break missingId;
      }

      id = R.id.topic_text;
      TextView topicText = ViewBindings.findChildViewById(rootView, id);
      if (topicText == null) {
        break missingId;
      }

      // Declared as CustomGridView from so.ttq.ui.weiget, so the view under this ID must be that
      // class or a subclass of it.
      id = R.id.ttq_sendshare_bloodsugargrid;
      CustomGridView ttqSendshareBloodsugargrid = ViewBindings.findChildViewById(rootView, id);
      if (ttqSendshareBloodsugargrid == null) {
        break missingId;
      }

      id = R.id.ttq_sendshare_length_hint;
      TextView ttqSendshareLengthHint = ViewBindings.findChildViewById(rootView, id);
      if (ttqSendshareLengthHint == null) {
        break missingId;
      }

      id = R.id.ttq_title;
      TextView ttqTitle = ViewBindings.findChildViewById(rootView, id);
      if (ttqTitle == null) {
        break missingId;
      }

      id = R.id.ttq_toolbar;
      Toolbar ttqToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ttqToolbar == null) {
        break missingId;
      }

      id = R.id.tv_share_posted_link;
      TextView tvSharePostedLink = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePostedLink == null) {
        break missingId;
      }

      id = R.id.tv_share_posted_name;
      TextView tvSharePostedName = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePostedName == null) {
        break missingId;
      }

      id = R.id.tv_web_content;
      TextView tvWebContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWebContent == null) {
        break missingId;
      }

      id = R.id.tv_web_scan;
      TextView tvWebScan = ViewBindings.findChildViewById(rootView, id);
      if (tvWebScan == null) {
        break missingId;
      }

      // This is the last lookup; only once videoCategoryText is found does control reach the
      // constructor call.
      id = R.id.video_category_text;
      TextView videoCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (videoCategoryText == null) {
        break missingId;
      }

      // rootView is cast again here and is also passed as ekBar, so the same object fills both the
      // private root and the ekBar field.
      return new ActivitySendShareBinding((ShareEmoticonsKeyBoard) rootView,
          appCommunityPostsEditAnonymityCheckbox, appCommunityPostsEditBgCheckbox,
          appCommunityPostsEditIssueCheckbox, appCommunityPostsEditVoteCheckbox, appIssueImv,
          appItemTopicGroup, appItemVideoCategoryGroup, appRecyclerview, appRecyclerviewParent,
          appSpace1, ekBar, idEdittext01, idImgPlateDel, idLyPlate, idRecyclerview, imgOrVideoList,
          ivSharePostedCancel, layout, rlSharePosted, scIsHide, topicText, ttqSendshareBloodsugargrid,
          ttqSendshareLengthHint, ttqTitle, ttqToolbar, tvSharePostedLink, tvSharePostedName,
          tvWebContent, tvWebScan, videoCategoryText);
    }
    // The label missingId and this local String share a name but live in separate namespaces, so
    // they do not clash. The message carries the resource name of the ID whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
