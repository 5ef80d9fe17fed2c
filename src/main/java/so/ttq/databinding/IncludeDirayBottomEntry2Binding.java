/*
 * Binds the views of the include_diray_bottom_entry2 layout to typed fields, so callers reach them
 * without their own lookups. A caller gets an instance from either inflate overload, which builds
 * the layout and hands its root to bind, or by calling bind directly on a root that is already
 * inflated. bind resolves twenty-four child views by id in a fixed order and passes them to the
 * private constructor, together with the root cast to LinearLayout. An instance holds only final
 * references and no other state. If any required child is absent, bind throws instead of returning
 * a partly filled object.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.weiget.CircleInfoView;
import so.ttq.ui.weiget.bsecurve.ChartView;

public final class IncludeDirayBottomEntry2Binding implements ViewBinding {
  /**
   * Holds the view that was passed to bind, typed as LinearLayout because bind casts it. getRoot
   * returns it, and it is never reassigned.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChartView chart;

  @NonNull
  public final SwitchCompat diaryFgmtToggle1;

  /**
   * This field starts the first of four parallel groups: AvgSugar, Counts, Qualified and Wave.
   * Each group is a LinearLayout field ending in Click, two CircleInfoView fields ending in
   * Freestyle and Normall, and a ViewAnimator. bind looks up each group's members in that same
   * order.
   */
  @NonNull
  public final LinearLayout dirayFgmtAvgSugarClick;

  @NonNull
  public final CircleInfoView dirayFgmtAvgSugarFreestyle;

  @NonNull
  public final CircleInfoView dirayFgmtAvgSugarNormall;

  @NonNull
  public final ViewAnimator dirayFgmtAvgSugarViewanimator;

  @NonNull
  public final LinearLayout dirayFgmtCountsClick;

  @NonNull
  public final CircleInfoView dirayFgmtCountsFreestyle;

  @NonNull
  public final CircleInfoView dirayFgmtCountsNormall;

  @NonNull
  public final ViewAnimator dirayFgmtCountsViewanimator;

  @NonNull
  public final LinearLayout dirayFgmtQualifiedClick;

  @NonNull
  public final CircleInfoView dirayFgmtQualifiedFreestyle;

  @NonNull
  public final CircleInfoView dirayFgmtQualifiedNormall;

  @NonNull
  public final ViewAnimator dirayFgmtQualifiedViewanimator;

  /**
   * This ViewAnimator belongs to none of the four groups. bind looks it up after the Qualified
   * group and before the Wave group.
   */
  @NonNull
  public final ViewAnimator dirayFgmtViewanimator;

  @NonNull
  public final LinearLayout dirayFgmtWaveClick;

  @NonNull
  public final CircleInfoView dirayFgmtWaveFreestyle;

  @NonNull
  public final CircleInfoView dirayFgmtWaveNormall;

  @NonNull
  public final ViewAnimator dirayFgmtWaveViewanimator;

  @NonNull
  public final TextView idIncludeTextview01;

  @NonNull
  public final LinearLayout idIncludeView01;

  @NonNull
  public final ImageView idInculdeImageview01;

  @NonNull
  public final ImageView idInculdeImageview02;

  /**
   * No adapter or layout manager is set on this RecyclerView anywhere in this class, so the caller
   * must configure it before it can show items.
   */
  @NonNull
  public final RecyclerView rcvDailyRecord;

  /**
   * Because the constructor is private, bind is the only place that creates an instance, and it
   * calls this only after every lookup returned non-null. Each argument is stored unchanged in the
   * final field of the same name.
   */
  private IncludeDirayBottomEntry2Binding(@NonNull LinearLayout rootView, @NonNull ChartView chart,
      @NonNull SwitchCompat diaryFgmtToggle1, @NonNull LinearLayout dirayFgmtAvgSugarClick,
      @NonNull CircleInfoView dirayFgmtAvgSugarFreestyle,
      @NonNull CircleInfoView dirayFgmtAvgSugarNormall,
      @NonNull ViewAnimator dirayFgmtAvgSugarViewanimator,
      @NonNull LinearLayout dirayFgmtCountsClick,
      @NonNull CircleInfoView dirayFgmtCountsFreestyle,
      @NonNull CircleInfoView dirayFgmtCountsNormall,
      @NonNull ViewAnimator dirayFgmtCountsViewanimator,
      @NonNull LinearLayout dirayFgmtQualifiedClick,
      @NonNull CircleInfoView dirayFgmtQualifiedFreestyle,
      @NonNull CircleInfoView dirayFgmtQualifiedNormall,
      @NonNull ViewAnimator dirayFgmtQualifiedViewanimator,
      @NonNull ViewAnimator dirayFgmtViewanimator, @NonNull LinearLayout dirayFgmtWaveClick,
      @NonNull CircleInfoView dirayFgmtWaveFreestyle,
      @NonNull CircleInfoView dirayFgmtWaveNormall,
      @NonNull ViewAnimator dirayFgmtWaveViewanimator, @NonNull TextView idIncludeTextview01,
      @NonNull LinearLayout idIncludeView01, @NonNull ImageView idInculdeImageview01,
      @NonNull ImageView idInculdeImageview02, @NonNull RecyclerView rcvDailyRecord) {
    this.rootView = rootView;
    this.chart = chart;
    this.diaryFgmtToggle1 = diaryFgmtToggle1;
    this.dirayFgmtAvgSugarClick = dirayFgmtAvgSugarClick;
    this.dirayFgmtAvgSugarFreestyle = dirayFgmtAvgSugarFreestyle;
    this.dirayFgmtAvgSugarNormall = dirayFgmtAvgSugarNormall;
    this.dirayFgmtAvgSugarViewanimator = dirayFgmtAvgSugarViewanimator;
    this.dirayFgmtCountsClick = dirayFgmtCountsClick;
    this.dirayFgmtCountsFreestyle = dirayFgmtCountsFreestyle;
    this.dirayFgmtCountsNormall = dirayFgmtCountsNormall;
    this.dirayFgmtCountsViewanimator = dirayFgmtCountsViewanimator;
    this.dirayFgmtQualifiedClick = dirayFgmtQualifiedClick;
    this.dirayFgmtQualifiedFreestyle = dirayFgmtQualifiedFreestyle;
    this.dirayFgmtQualifiedNormall = dirayFgmtQualifiedNormall;
    this.dirayFgmtQualifiedViewanimator = dirayFgmtQualifiedViewanimator;
    this.dirayFgmtViewanimator = dirayFgmtViewanimator;
    this.dirayFgmtWaveClick = dirayFgmtWaveClick;
    this.dirayFgmtWaveFreestyle = dirayFgmtWaveFreestyle;
    this.dirayFgmtWaveNormall = dirayFgmtWaveNormall;
    this.dirayFgmtWaveViewanimator = dirayFgmtWaveViewanimator;
    this.idIncludeTextview01 = idIncludeTextview01;
    this.idIncludeView01 = idIncludeView01;
    this.idInculdeImageview01 = idInculdeImageview01;
    this.idInculdeImageview02 = idInculdeImageview02;
    this.rcvDailyRecord = rcvDailyRecord;
  }

  /**
   * Meets the ViewBinding contract and narrows the return type to LinearLayout, so callers can use
   * LinearLayout methods without a cast. Every call returns the same object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. Without a parent, LayoutInflater does not turn
   * the root's layout attributes into LayoutParams. The caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static IncludeDirayBottomEntry2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the root receive LayoutParams built by that parent even when it is not
   * attached. When attachToParent is true, parent must be non-null, because the code calls addView
   * on it.
   */
  @NonNull
  public static IncludeDirayBottomEntry2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so inflate returns the layout's own root rather than
    // parent. bind needs that root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.include_diray_bottom_entry2, parent, false);
    // Attaching after inflation, instead of inside inflate, keeps root pointing at the layout
    // root. The root is added as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw at this point if the layout lacks a required id. When attachToParent
    // was true, the root has already been added to parent by then.
    return bind(root);
  }

  /**
   * Works on any inflated view that contains all the required ids. rootView must be a
   * LinearLayout, or the cast before construction throws ClassCastException.
   */
  @NonNull
  public static IncludeDirayBottomEntry2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // The only normal exit is the return inside this block. Control reaches the code after the
    // block only through a break, so id then holds the id that was not found.
    missingId: {
      // Each step sets id before searching, so after a break id names exactly the missing view.
      // For example, if chart is found but the toggle is not, id is R.id.diary_fgmt_toggle1 when
      // control leaves the block.
      id = R.id.chart;
      // findChildViewById returns null when no child has the id. If the view found has another
      // type, the assignment throws ClassCastException instead of taking the missing-id path.
      ChartView chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.diary_fgmt_toggle1;
      SwitchCompat diaryFgmtToggle1 = ViewBindings.findChildViewById(rootView, id);
      if (diaryFgmtToggle1 == null) {
        break missingId;
      }

      id = R.id.diray_fgmt_avg_sugar_click;
      LinearLayout dirayFgmtAvgSugarClick = ViewBindings.findChildViewById(rootView, id);
      if (dirayFgmtAvgSugarClick == null) {
        break missingId;
      }

      id = R.id.diray_fgmt_avg_sugar_freestyle;
      CircleInfoView dirayFgmtAvgSugarFreestyle = ViewBindings.findChildViewById(rootView, id);
      if (dirayFgmtAvgSugarFreestyle == null) {
        break missingId;
      }

      id = R.id.diray_fgmt_avg_sugar_normall;
      CircleInfoView dirayFgmtAvgSugarNormall = ViewBindings.findChildViewById(rootView, id);
      if (dirayFgmtAvgSugarNormall == null) {
        break missingId;
      }

      id = R.id.diray_fgmt_avg_sugar_viewanimator;
      ViewAnimator dirayFgmtAvgSugarViewanimator = ViewBindings.findChildViewById(rootView, id);
      if (dirayFgmtAvgSugarViewanimator == null) {
        break missingId;
      }

      id = R.id.diray_fgmt_counts_click;
      LinearLayout dirayFgmtCountsClick = ViewBindings.findChildViewById(rootView, id);
      if (dirayFgmtCountsClick == null) {
        break missingId;
      }

      id = R.id.diray_fgmt_counts_freestyle;
      CircleInfoView dirayFgmtCountsFreestyle = ViewBindings.findChildViewById(rootView, id);
      if (dirayFgmtCountsFreestyle == null) {
        break missingId;
      }

      id = R.id.diray_fgmt_counts_normall;
      CircleInfoView dirayFgmtCountsNormall = ViewBindings.findChildViewById(rootView, id);
      if (dirayFgmtCountsNormall == null) {
        break missingId;
      }

      id = R.id.diray_fgmt_counts_viewanimator;
      ViewAnimator dirayFgmtCountsViewanimator = ViewBindings.findChildViewById(rootView, id);
      if (dirayFgmtCountsViewanimator == null) {
        break missingId;
      }

      id = R.id.diray_fgmt_qualified_click;
      LinearLayout dirayFgmtQualifiedClick = ViewBindings.findChildViewById(rootView, id);
      if (dirayFgmtQualifiedClick == null) {
        break missingId;
      }

      id = R.id.diray_fgmt_qualified_freestyle;
      CircleInfoView dirayFgmtQualifiedFreestyle = ViewBindings.findChildViewById(rootView, id);
      if (dirayFgmtQualifiedFreestyle == null) {
        break missingId;
      }

      id = R.id.diray_fgmt_qualified_normall;
      CircleInfoView dirayFgmtQualifiedNormall = ViewBindings.findChildViewById(rootView, id);
      if (dirayFgmtQualifiedNormall == null) {
        break missingId;
      }

      id = R.id.diray_fgmt_qualified_viewanimator;
      ViewAnimator dirayFgmtQualifiedViewanimator = ViewBindings.findChildViewById(rootView, id);
      if (dirayFgmtQualifiedViewanimator == null) {
        break missingId;
      }

      id = R.id.diray_fgmt_viewanimator;
      ViewAnimator dirayFgmtViewanimator = ViewBindings.findChildViewById(rootView, id);
      if (dirayFgmtViewanimator == null) {
        break missingId;
      }

      id = R.id.diray_fgmt_wave_click;
      LinearLayout dirayFgmtWaveClick = ViewBindings.findChildViewById(rootView, id);
      if (dirayFgmtWaveClick == null) {
        break missingId;
      }

      id = R.id.diray_fgmt_wave_freestyle;
      CircleInfoView dirayFgmtWaveFreestyle = ViewBindings.findChildViewById(rootView, id);
      if (dirayFgmtWaveFreestyle == null) {
        break missingId;
      }

      id = R.id.diray_fgmt_wave_normall;
      CircleInfoView dirayFgmtWaveNormall = ViewBindings.findChildViewById(rootView, id);
      if (dirayFgmtWaveNormall == null) {
        break missingId;
      }

      id = R.id.diray_fgmt_wave_viewanimator;
      ViewAnimator dirayFgmtWaveViewanimator = ViewBindings.findChildViewById(rootView, id);
      if (dirayFgmtWaveViewanimator == null) {
        break missingId;
      }

      id = R.id.id_include_textview_01;
      TextView idIncludeTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idIncludeTextview01 == null) {
        break missingId;
      }

      id = R.id.id_include_view_01;
      LinearLayout idIncludeView01 = ViewBindings.findChildViewById(rootView, id);
      if (idIncludeView01 == null) {
        break missingId;
      }

      id = R.id.id_inculde_imageview_01;
      ImageView idInculdeImageview01 = ViewBindings.findChildViewById(rootView, id);
      if (idInculdeImageview01 == null) {
        break missingId;
      }

      id = R.id.id_inculde_imageview_02;
      ImageView idInculdeImageview02 = ViewBindings.findChildViewById(rootView, id);
      if (idInculdeImageview02 == null) {
        break missingId;
      }

      // This is the last lookup. Control reaches the constructor call only when all twenty-four
      // lookups returned a view.
      id = R.id.rcv_daily_record;
      RecyclerView rcvDailyRecord = ViewBindings.findChildViewById(rootView, id);
      if (rcvDailyRecord == null) {
        break missingId;
      }

      // The root is cast only after every child was found. A root that is not a LinearLayout but
      // has all the ids fails here with ClassCastException, not with the missing-view message.
      return new IncludeDirayBottomEntry2Binding((LinearLayout) rootView, chart, diaryFgmtToggle1,
          dirayFgmtAvgSugarClick, dirayFgmtAvgSugarFreestyle, dirayFgmtAvgSugarNormall,
          dirayFgmtAvgSugarViewanimator, dirayFgmtCountsClick, dirayFgmtCountsFreestyle,
          dirayFgmtCountsNormall, dirayFgmtCountsViewanimator, dirayFgmtQualifiedClick,
          dirayFgmtQualifiedFreestyle, dirayFgmtQualifiedNormall, dirayFgmtQualifiedViewanimator,
          dirayFgmtViewanimator, dirayFgmtWaveClick, dirayFgmtWaveFreestyle, dirayFgmtWaveNormall,
          dirayFgmtWaveViewanimator, idIncludeTextview01, idIncludeView01, idInculdeImageview01,
          idInculdeImageview02, rcvDailyRecord);
    }
    // getResourceName turns the numeric id into its qualified name in package:type/entry form, so
    // the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Any layout used with this binding must contain all twenty-four ids above. Otherwise binding
    // ends here with a NullPointerException, and no instance is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
