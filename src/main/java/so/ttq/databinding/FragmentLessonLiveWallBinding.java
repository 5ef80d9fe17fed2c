package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import so.ttq.R;
import so.ttq.v3.ui.widget.NotTouchableRecyclerView;

/**
 * A view binding class for the "fragment_lesson_live_wall" layout.
 */
public final class FragmentLessonLiveWallBinding implements ViewBinding {
  /**
   * The root must be a FrameLayout; bind() casts to it unchecked.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView idRecyclerviewLive;

  @NonNull
  public final SwipeRefreshLayout idRecyclerviewRefresh;

  @NonNull
  public final TextView idTextviewTitle;

  @NonNull
  public final ImageView livewallBarrageBtn;

  /**
   * Typed as NotTouchableRecyclerView, so the layout element with this ID must be that class, not
   * a plain RecyclerView.
   */
  @NonNull
  public final NotTouchableRecyclerView livewallBarrageList;

  @NonNull
  public final Button livewallDiscussionBtn;

  @NonNull
  public final TextView livewallGuidance;

  @NonNull
  public final Button livewallIndexBtn;

  @NonNull
  public final ViewPager livewallSlide;

  @NonNull
  public final FrameLayout livewallSlideGroup;

  @NonNull
  public final FrameLayout livewallToggle;

  @NonNull
  public final ImageView voicelessonsWallSpeakerIcon;

