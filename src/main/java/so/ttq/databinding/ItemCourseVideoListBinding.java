/*
 * Binds the item_course_video_list layout to typed public fields: a FrameLayout root with three
 * TextViews, a MediaPlayAnimView and two LinearLayouts. inflate builds the view tree and passes it
 * to bind. bind finds the six children in order and returns a binding only when none is absent;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttqv2.widget.MediaPlayAnimView;

public final class ItemCourseVideoListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView courseProgress;

  @NonNull
  public final TextView courseTitle1;

  @NonNull
  public final TextView courseTitle2;

  /**
   * Typed as MediaPlayAnimView, so the view with ID icPlayAnim must be that class or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final MediaPlayAnimView icPlayAnim;

  @NonNull
  public final LinearLayout playingLayout;

  @NonNull
  public final LinearLayout unplayLayout;

  private ItemCourseVideoListBinding(@NonNull FrameLayout rootView,
      @NonNull TextView courseProgress, @NonNull TextView courseTitle1,
      @NonNull TextView courseTitle2, @NonNull MediaPlayAnimView icPlayAnim,
      @NonNull LinearLayout playingLayout, @NonNull LinearLayout unplayLayout) {
    this.rootView = rootView;
    this.courseProgress = courseProgress;
    this.courseTitle1 = courseTitle1;
    this.courseTitle2 = courseTitle2;
    this.icPlayAnim = icPlayAnim;
    this.playingLayout = playingLayout;
    this.unplayLayout = unplayLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params during inflation and, when attachToParent is true, as the
   * target of addView; a null parent with attachToParent true throws.
   */
  @NonNull
  public static ItemCourseVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseVideoListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The labeled block lets any check jump straight to the error path. id is reassigned before
    // every lookup, so it names the view being searched for whenever a break happens.
    missingId: {
      id = R.id.courseProgress;
      TextView courseProgress = ViewBindings.findChildViewById(rootView, id);
      if (courseProgress == null) {
        break missingId;
      }

      id = R.id.courseTitle1;
      TextView courseTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (courseTitle1 == null) {
        break missingId;
      }

      id = R.id.courseTitle2;
      TextView courseTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (courseTitle2 == null) {
        break missingId;
      }

      id = R.id.icPlayAnim;
      MediaPlayAnimView icPlayAnim = ViewBindings.findChildViewById(rootView, id);
      if (icPlayAnim == null) {
        break missingId;
      }

      id = R.id.playingLayout;
      LinearLayout playingLayout = ViewBindings.findChildViewById(rootView, id);
      if (playingLayout == null) {
        break missingId;
      }

      id = R.id.unplayLayout;
      LinearLayout unplayLayout = ViewBindings.findChildViewById(rootView, id);
      if (unplayLayout == null) {
        break missingId;
      }

      return new ItemCourseVideoListBinding((FrameLayout) rootView, courseProgress, courseTitle1,
          courseTitle2, icPlayAnim, playingLayout, unplayLayout);
    }
    // Only reached through a break, so id here is the first of the six IDs whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
