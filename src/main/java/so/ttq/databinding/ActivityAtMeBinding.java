/*
 * Binds the activity_at_me layout, whose root is a ReplyXhsEmoticonsKeyBoard holding a background
 * view, a toolbar, a tab group with three tab frames, two NotifyCountTextView counters and a
 * ViewPager. inflate creates the tree and passes it to bind. bind resolves the nine child ids in
 * turn and throws on the first one that is absent. The root is reachable both through getRoot and
 * as ekBar, and no partly filled binding is ever returned.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import keyboard.ReplyXhsEmoticonsKeyBoard;

import so.ttq.R;
import so.ttq.ui.weiget.NotifyCountTextView;

/**
 * Instances come only from bind, so every field is non-null once a binding exists.
 */
public final class ActivityAtMeBinding implements ViewBinding {
  @NonNull
  private final ReplyXhsEmoticonsKeyBoard rootView;

  @NonNull
  public final View contentBg;

  /**
   * The same object as rootView, not a separate child of the layout.
   */
  @NonNull
  public final ReplyXhsEmoticonsKeyBoard ekBar;

  @NonNull
  public final LinearLayout idAppbarTabGroup;

  @NonNull
  public final FrameLayout idAppbarTabHelp;

  @NonNull
  public final FrameLayout idAppbarTabNice;

  @NonNull
  public final FrameLayout idAppbarTabReply;

  @NonNull
  public final NotifyCountTextView idAtmeHelpNotifyCount;

  @NonNull
  public final NotifyCountTextView idAtmeNiceNotifyCount;

  @NonNull
  public final Toolbar idToolbar;

  @NonNull
  public final ViewPager idViewpager01;

  private ActivityAtMeBinding(@NonNull ReplyXhsEmoticonsKeyBoard rootView,
      @NonNull View contentBg, @NonNull ReplyXhsEmoticonsKeyBoard ekBar,
      @NonNull LinearLayout idAppbarTabGroup, @NonNull FrameLayout idAppbarTabHelp,
      @NonNull FrameLayout idAppbarTabNice, @NonNull FrameLayout idAppbarTabReply,
      @NonNull NotifyCountTextView idAtmeHelpNotifyCount,
      @NonNull NotifyCountTextView idAtmeNiceNotifyCount, @NonNull Toolbar idToolbar,
      @NonNull ViewPager idViewpager01) {
    this.rootView = rootView;
    this.contentBg = contentBg;
    this.ekBar = ekBar;
    this.idAppbarTabGroup = idAppbarTabGroup;
    this.idAppbarTabHelp = idAppbarTabHelp;
    this.idAppbarTabNice = idAppbarTabNice;
    this.idAppbarTabReply = idAppbarTabReply;
    this.idAtmeHelpNotifyCount = idAtmeHelpNotifyCount;
    this.idAtmeNiceNotifyCount = idAtmeNiceNotifyCount;
    this.idToolbar = idToolbar;
    this.idViewpager01 = idViewpager01;
  }

  @Override
  @NonNull
  public ReplyXhsEmoticonsKeyBoard getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAtMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAtMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view equal to the layout root, which bind
    // needs for its root casts. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_at_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAtMeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of these checks decides which id is reported. With content_bg present but both
    // id_appbar_tab_help and id_toolbar absent, bind stops at id_appbar_tab_help, and only that
    // name appears in the message.
    missingId: {
      id = R.id.content_bg;
      View contentBg = ViewBindings.findChildViewById(rootView, id);
      if (contentBg == null) {
        break missingId;
      }

      // Taken by casting the root instead of by lookup, so it sits between the checks without
      // touching id. A root of another type throws ClassCastException here, before the tab group
      // is even looked up.
      ReplyXhsEmoticonsKeyBoard ekBar = (ReplyXhsEmoticonsKeyBoard) rootView;

      id = R.id.id_appbar_tab_group;
      LinearLayout idAppbarTabGroup = ViewBindings.findChildViewById(rootView, id);
      if (idAppbarTabGroup == null) {
        break missingId;
      }

      id = R.id.id_appbar_tab_help;
      FrameLayout idAppbarTabHelp = ViewBindings.findChildViewById(rootView, id);
      if (idAppbarTabHelp == null) {
        break missingId;
      }

      id = R.id.id_appbar_tab_nice;
      FrameLayout idAppbarTabNice = ViewBindings.findChildViewById(rootView, id);
      if (idAppbarTabNice == null) {
        break missingId;
      }

      id = R.id.id_appbar_tab_reply;
      FrameLayout idAppbarTabReply = ViewBindings.findChildViewById(rootView, id);
      if (idAppbarTabReply == null) {
        break missingId;
      }

      id = R.id.id_atme_help_notify_count;
      // Each lookup is also a cast to the declared type. A view with this id but of another class
      // throws ClassCastException rather than the missing-view error.
      NotifyCountTextView idAtmeHelpNotifyCount = ViewBindings.findChildViewById(rootView, id);
      if (idAtmeHelpNotifyCount == null) {
        break missingId;
      }

      id = R.id.id_atme_nice_notify_count;
      NotifyCountTextView idAtmeNiceNotifyCount = ViewBindings.findChildViewById(rootView, id);
      if (idAtmeNiceNotifyCount == null) {
        break missingId;
      }

      id = R.id.id_toolbar;
      Toolbar idToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idToolbar == null) {
        break missingId;
      }

      id = R.id.id_viewpager_01;
      ViewPager idViewpager01 = ViewBindings.findChildViewById(rootView, id);
      if (idViewpager01 == null) {
        break missingId;
      }

      return new ActivityAtMeBinding((ReplyXhsEmoticonsKeyBoard) rootView, contentBg, ekBar,
          idAppbarTabGroup, idAppbarTabHelp, idAppbarTabNice, idAppbarTabReply,
          idAtmeHelpNotifyCount, idAtmeNiceNotifyCount, idToolbar, idViewpager01);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
