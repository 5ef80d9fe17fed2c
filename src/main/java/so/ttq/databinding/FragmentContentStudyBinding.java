/*
 * Binds the fragment_content_study layout. The static inflate overloads inflate the layout and
 * pass its root to bind. bind looks up twelve child views by id and hands them, with the root, to
 * the private constructor, so callers get one object whose public final fields hold the views.
 * Every lookup must succeed, or bind throws instead of returning a partial binding. The object
 * keeps no state beyond these references and does no work after construction.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class FragmentContentStudyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentStudyContent;

  @NonNull
  public final NotifyCountTextView idAppbarHuanjiaoNotifyCount;

  @NonNull
  public final FrameLayout idAppbarTabArticle;

  @NonNull
  public final LinearLayout idAppbarTabGroup;

  @NonNull
  public final FrameLayout idAppbarTabLecture;

  @NonNull
  public final FrameLayout idAppbarTabPatientEdu;

  @NonNull
  public final FrameLayout idAppbarTabStudy;

  @NonNull
  public final Toolbar idToolbar;

  @NonNull
  public final TextView idTvTab1;

  @NonNull
  public final TextView idTvTab2;

  @NonNull
  public final TextView idTvTab3;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentContentStudyBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentStudyContent,
      @NonNull NotifyCountTextView idAppbarHuanjiaoNotifyCount,
      @NonNull FrameLayout idAppbarTabArticle, @NonNull LinearLayout idAppbarTabGroup,
      @NonNull FrameLayout idAppbarTabLecture, @NonNull FrameLayout idAppbarTabPatientEdu,
      @NonNull FrameLayout idAppbarTabStudy, @NonNull Toolbar idToolbar,
      @NonNull TextView idTvTab1, @NonNull TextView idTvTab2, @NonNull TextView idTvTab3,
      @NonNull RelativeLayout rlTop) {
    this.rootView = rootView;
    this.fragmentStudyContent = fragmentStudyContent;
    this.idAppbarHuanjiaoNotifyCount = idAppbarHuanjiaoNotifyCount;
    this.idAppbarTabArticle = idAppbarTabArticle;
    this.idAppbarTabGroup = idAppbarTabGroup;
    this.idAppbarTabLecture = idAppbarTabLecture;
    this.idAppbarTabPatientEdu = idAppbarTabPatientEdu;
    this.idAppbarTabStudy = idAppbarTabStudy;
    this.idToolbar = idToolbar;
    this.idTvTab1 = idTvTab1;
    this.idTvTab2 = idTvTab2;
    this.idTvTab3 = idTvTab3;
    this.rlTop = rlTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached, so the
    // caller must add it to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout params are built for it.
    // Attaching always waits for the next step, so bind sees the same view tree either way.
    View root = inflater.inflate(R.layout.fragment_content_study, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentStudyBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and reports its id.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names exactly the view
    // that was not found. Lookups run in field order, and the first missing one is the one
    // reported.
    missingId: {
      id = R.id.fragment_study_content;
      // findChildViewById returns a generic type. A view found under this id but of another class
      // therefore fails with ClassCastException at this assignment, rather than coming back as
      // null.
      FrameLayout fragmentStudyContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStudyContent == null) {
        break missingId;
      }

      id = R.id.id_appbar_huanjiao_notify_count;
      NotifyCountTextView idAppbarHuanjiaoNotifyCount = ViewBindings.findChildViewById(rootView, id);
      if (idAppbarHuanjiaoNotifyCount == null) {
        break missingId;
      }

      id = R.id.id_appbar_tab_article;
      FrameLayout idAppbarTabArticle = ViewBindings.findChildViewById(rootView, id);
      if (idAppbarTabArticle == null) {
        break missingId;
      }

      id = R.id.id_appbar_tab_group;
      LinearLayout idAppbarTabGroup = ViewBindings.findChildViewById(rootView, id);
      if (idAppbarTabGroup == null) {
        break missingId;
      }

      id = R.id.id_appbar_tab_lecture;
      FrameLayout idAppbarTabLecture = ViewBindings.findChildViewById(rootView, id);
      if (idAppbarTabLecture == null) {
        break missingId;
      }

      id = R.id.id_appbar_tab_patient_edu;
      FrameLayout idAppbarTabPatientEdu = ViewBindings.findChildViewById(rootView, id);
      if (idAppbarTabPatientEdu == null) {
        break missingId;
      }

      id = R.id.id_appbar_tab_study;
      FrameLayout idAppbarTabStudy = ViewBindings.findChildViewById(rootView, id);
      if (idAppbarTabStudy == null) {
        break missingId;
      }

      id = R.id.id_toolbar;
      Toolbar idToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idToolbar == null) {
        break missingId;
      }

      id = R.id.id_tv_tab_1;
      TextView idTvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (idTvTab1 == null) {
        break missingId;
      }

      id = R.id.id_tv_tab_2;
      TextView idTvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (idTvTab2 == null) {
        break missingId;
      }

      id = R.id.id_tv_tab_3;
      TextView idTvTab3 = ViewBindings.findChildViewById(rootView, id);
      if (idTvTab3 == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new FragmentContentStudyBinding((LinearLayout) rootView, fragmentStudyContent,
          idAppbarHuanjiaoNotifyCount, idAppbarTabArticle, idAppbarTabGroup, idAppbarTabLecture,
          idAppbarTabPatientEdu, idAppbarTabStudy, idToolbar, idTvTab1, idTvTab2, idTvTab3, rlTop);
    }
    // getResourceName turns the numeric id into its full resource name, for example
    // so.ttq:id/rl_top when rlTop is absent, so the message names the layout id rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
