/*
 * Wraps a view tree inflated from the activity_topic_details layout, whose root must be a
 * ConstraintLayout, and exposes eleven of its descendant views as typed final fields. Both inflate
 * overloads build the tree and pass it to bind. bind looks up each required child by id and hands
 * them all to the private constructor, so a returned binding has every field set. bind can also be
 * called directly on a tree inflated elsewhere; if any required view is absent it throws instead
 * of returning.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import so.ttq.R;
import so.ttqv2.ui.widget.CommonToolbar;

public final class ActivityTopicDetailsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; like the public view fields, it is set once in the
   * constructor and never reassigned.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView moreTopic;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final TextView topicContent;

  @NonNull
  public final TextView topicDiscussCount;

  @NonNull
  public final ConstraintLayout topicHead;

  @NonNull
  public final ImageView topicHeadBg;

  @NonNull
  public final ImageView topicImage;

  @NonNull
  public final RecyclerView topicList;

  @NonNull
  public final TextView topicReadCount;

  @NonNull
  public final TextView topicTitle;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it has already
   * checked for null.
   */
  private ActivityTopicDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView moreTopic, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull CommonToolbar toolbar, @NonNull TextView topicContent,
      @NonNull TextView topicDiscussCount, @NonNull ConstraintLayout topicHead,
      @NonNull ImageView topicHeadBg, @NonNull ImageView topicImage,
      @NonNull RecyclerView topicList, @NonNull TextView topicReadCount,
      @NonNull TextView topicTitle) {
    this.rootView = rootView;
    this.moreTopic = moreTopic;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.topicContent = topicContent;
    this.topicDiscussCount = topicDiscussCount;
    this.topicHead = topicHead;
    this.topicHeadBg = topicHeadBg;
    this.topicImage = topicImage;
    this.topicList = topicList;
    this.topicReadCount = topicReadCount;
    this.topicTitle = topicTitle;
  }

  /**
   * Narrows the ViewBinding return type, so callers get the ConstraintLayout without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater uses parent only to build fitting layout params and
    // returns the layout's own root rather than the parent; attaching happens below.
    View root = inflater.inflate(R.layout.activity_topic_details, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicDetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose id is then reported.
    int id;
    // Lookups run in field order. If both refreshLayout and toolbar are absent, the break happens
    // at refreshLayout, and only that id is reported.
    missingId: {
      id = R.id.moreTopic;
      // findChildViewById searches the children of rootView and their descendants, but never
      // rootView itself.
      TextView moreTopic = ViewBindings.findChildViewById(rootView, id);
      if (moreTopic == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topicContent;
      TextView topicContent = ViewBindings.findChildViewById(rootView, id);
      if (topicContent == null) {
        break missingId;
      }

      id = R.id.topicDiscussCount;
      TextView topicDiscussCount = ViewBindings.findChildViewById(rootView, id);
      if (topicDiscussCount == null) {
        break missingId;
      }

      id = R.id.topicHead;
      ConstraintLayout topicHead = ViewBindings.findChildViewById(rootView, id);
      if (topicHead == null) {
        break missingId;
      }

      id = R.id.topicHeadBg;
      ImageView topicHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (topicHeadBg == null) {
        break missingId;
      }

      id = R.id.topicImage;
      ImageView topicImage = ViewBindings.findChildViewById(rootView, id);
      if (topicImage == null) {
        break missingId;
      }

      id = R.id.topicList;
      RecyclerView topicList = ViewBindings.findChildViewById(rootView, id);
      if (topicList == null) {
        break missingId;
      }

      id = R.id.topicReadCount;
      TextView topicReadCount = ViewBindings.findChildViewById(rootView, id);
      if (topicReadCount == null) {
        break missingId;
      }

      id = R.id.topicTitle;
      TextView topicTitle = ViewBindings.findChildViewById(rootView, id);
      if (topicTitle == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a ConstraintLayout, so bind must receive this
      // layout's root, not a child of it.
      return new ActivityTopicDetailsBinding((ConstraintLayout) rootView, moreTopic, refreshLayout,
          toolbar, topicContent, topicDiscussCount, topicHead, topicHeadBg, topicImage, topicList,
          topicReadCount, topicTitle);
    }
    // getResourceName maps the numeric id to its full resource name, so if only topicTitle is
    // absent the message ends with id/topicTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
