/*
 * Gives typed access to the eleven required child views of the item_course_audio_list layout,
 * rooted at a LinearLayout. Both inflate overloads inflate the layout without attaching it, add it
 * to parent only when asked, and end in bind. bind checks the ids one by one in a fixed order and
 * returns a binding only if every view is present. Otherwise it throws a NullPointerException
 * naming the first id that was not found.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemCourseAudioListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCourseClassAction;

  /**
   * Bound to the id layoutMultiples, which is written in camel case, unlike the snake-case ids of
   * the other fields.
   */
  @NonNull
  public final LinearLayout layoutMultiples;

  @NonNull
  public final LinearLayout layoutSpeed;

  /**
   * The four multiples fields come from ids with an underscore between digits, dropped in the
   * field name: multiples0_5 maps to multiples05 and multiples2_0 to multiples20.
   */
  @NonNull
  public final TextView multiples05;

  @NonNull
  public final TextView multiples10;

  @NonNull
  public final TextView multiples15;

  @NonNull
  public final TextView multiples20;

  /**
   * Typed SeekBar, so the view under seek_bar must be a SeekBar, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvCourseClassAudioTime;

  @NonNull
  public final TextView tvCourseClassAudioTimeAll;

  @NonNull
  public final TextView tvCourseClassTitle;

  private ItemCourseAudioListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCourseClassAction, @NonNull LinearLayout layoutMultiples,
      @NonNull LinearLayout layoutSpeed, @NonNull TextView multiples05,
      @NonNull TextView multiples10, @NonNull TextView multiples15, @NonNull TextView multiples20,
      @NonNull SeekBar seekBar, @NonNull TextView tvCourseClassAudioTime,
      @NonNull TextView tvCourseClassAudioTimeAll, @NonNull TextView tvCourseClassTitle) {
    this.rootView = rootView;
    this.imgCourseClassAction = imgCourseClassAction;
    this.layoutMultiples = layoutMultiples;
    this.layoutSpeed = layoutSpeed;
    this.multiples05 = multiples05;
    this.multiples10 = multiples10;
    this.multiples15 = multiples15;
    this.multiples20 = multiples20;
    this.seekBar = seekBar;
    this.tvCourseClassAudioTime = tvCourseClassAudioTime;
    this.tvCourseClassAudioTimeAll = tvCourseClassAudioTimeAll;
    this.tvCourseClassTitle = tvCourseClassTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseAudioListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned View is the layout root, which bind expects.
    View root = inflater.inflate(R.layout.item_course_audio_list, parent, false);
    // Attaching is done by hand, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseAudioListBinding bind(@NonNull View rootView) {
    // On a miss, id still holds the id of the view that was not found.
    int id;
    // Lookups run in this order; the first null breaks out with id still set to that lookup's id.
    missingId: {
      id = R.id.img_course_class_action;
      ImageView imgCourseClassAction = ViewBindings.findChildViewById(rootView, id);
      if (imgCourseClassAction == null) {
        break missingId;
      }

      // The lookup uses the camel-case id layoutMultiples, so renaming it in the layout to a
      // snake-case form would make this lookup fail.
      id = R.id.layoutMultiples;
      LinearLayout layoutMultiples = ViewBindings.findChildViewById(rootView, id);
      if (layoutMultiples == null) {
        break missingId;
      }

      id = R.id.layout_speed;
      LinearLayout layoutSpeed = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeed == null) {
        break missingId;
      }

      // The R.id name keeps the underscore while the local and field drop it, as in multiples1_5
      // and multiples15.
      id = R.id.multiples0_5;
      TextView multiples05 = ViewBindings.findChildViewById(rootView, id);
      if (multiples05 == null) {
        break missingId;
      }

      id = R.id.multiples1_0;
      TextView multiples10 = ViewBindings.findChildViewById(rootView, id);
      if (multiples10 == null) {
        break missingId;
      }

      id = R.id.multiples1_5;
      TextView multiples15 = ViewBindings.findChildViewById(rootView, id);
      if (multiples15 == null) {
        break missingId;
      }

      id = R.id.multiples2_0;
      TextView multiples20 = ViewBindings.findChildViewById(rootView, id);
      if (multiples20 == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_course_class_audio_time;
      TextView tvCourseClassAudioTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseClassAudioTime == null) {
        break missingId;
      }

      id = R.id.tv_course_class_audio_time_all;
      TextView tvCourseClassAudioTimeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseClassAudioTimeAll == null) {
        break missingId;
      }

      id = R.id.tv_course_class_title;
      TextView tvCourseClassTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseClassTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast also requires a LinearLayout root.
      return new ItemCourseAudioListBinding((LinearLayout) rootView, imgCourseClassAction,
          layoutMultiples, layoutSpeed, multiples05, multiples10, multiples15, multiples20, seekBar,
          tvCourseClassAudioTime, tvCourseClassAudioTimeAll, tvCourseClassTitle);
    }
    // If both seek_bar and tv_course_class_title were missing, only seek_bar would be named,
    // because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