  /**
   * Parameters are positional and several share a type: two Buttons, two TextViews, two ImageViews
   * and two FrameLayouts. Reordering them still compiles but binds the wrong views.
   */
  private FragmentLessonLiveWallBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView idRecyclerviewLive, @NonNull SwipeRefreshLayout idRecyclerviewRefresh,
      @NonNull TextView idTextviewTitle, @NonNull ImageView livewallBarrageBtn,
      @NonNull NotTouchableRecyclerView livewallBarrageList,
      @NonNull Button livewallDiscussionBtn, @NonNull TextView livewallGuidance,
      @NonNull Button livewallIndexBtn, @NonNull ViewPager livewallSlide,
      @NonNull FrameLayout livewallSlideGroup, @NonNull FrameLayout livewallToggle,
      @NonNull ImageView voicelessonsWallSpeakerIcon) {
    this.rootView = rootView;
    this.idRecyclerviewLive = idRecyclerviewLive;
    this.idRecyclerviewRefresh = idRecyclerviewRefresh;
    this.idTextviewTitle = idTextviewTitle;
    this.livewallBarrageBtn = livewallBarrageBtn;
    this.livewallBarrageList = livewallBarrageList;
    this.livewallDiscussionBtn = livewallDiscussionBtn;
    this.livewallGuidance = livewallGuidance;
    this.livewallIndexBtn = livewallIndexBtn;
    this.livewallSlide = livewallSlide;
    this.livewallSlideGroup = livewallSlideGroup;
    this.livewallToggle = livewallToggle;
    this.voicelessonsWallSpeakerIcon = voicelessonsWallSpeakerIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of this view binding class for the given inflater.
   *
   * @param inflater the LayoutInflater from which to inflate the new instance
   * @return a new instance of this view binding class
   */
  @NonNull
  public static FragmentLessonLiveWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this view binding class for the given inflater. If {@code attachToParent} is true then the new view is
   * added in the hierarchy of the {@code parent}.
   *
   * @param inflater the LayoutInflater from which to inflate the new instance
   * @param parent the parent to which the new view should be added
   * @param attachToParent whether the view should be added to the hierarchy
   * @return a new instance of this view binding class
   */
  @NonNull
  public static FragmentLessonLiveWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so inflate returns the FrameLayout root and not the parent. The parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_lesson_live_wall, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a new instance of this class.
   *
   * @param rootView the root view of the layout
   * @return a {@code FragmentLessonLiveWallBinding} instance bound to the view hierarchy or
   *     throws a NPE if not all views in the hierarchy were bound
   */
  @NonNull
  public static FragmentLessonLiveWallBinding bind(@NonNull View rootView) {
    int missingId;
    // Lookups run in the order written. When several views are absent, only the first one in this
    // order is named in the exception.
    missingId: {
      // Each view is found by its own ID under the root, independent of nesting. The list and its
      // refresh layout are looked up separately even if one contains the other.
      RecyclerView idRecyclerviewLive = ViewBindings.findChildViewById(rootView, R.id.id_recyclerview_live);
      if (idRecyclerviewLive == null) {
        missingId = R.id.id_recyclerview_live;
        break missingId;
      }
      SwipeRefreshLayout idRecyclerviewRefresh = ViewBindings.findChildViewById(rootView, R.id.id_recyclerview_refresh);
      if (idRecyclerviewRefresh == null) {
        missingId = R.id.id_recyclerview_refresh;
        break missingId;
      }
      TextView idTextviewTitle = ViewBindings.findChildViewById(rootView, R.id.id_textview_title);
      if (idTextviewTitle == null) {
        missingId = R.id.id_textview_title;
        break missingId;
      }
      ImageView livewallBarrageBtn = ViewBindings.findChildViewById(rootView, R.id.livewall_barrage_btn);
      if (livewallBarrageBtn == null) {
        missingId = R.id.livewall_barrage_btn;
        break missingId;
      }
      NotTouchableRecyclerView livewallBarrageList = ViewBindings.findChildViewById(rootView, R.id.livewall_barrage_list);
      if (livewallBarrageList == null) {
        missingId = R.id.livewall_barrage_list;
        break missingId;
      }
      Button livewallDiscussionBtn = ViewBindings.findChildViewById(rootView, R.id.livewall_discussion_btn);
      if (livewallDiscussionBtn == null) {
        missingId = R.id.livewall_discussion_btn;
        break missingId;
      }
      TextView livewallGuidance = ViewBindings.findChildViewById(rootView, R.id.livewall_guidance);
      if (livewallGuidance == null) {
        missingId = R.id.livewall_guidance;
        break missingId;
      }
      Button livewallIndexBtn = ViewBindings.findChildViewById(rootView, R.id.livewall_index_btn);
      if (livewallIndexBtn == null) {
        missingId = R.id.livewall_index_btn;
        break missingId;
      }
      ViewPager livewallSlide = ViewBindings.findChildViewById(rootView, R.id.livewall_slide);
      if (livewallSlide == null) {
        missingId = R.id.livewall_slide;
        break missingId;
      }
      // livewallSlideGroup and livewallToggle are both FrameLayouts. Only their IDs tell them
      // apart.
      FrameLayout livewallSlideGroup = ViewBindings.findChildViewById(rootView, R.id.livewall_slide_group);
      if (livewallSlideGroup == null) {
        missingId = R.id.livewall_slide_group;
        break missingId;
      }
      FrameLayout livewallToggle = ViewBindings.findChildViewById(rootView, R.id.livewall_toggle);
      if (livewallToggle == null) {
        missingId = R.id.livewall_toggle;
        break missingId;
      }
      ImageView voicelessonsWallSpeakerIcon = ViewBindings.findChildViewById(rootView, R.id.voicelessons_wall_speaker_icon);
      if (voicelessonsWallSpeakerIcon == null) {
        missingId = R.id.voicelessons_wall_speaker_icon;
        break missingId;
      }
      // Argument order must follow the constructor's parameter order exactly, because same-typed
      // arguments can be swapped without a compile error.
      return new FragmentLessonLiveWallBinding((FrameLayout) rootView, idRecyclerviewLive,
          idRecyclerviewRefresh, idTextviewTitle, livewallBarrageBtn, livewallBarrageList,
          livewallDiscussionBtn, livewallGuidance, livewallIndexBtn, livewallSlide,
          livewallSlideGroup, livewallToggle, voicelessonsWallSpeakerIcon);
    }
    // getResourceName gives a readable name such as package:id/name for the first ID that was not
    // found.
    String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
