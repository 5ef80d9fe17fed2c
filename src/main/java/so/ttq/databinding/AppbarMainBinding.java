/*
 * Binds the main app bar layout: a RelativeLayout root holding 27 required child views. These
 * include frame layouts, image and text views, a Toolbar and six NotifyCountTextView counters.
 * Callers go through either inflate overload, which inflates unattached, optionally adds the root
 * to a parent and hands it to bind. bind looks up every id in turn and builds the binding only
 * when all 27 are found, so every public field is non-null. On the first absent id it throws a
 * NullPointerException naming that id.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.weiget.NotifyCountTextView;

public final class AppbarMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is set once in the constructor and refers to a view inside the inflated tree
   * itself. Changes made through a field therefore show on screen.
   */
  @NonNull
  public final FrameLayout idAppbar;

  @NonNull
  public final FrameLayout idAppbarAtme;

  /**
   * NotifyCountTextView is a project widget. The layout must declare this id with that class or a
   * subclass, otherwise bind fails with ClassCastException.
   */
  @NonNull
  public final NotifyCountTextView idAppbarAtmeNotifyCount;

  @NonNull
  public final FrameLayout idAppbarCar;

  @NonNull
  public final TextView idAppbarDate;

  @NonNull
  public final ImageView idAppbarDateChart;

  @NonNull
  public final LinearLayout idAppbarDateGroup;

  @NonNull
  public final ImageView idAppbarDateLast;

  @NonNull
  public final ImageView idAppbarDateNext;

  @NonNull
  public final NotifyCountTextView idAppbarFoucsedNotifyCount;

  @NonNull
  public final NotifyCountTextView idAppbarGoodcarNotifyCount;

  @NonNull
  public final ImageView idAppbarHomeTitle;

  @NonNull
  public final NotifyCountTextView idAppbarMessageCount;

  @NonNull
  public final NotifyCountTextView idAppbarNotifyCount;

  @NonNull
  public final ImageView idAppbarSignin;

  @NonNull
  public final FrameLayout idAppbarTabFoucsshare;

  @NonNull
  public final LinearLayout idAppbarTabGroup;

  @NonNull
  public final FrameLayout idAppbarTabNewshare;

  @NonNull
  public final FrameLayout idAppbarTabSiftshare;

  @NonNull
  public final RelativeLayout idAppbarTitle;

  @NonNull
  public final FrameLayout idConversationList;

  @NonNull
  public final NotifyCountTextView idConversationNotifyCount;

  @NonNull
  public final ImageView idMallHomeBack;

  @NonNull
  public final LinearLayout idMallSearch;

  @NonNull
  public final FrameLayout idShareTitle;

  @NonNull
  public final TextView idTitle;

  /**
   * This Toolbar is a descendant found by id, unlike the Toolbar-rooted bindings where the root
   * itself is cast.
   */
  @NonNull
  public final Toolbar idToolbar;

  /**
   * Private, so the only way in is bind, which calls it only after every lookup has returned a
   * view.
   */
  private AppbarMainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout idAppbar,
      @NonNull FrameLayout idAppbarAtme, @NonNull NotifyCountTextView idAppbarAtmeNotifyCount,
      @NonNull FrameLayout idAppbarCar, @NonNull TextView idAppbarDate,
      @NonNull ImageView idAppbarDateChart, @NonNull LinearLayout idAppbarDateGroup,
      @NonNull ImageView idAppbarDateLast, @NonNull ImageView idAppbarDateNext,
      @NonNull NotifyCountTextView idAppbarFoucsedNotifyCount,
      @NonNull NotifyCountTextView idAppbarGoodcarNotifyCount,
      @NonNull ImageView idAppbarHomeTitle, @NonNull NotifyCountTextView idAppbarMessageCount,
      @NonNull NotifyCountTextView idAppbarNotifyCount, @NonNull ImageView idAppbarSignin,
      @NonNull FrameLayout idAppbarTabFoucsshare, @NonNull LinearLayout idAppbarTabGroup,
      @NonNull FrameLayout idAppbarTabNewshare, @NonNull FrameLayout idAppbarTabSiftshare,
      @NonNull RelativeLayout idAppbarTitle, @NonNull FrameLayout idConversationList,
      @NonNull NotifyCountTextView idConversationNotifyCount,
      @NonNull ImageView idMallHomeBack, @NonNull LinearLayout idMallSearch,
      @NonNull FrameLayout idShareTitle, @NonNull TextView idTitle, @NonNull Toolbar idToolbar) {
    this.rootView = rootView;
    this.idAppbar = idAppbar;
    this.idAppbarAtme = idAppbarAtme;
    this.idAppbarAtmeNotifyCount = idAppbarAtmeNotifyCount;
    this.idAppbarCar = idAppbarCar;
    this.idAppbarDate = idAppbarDate;
    this.idAppbarDateChart = idAppbarDateChart;
    this.idAppbarDateGroup = idAppbarDateGroup;
    this.idAppbarDateLast = idAppbarDateLast;
    this.idAppbarDateNext = idAppbarDateNext;
    this.idAppbarFoucsedNotifyCount = idAppbarFoucsedNotifyCount;
    this.idAppbarGoodcarNotifyCount = idAppbarGoodcarNotifyCount;
    this.idAppbarHomeTitle = idAppbarHomeTitle;
    this.idAppbarMessageCount = idAppbarMessageCount;
    this.idAppbarNotifyCount = idAppbarNotifyCount;
    this.idAppbarSignin = idAppbarSignin;
    this.idAppbarTabFoucsshare = idAppbarTabFoucsshare;
    this.idAppbarTabGroup = idAppbarTabGroup;
    this.idAppbarTabNewshare = idAppbarTabNewshare;
    this.idAppbarTabSiftshare = idAppbarTabSiftshare;
    this.idAppbarTitle = idAppbarTitle;
    this.idConversationList = idConversationList;
    this.idConversationNotifyCount = idConversationNotifyCount;
    this.idMallHomeBack = idMallHomeBack;
    this.idMallSearch = idMallSearch;
    this.idShareTitle = idShareTitle;
    this.idTitle = idTitle;
    this.idToolbar = idToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppbarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and the caller must add it to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so root stays the inflated RelativeLayout whatever
    // attachToParent is.
    View root = inflater.inflate(R.layout.appbar_main, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppbarMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below, naming its id.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name. When several views are missing, only the
      // first absent one in this sequence is reported. For example, with id_appbar_date and
      // id_title both gone, the message names id_appbar_date.
      id = R.id.id_appbar;
      // findChildViewById searches the children of the root, not the root itself. Its generic
      // result is cast to FrameLayout here, so a view of another class under this id throws
      // ClassCastException rather than reaching the null check.
      FrameLayout idAppbar = ViewBindings.findChildViewById(rootView, id);
      if (idAppbar == null) {
        break missingId;
      }

      // Each step assigns id before its lookup, so when the block is left early, id still holds
      // the lookup that failed.
      id = R.id.id_appbar_atme;
      FrameLayout idAppbarAtme = ViewBindings.findChildViewById(rootView, id);
      if (idAppbarAtme == null) {
        break missingId;
      }

      id = R.id.id_appbar_atme_notify_count;
      // The declared type must match the layout's view class for each counter id, and the same
      // holds for the five other NotifyCountTextView lookups below.
      NotifyCountTextView idAppbarAtmeNotifyCount = ViewBindings.findChildViewById(rootView, id);
      if (idAppbarAtmeNotifyCount == null) {
        break missingId;
      }

      id = R.id.id_appbar_car;
      FrameLayout idAppbarCar = ViewBindings.findChildViewById(rootView, id);
      if (idAppbarCar == null) {
        break missingId;
      }

      id = R.id.id_appbar_date;
      TextView idAppbarDate = ViewBindings.findChildViewById(rootView, id);
      if (idAppbarDate == null) {
        break missingId;
      }

      id = R.id.id_appbar_date_chart;
      ImageView idAppbarDateChart = ViewBindings.findChildViewById(rootView, id);
      if (idAppbarDateChart == null) {
        break missingId;
      }

      id = R.id.id_appbar_date_group;
      // A LinearLayout is expected here. Its child views are bound separately by their own ids,
      // not reached through this group.
      LinearLayout idAppbarDateGroup = ViewBindings.findChildViewById(rootView, id);
      if (idAppbarDateGroup == null) {
        break missingId;
      }

      id = R.id.id_appbar_date_last;
      ImageView idAppbarDateLast = ViewBindings.findChildViewById(rootView, id);
      if (idAppbarDateLast == null) {
        break missingId;
      }

      id = R.id.id_appbar_date_next;
      ImageView idAppbarDateNext = ViewBindings.findChildViewById(rootView, id);
      if (idAppbarDateNext == null) {
        break missingId;
      }

      id = R.id.id_appbar_foucsed_notify_count;
      NotifyCountTextView idAppbarFoucsedNotifyCount = ViewBindings.findChildViewById(rootView, id);
      if (idAppbarFoucsedNotifyCount == null) {
        break missingId;
      }

      id = R.id.id_appbar_goodcar_notify_count;
      NotifyCountTextView idAppbarGoodcarNotifyCount = ViewBindings.findChildViewById(rootView, id);
      if (idAppbarGoodcarNotifyCount == null) {
        break missingId;
      }

      id = R.id.id_appbar_home_title;
      ImageView idAppbarHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (idAppbarHomeTitle == null) {
        break missingId;
      }

      id = R.id.id_appbar_message_count;
      NotifyCountTextView idAppbarMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (idAppbarMessageCount == null) {
        break missingId;
      }

      id = R.id.id_appbar_notify_count;
      NotifyCountTextView idAppbarNotifyCount = ViewBindings.findChildViewById(rootView, id);
      if (idAppbarNotifyCount == null) {
        break missingId;
      }

      id = R.id.id_appbar_signin;
      ImageView idAppbarSignin = ViewBindings.findChildViewById(rootView, id);
      if (idAppbarSignin == null) {
        break missingId;
      }

      id = R.id.id_appbar_tab_foucsshare;
      FrameLayout idAppbarTabFoucsshare = ViewBindings.findChildViewById(rootView, id);
      if (idAppbarTabFoucsshare == null) {
        break missingId;
      }

      id = R.id.id_appbar_tab_group;
      LinearLayout idAppbarTabGroup = ViewBindings.findChildViewById(rootView, id);
      if (idAppbarTabGroup == null) {
        break missingId;
      }

      id = R.id.id_appbar_tab_newshare;
      FrameLayout idAppbarTabNewshare = ViewBindings.findChildViewById(rootView, id);
      if (idAppbarTabNewshare == null) {
        break missingId;
      }

      id = R.id.id_appbar_tab_siftshare;
      FrameLayout idAppbarTabSiftshare = ViewBindings.findChildViewById(rootView, id);
      if (idAppbarTabSiftshare == null) {
        break missingId;
      }

      // This id is bound as a RelativeLayout here, while AppbarType1Binding binds the same id name
      // as a TextView. The two do not clash because each search is confined to its own root.
      id = R.id.id_appbar_title;
      RelativeLayout idAppbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (idAppbarTitle == null) {
        break missingId;
      }

      id = R.id.id_conversation_list;
      FrameLayout idConversationList = ViewBindings.findChildViewById(rootView, id);
      if (idConversationList == null) {
        break missingId;
      }

      id = R.id.id_conversation_notify_count;
      NotifyCountTextView idConversationNotifyCount = ViewBindings.findChildViewById(rootView, id);
      if (idConversationNotifyCount == null) {
        break missingId;
      }

      id = R.id.id_mall_home_back;
      ImageView idMallHomeBack = ViewBindings.findChildViewById(rootView, id);
      if (idMallHomeBack == null) {
        break missingId;
      }

      id = R.id.id_mall_search;
      LinearLayout idMallSearch = ViewBindings.findChildViewById(rootView, id);
      if (idMallSearch == null) {
        break missingId;
      }

      id = R.id.id_share_title;
      FrameLayout idShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (idShareTitle == null) {
        break missingId;
      }

      id = R.id.id_title;
      TextView idTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTitle == null) {
        break missingId;
      }

      id = R.id.id_toolbar;
      // The last lookup; reaching the constructor below means all 27 ids resolved.
      Toolbar idToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idToolbar == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after every lookup succeeds. A root of another class
      // throws ClassCastException here, not the missing-view error.
      return new AppbarMainBinding((RelativeLayout) rootView, idAppbar, idAppbarAtme,
          idAppbarAtmeNotifyCount, idAppbarCar, idAppbarDate, idAppbarDateChart, idAppbarDateGroup,
          idAppbarDateLast, idAppbarDateNext, idAppbarFoucsedNotifyCount,
          idAppbarGoodcarNotifyCount, idAppbarHomeTitle, idAppbarMessageCount, idAppbarNotifyCount,
          idAppbarSignin, idAppbarTabFoucsshare, idAppbarTabGroup, idAppbarTabNewshare,
          idAppbarTabSiftshare, idAppbarTitle, idConversationList, idConversationNotifyCount,
          idMallHomeBack, idMallSearch, idShareTitle, idTitle, idToolbar);
    }
    // Reached only through a break, with id set to the failing lookup. For example, a missing
    // id_toolbar yields a message ending in the full resource name of id_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
