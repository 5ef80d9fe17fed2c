/*
 * Binds the activity_at_me_type layout: a ReplyXhsEmoticonsKeyBoard root with a background view
 * and a NoScrollViewPager. bind looks up the two children by id and takes ekBar from the root
 * itself. It throws a NullPointerException naming the first missing child.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import keyboard.ReplyXhsEmoticonsKeyBoard;

import so.ttq.R;
import so.ttq.ui.layout.NoScrollViewPager;

public final class ActivityAtMeTypeBinding implements ViewBinding {
  @NonNull
  private final ReplyXhsEmoticonsKeyBoard rootView;

  @NonNull
  public final View contentBg;

  @NonNull
  public final ReplyXhsEmoticonsKeyBoard ekBar;

  @NonNull
  public final NoScrollViewPager idViewpager01;

  private ActivityAtMeTypeBinding(@NonNull ReplyXhsEmoticonsKeyBoard rootView,
      @NonNull View contentBg, @NonNull ReplyXhsEmoticonsKeyBoard ekBar,
      @NonNull NoScrollViewPager idViewpager01) {
    this.rootView = rootView;
    this.contentBg = contentBg;
    this.ekBar = ekBar;
    this.idViewpager01 = idViewpager01;
  }

  @Override
  @NonNull
  public ReplyXhsEmoticonsKeyBoard getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAtMeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAtMeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params for that parent without
    // adding it. The explicit addView then attaches it only on request.
    View root = inflater.inflate(R.layout.activity_at_me_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAtMeTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content_bg;
      View contentBg = ViewBindings.findChildViewById(rootView, id);
      if (contentBg == null) {
        break missingId;
      }

      // The cast comes before the pager lookup, so a root of the wrong type fails with
      // ClassCastException even when id_viewpager_01 is also missing.
      ReplyXhsEmoticonsKeyBoard ekBar = (ReplyXhsEmoticonsKeyBoard) rootView;

      id = R.id.id_viewpager_01;
      NoScrollViewPager idViewpager01 = ViewBindings.findChildViewById(rootView, id);
      if (idViewpager01 == null) {
        break missingId;
      }

      return new ActivityAtMeTypeBinding((ReplyXhsEmoticonsKeyBoard) rootView, contentBg, ekBar,
          idViewpager01);
    }
    // Reached only by a break, with id holding either content_bg or id_viewpager_01.
    // getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
