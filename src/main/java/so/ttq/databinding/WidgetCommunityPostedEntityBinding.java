/*
 * Binds the posted-entry layout, inflated directly into a caller-supplied parent that becomes the
 * binding's root. Seven custom or AppCompat children are resolved by id beneath that parent: a
 * background group, a shrinkable text layout, a picture group, a recipe view, a topic button, a
 * video group and a vote group. bind requires all seven and stops at the first absent one. The
 * result is an instance whose fields are all non-null, or a NullPointerException naming the
 * missing id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.v4.ui.widgets.CommunityBgGroup;
import so.ttq.v4.ui.widgets.CommunityPicGroup;
import so.ttq.v4.ui.widgets.CommunityVideoGroup;
import so.ttq.v4.ui.widgets.FoodlibRecipeView;
import so.ttq.v4.ui.widgets.ShrinkableTextLayout;
import so.ttq.v4.ui.widgets.community.CommunityVoteGroup;

/**
 * 帖子展示实体
 */
@SuppressWarnings("ALL")
public final class WidgetCommunityPostedEntityBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CommunityBgGroup widgetBgs;

  @NonNull
  public final ShrinkableTextLayout widgetContentLayout;

  @NonNull
  public final CommunityPicGroup widgetPics;

  @NonNull
  public final FoodlibRecipeView widgetRecipeview;

  @NonNull
  public final AppCompatButton widgetTopicBtn;

  @NonNull
  public final CommunityVideoGroup widgetVideo;

  @NonNull
  public final CommunityVoteGroup widgetVotegroup;

  private WidgetCommunityPostedEntityBinding(@NonNull View rootView,
      @NonNull CommunityBgGroup widgetBgs, @NonNull ShrinkableTextLayout widgetContentLayout,
      @NonNull CommunityPicGroup widgetPics, @NonNull FoodlibRecipeView widgetRecipeview,
      @NonNull AppCompatButton widgetTopicBtn, @NonNull CommunityVideoGroup widgetVideo,
      @NonNull CommunityVoteGroup widgetVotegroup) {
    this.rootView = rootView;
    this.widgetBgs = widgetBgs;
    this.widgetContentLayout = widgetContentLayout;
    this.widgetPics = widgetPics;
    this.widgetRecipeview = widgetRecipeview;
    this.widgetTopicBtn = widgetTopicBtn;
    this.widgetVideo = widgetVideo;
    this.widgetVotegroup = widgetVotegroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCommunityPostedEntityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout has no root of its own to return, so without a parent there is nothing to attach
    // to. A null parent throws before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root attaches the content to parent immediately. The subsequent
    // bind searches the parent rather than a separate inflated view.
    inflater.inflate(R.layout.widget_community_posted_entity, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetCommunityPostedEntityBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message.
    int id;
    // Lookups run in the order bgs, content layout, pics, recipe view, topic button, video, vote
    // group. If, say, pics and video are both missing, the block exits at pics and the message
    // names widget_pics, because video is never reached.
    missingId: {
      id = R.id.widget_bgs;
      CommunityBgGroup widgetBgs = ViewBindings.findChildViewById(rootView, id);
      if (widgetBgs == null) {
        break missingId;
      }

      id = R.id.widget_content_layout;
      ShrinkableTextLayout widgetContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (widgetContentLayout == null) {
        break missingId;
      }

      id = R.id.widget_pics;
      CommunityPicGroup widgetPics = ViewBindings.findChildViewById(rootView, id);
      if (widgetPics == null) {
        break missingId;
      }

      // Each lookup assigns the typed local directly, so a view with this id but an incompatible
      // class fails with ClassCastException rather than the missing-view error.
      id = R.id.widget_recipeview;
      FoodlibRecipeView widgetRecipeview = ViewBindings.findChildViewById(rootView, id);
      if (widgetRecipeview == null) {
        break missingId;
      }

      id = R.id.widget_topic_btn;
      AppCompatButton widgetTopicBtn = ViewBindings.findChildViewById(rootView, id);
      if (widgetTopicBtn == null) {
        break missingId;
      }

      id = R.id.widget_video;
      CommunityVideoGroup widgetVideo = ViewBindings.findChildViewById(rootView, id);
      if (widgetVideo == null) {
        break missingId;
      }

      // This is the last check. Passing it means every earlier lookup succeeded, so the
      // constructor below receives seven non-null children.
      id = R.id.widget_votegroup;
      CommunityVoteGroup widgetVotegroup = ViewBindings.findChildViewById(rootView, id);
      if (widgetVotegroup == null) {
        break missingId;
      }

      // The root is stored uncast, so getRoot returns exactly the parent that was passed to
      // inflate, or the view passed to bind.
      return new WidgetCommunityPostedEntityBinding(rootView, widgetBgs, widgetContentLayout,
          widgetPics, widgetRecipeview, widgetTopicBtn, widgetVideo, widgetVotegroup);
    }
    // getResourceName maps the id recorded by the last assignment to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
