/*
 * Holds typed references to the views of the activity_course_article_details layout, so callers
 * can reach them without doing their own id lookups. Control runs one way: inflate(LayoutInflater)
 * delegates to the three-argument inflate, which inflates the layout, optionally attaches it to a
 * parent and hands the root to bind. bind looks up every required child by id in a fixed order. It
 * then either builds the immutable binding through the private constructor or throws an exception
 * naming the first view it could not find. Instances share no state; each binding keeps only the
 * references it was given.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;

import so.ttq.R;
import so.ttqv2.ui.widget.CommonToolbar;

public final class ActivityCourseArticleDetailsBinding implements ViewBinding {
  /**
   * The inflated root. bind casts the view it receives to ConstraintLayout, so the layout's root
   * element must be a ConstraintLayout, or bind fails with a ClassCastException before the
   * constructor runs; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonCourseTest;

  @NonNull
  public final TextView buttonLeaveWord;

  @NonNull
  public final TextView buttonShare;

  @NonNull
  public final TextView buttonZan;

  @NonNull
  public final Banner courseClassBanner;

  @NonNull
  public final RecyclerView courseVideList;

  @NonNull
  public final LinearLayout expandLayout;

  @NonNull
  public final FrameLayout flImg;

  @NonNull
  public final FrameLayout flVideoContent;

  @NonNull
  public final ImageView imgCourseClassAction;

  @NonNull
  public final ImageView imgZan;

  @NonNull
  public final ImageButton imgZoom;

  @NonNull
  public final LinearLayout lyBottom;

  @NonNull
  public final LinearLayout lyCourseItemAudio;

  @NonNull
  public final LinearLayout lyCourseItemLeaveWord;

  @NonNull
  public final LinearLayout lyCourseLeaveWord;

  @NonNull
  public final LinearLayout lyCourseShare;

  @NonNull
  public final LinearLayout lyCourseTest;

  @NonNull
  public final LinearLayout lyCourseZan;

  @NonNull
  public final TextView multiples05;

  @NonNull
  public final TextView multiples10;

  @NonNull
  public final TextView multiples15;

  @NonNull
  public final TextView multiples20;

  @NonNull
  public final RecyclerView newAudioList;

  @NonNull
  public final RecyclerView recyclerviewLeaveWordSelect;

  @NonNull
  public final RecyclerView rvAdvert;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final TextView tvCourseClassAudioTime;

  @NonNull
  public final TextView tvCourseClassAudioTimeAll;

  @NonNull
  public final TextView tvCourseClassTitle;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvFlight;

  @NonNull
  public final WebView wbCourseContent;

  @NonNull
  public final WebView wvPptContent;

  /**
   * Private, so instances come only from bind, the one path that checks every view first. It
   * stores the arguments as given and does no checking of its own. bind passes the views by
   * position, so any change to this parameter list has to be mirrored in the call inside bind.
   */
  private ActivityCourseArticleDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonCourseTest, @NonNull TextView buttonLeaveWord,
      @NonNull TextView buttonShare, @NonNull TextView buttonZan, @NonNull Banner courseClassBanner,
      @NonNull RecyclerView courseVideList, @NonNull LinearLayout expandLayout,
      @NonNull FrameLayout flImg, @NonNull FrameLayout flVideoContent,
      @NonNull ImageView imgCourseClassAction, @NonNull ImageView imgZan,
      @NonNull ImageButton imgZoom, @NonNull LinearLayout lyBottom,
      @NonNull LinearLayout lyCourseItemAudio, @NonNull LinearLayout lyCourseItemLeaveWord,
      @NonNull LinearLayout lyCourseLeaveWord, @NonNull LinearLayout lyCourseShare,
      @NonNull LinearLayout lyCourseTest, @NonNull LinearLayout lyCourseZan,
      @NonNull TextView multiples05, @NonNull TextView multiples10, @NonNull TextView multiples15,
      @NonNull TextView multiples20, @NonNull RecyclerView newAudioList,
      @NonNull RecyclerView recyclerviewLeaveWordSelect, @NonNull RecyclerView rvAdvert,
      @NonNull ScrollView scrollView, @NonNull SeekBar seekBar, @NonNull CommonToolbar toolbar,
      @NonNull TextView tvCourseClassAudioTime, @NonNull TextView tvCourseClassAudioTimeAll,
      @NonNull TextView tvCourseClassTitle, @NonNull TextView tvExpand, @NonNull TextView tvFlight,
      @NonNull WebView wbCourseContent, @NonNull WebView wvPptContent) {
    this.rootView = rootView;
    this.buttonCourseTest = buttonCourseTest;
    this.buttonLeaveWord = buttonLeaveWord;
    this.buttonShare = buttonShare;
    this.buttonZan = buttonZan;
    this.courseClassBanner = courseClassBanner;
    this.courseVideList = courseVideList;
    this.expandLayout = expandLayout;
    this.flImg = flImg;
    this.flVideoContent = flVideoContent;
    this.imgCourseClassAction = imgCourseClassAction;
    this.imgZan = imgZan;
    this.imgZoom = imgZoom;
    this.lyBottom = lyBottom;
    this.lyCourseItemAudio = lyCourseItemAudio;
    this.lyCourseItemLeaveWord = lyCourseItemLeaveWord;
    this.lyCourseLeaveWord = lyCourseLeaveWord;
    this.lyCourseShare = lyCourseShare;
    this.lyCourseTest = lyCourseTest;
    this.lyCourseZan = lyCourseZan;
    this.multiples05 = multiples05;
    this.multiples10 = multiples10;
    this.multiples15 = multiples15;
    this.multiples20 = multiples20;
    this.newAudioList = newAudioList;
    this.recyclerviewLeaveWordSelect = recyclerviewLeaveWordSelect;
    this.rvAdvert = rvAdvert;
    this.scrollView = scrollView;
    this.seekBar = seekBar;
    this.toolbar = toolbar;
    this.tvCourseClassAudioTime = tvCourseClassAudioTime;
    this.tvCourseClassAudioTimeAll = tvCourseClassAudioTimeAll;
    this.tvCourseClassTitle = tvCourseClassTitle;
    this.tvExpand = tvExpand;
    this.tvFlight = tvFlight;
    this.wbCourseContent = wbCourseContent;
    this.wvPptContent = wvPptContent;
  }

  /**
   * Returns the root held since construction, typed as ConstraintLayout rather than plain View
   * because of the cast in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment. Because the inflater gets a null
   * parent, the root element's layout attributes cannot be turned into layout params for any
   * parent here.
   */
  @NonNull
  public static ActivityCourseArticleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds. When attachToParent is true, parent must be
   * non-null, because parent.addView is called on it directly.
   */
  @NonNull
  public static ActivityCourseArticleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given. Passing the parent
    // still lets it build layout params for the root that suit that parent. Attaching separately
    // below keeps root as the inflated layout itself, whereas attaching here would make inflate
    // return the parent instead.
    View root = inflater.inflate(R.layout.activity_course_article_details, parent, false);
    // The view is attached before bind runs, so it is already in the parent if bind then throws
    // for a missing child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from a view tree that is already inflated. Each required child is looked up
   * in turn, and the first lookup that comes back null stops the search and leads to a
   * NullPointerException. A binding is therefore either complete or never returned.
   */
  @NonNull
  public static ActivityCourseArticleDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it still holds the id of the failed lookup after
    // control leaves the block by break.
    int id;
    // Labeled block used as a forward jump: any break missingId skips the remaining lookups and
    // the return and lands on the error path below. Control can leave the block normally only
    // through its final return.
    missingId: {
      id = R.id.button_course_test;
      // A null result means no view with this id was found under rootView. The generic return type
      // is inferred from the local variable's declared type, so a view with the right id but a
      // different class fails at this assignment with a ClassCastException rather than giving
      // null.
      TextView buttonCourseTest = ViewBindings.findChildViewById(rootView, id);
      if (buttonCourseTest == null) {
        break missingId;
      }

      id = R.id.button_leave_word;
      TextView buttonLeaveWord = ViewBindings.findChildViewById(rootView, id);
      if (buttonLeaveWord == null) {
        break missingId;
      }

      id = R.id.button_share;
      TextView buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.button_zan;
      TextView buttonZan = ViewBindings.findChildViewById(rootView, id);
      if (buttonZan == null) {
        break missingId;
      }

      id = R.id.course_class_banner;
      Banner courseClassBanner = ViewBindings.findChildViewById(rootView, id);
      if (courseClassBanner == null) {
        break missingId;
      }

      id = R.id.courseVideList;
      RecyclerView courseVideList = ViewBindings.findChildViewById(rootView, id);
      if (courseVideList == null) {
        break missingId;
      }

      id = R.id.expand_layout;
      LinearLayout expandLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandLayout == null) {
        break missingId;
      }

      id = R.id.fl_img;
      FrameLayout flImg = ViewBindings.findChildViewById(rootView, id);
      if (flImg == null) {
        break missingId;
      }

      id = R.id.fl_video_content;
      FrameLayout flVideoContent = ViewBindings.findChildViewById(rootView, id);
      if (flVideoContent == null) {
        break missingId;
      }

      id = R.id.img_course_class_action;
      ImageView imgCourseClassAction = ViewBindings.findChildViewById(rootView, id);
      if (imgCourseClassAction == null) {
        break missingId;
      }

      id = R.id.img_zan;
      ImageView imgZan = ViewBindings.findChildViewById(rootView, id);
      if (imgZan == null) {
        break missingId;
      }

      id = R.id.img_zoom;
      ImageButton imgZoom = ViewBindings.findChildViewById(rootView, id);
      if (imgZoom == null) {
        break missingId;
      }

      id = R.id.ly_bottom;
      LinearLayout lyBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyBottom == null) {
        break missingId;
      }

      id = R.id.ly_course_item_audio;
      LinearLayout lyCourseItemAudio = ViewBindings.findChildViewById(rootView, id);
      if (lyCourseItemAudio == null) {
        break missingId;
      }

      id = R.id.ly_course_item_leave_word;
      LinearLayout lyCourseItemLeaveWord = ViewBindings.findChildViewById(rootView, id);
      if (lyCourseItemLeaveWord == null) {
        break missingId;
      }

      id = R.id.ly_course_leave_word;
      LinearLayout lyCourseLeaveWord = ViewBindings.findChildViewById(rootView, id);
      if (lyCourseLeaveWord == null) {
        break missingId;
      }

      id = R.id.ly_course_share;
      LinearLayout lyCourseShare = ViewBindings.findChildViewById(rootView, id);
      if (lyCourseShare == null) {
        break missingId;
      }

      id = R.id.ly_course_test;
      LinearLayout lyCourseTest = ViewBindings.findChildViewById(rootView, id);
      if (lyCourseTest == null) {
        break missingId;
      }

      id = R.id.ly_course_zan;
      LinearLayout lyCourseZan = ViewBindings.findChildViewById(rootView, id);
      if (lyCourseZan == null) {
        break missingId;
      }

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

      id = R.id.newAudioList;
      RecyclerView newAudioList = ViewBindings.findChildViewById(rootView, id);
      if (newAudioList == null) {
        break missingId;
      }

      id = R.id.recyclerview_leave_word_select;
      RecyclerView recyclerviewLeaveWordSelect = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewLeaveWordSelect == null) {
        break missingId;
      }

      id = R.id.rv_advert;
      RecyclerView rvAdvert = ViewBindings.findChildViewById(rootView, id);
      if (rvAdvert == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_flight;
      TextView tvFlight = ViewBindings.findChildViewById(rootView, id);
      if (tvFlight == null) {
        break missingId;
      }

      id = R.id.wb_course_content;
      WebView wbCourseContent = ViewBindings.findChildViewById(rootView, id);
      if (wbCourseContent == null) {
        break missingId;
      }

      id = R.id.wv_ppt_content;
      WebView wvPptContent = ViewBindings.findChildViewById(rootView, id);
      if (wvPptContent == null) {
        break missingId;
      }

      // Reached only when every lookup above has succeeded, so each argument is non-null here.
      return new ActivityCourseArticleDetailsBinding((ConstraintLayout) rootView, buttonCourseTest,
          buttonLeaveWord, buttonShare, buttonZan, courseClassBanner, courseVideList, expandLayout,
          flImg, flVideoContent, imgCourseClassAction, imgZan, imgZoom, lyBottom,
          lyCourseItemAudio, lyCourseItemLeaveWord, lyCourseLeaveWord, lyCourseShare, lyCourseTest,
          lyCourseZan, multiples05, multiples10, multiples15, multiples20, newAudioList,
          recyclerviewLeaveWordSelect, rvAdvert, scrollView, seekBar, toolbar, tvCourseClassAudioTime,
          tvCourseClassAudioTimeAll, tvCourseClassTitle, tvExpand, tvFlight, wbCourseContent,
          wvPptContent);
    }
    // Reached only through a break, with id set to the view that was not found. Example: if
    // button_course_test and button_leave_word resolve but button_share does not, id still equals
    // R.id.button_share. getResourceName then turns it into the full resource name (package, type
    // and entry) used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means callers never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
