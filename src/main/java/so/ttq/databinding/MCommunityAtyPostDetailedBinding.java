/*
 * Binds the screen layout m_community_aty_post_detailed: a ConstraintLayout root with a title
 * TextView, a Toolbar, a LinearLayout, and an included post block. Unlike the flat holders, one
 * field is itself a binding. bind finds the include's root view by id and hands it to
 * MCommunityIncludePostBinding.bind, which resolves that block's own children. Any missing view at
 * either level ends in a NullPointerException naming the absent id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class MCommunityAtyPostDetailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appTitleTv;

  @NonNull
  public final Toolbar appToolbar;

  /**
   * A nested binding rather than a view. Its communityRoot field is the very view found under
   * community_include_post_entity, and its other fields reach that block's children.
   */
  @NonNull
  public final MCommunityIncludePostBinding communityIncludePostEntity;

  @NonNull
  public final LinearLayout communityPostInfoLayout;

  private MCommunityAtyPostDetailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appTitleTv, @NonNull Toolbar appToolbar,
      @NonNull MCommunityIncludePostBinding communityIncludePostEntity,
      @NonNull LinearLayout communityPostInfoLayout) {
    this.rootView = rootView;
    this.appTitleTv = appTitleTv;
    this.appToolbar = appToolbar;
    this.communityIncludePostEntity = communityIncludePostEntity;
    this.communityPostInfoLayout = communityPostInfoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MCommunityAtyPostDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params; the caller attaches the root itself, such
    // as through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MCommunityAtyPostDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off and then calling addView separately lets one code path serve both
    // cases; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.m_community_aty_post_detailed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MCommunityAtyPostDetailedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run in declaration order: title, toolbar, include, info layout. The first one
      // absent decides the id reported.
      id = R.id.app_title_tv;
      TextView appTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (appTitleTv == null) {
        break missingId;
      }

      id = R.id.app_toolbar;
      Toolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.community_include_post_entity;
      View communityIncludePostEntity = ViewBindings.findChildViewById(rootView, id);
      if (communityIncludePostEntity == null) {
        break missingId;
      }
      // If a child inside the include is missing, the nested bind throws its own exception naming
      // that inner id. In that case this method's missingId path is never reached.
      MCommunityIncludePostBinding binding_communityIncludePostEntity = MCommunityIncludePostBinding.bind(communityIncludePostEntity);

      id = R.id.community_post_info_layout;
      LinearLayout communityPostInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (communityPostInfoLayout == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; the nested binding is passed in already built.
      return new MCommunityAtyPostDetailedBinding((ConstraintLayout) rootView, appTitleTv,
          appToolbar, binding_communityIncludePostEntity, communityPostInfoLayout);
    }
    // Only ids looked up in this method reach here, so the message names one of the four outer
    // views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
