/*
 * Binds the activity_weizhen_record layout, a ConstraintLayout root holding a CommonToolbar, a
 * SmartRefreshLayout, a RecyclerView, two LinearLayouts and two TextViews, to typed final fields.
 * inflate creates the view tree and passes its root to bind. bind looks up the seven children in
 * field order and constructs the binding only when all are present. The first missing id ends the
 * lookups and is reported by resource name in a NullPointerException.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class ActivityWeizhenRecordBinding implements ViewBinding {
  /**
   * The root of the inflated layout, kept as a ConstraintLayout so that getRoot returns that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyTipsText;

  /**
   * bind finds loadMoreLayout and recordList independently by id beneath the root and does not
   * check how they are nested.
   */
  @NonNull
  public final SmartRefreshLayout loadMoreLayout;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final LinearLayout tipsTextLayout;

  @NonNull
  public final CommonToolbar toolbar;

  /**
   * Private: only bind creates instances, and it does so only once all seven views are found.
   */
  private ActivityWeizhenRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull TextView emptyTipsText,
      @NonNull SmartRefreshLayout loadMoreLayout, @NonNull RecyclerView recordList,
      @NonNull TextView tipsText, @NonNull LinearLayout tipsTextLayout,
      @NonNull CommonToolbar toolbar) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.emptyTipsText = emptyTipsText;
    this.loadMoreLayout = loadMoreLayout;
    this.recordList = recordList;
    this.tipsText = tipsText;
    this.tipsTextLayout = tipsTextLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeizhenRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeizhenRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so bind still receives the inflated root.
    // When it is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_weizhen_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeizhenRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is set before each lookup so that a break reports the right view. For example, if both
    // tipsText and toolbar are missing, tipsText is checked first and is the one named.
    missingId: {
      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.emptyTipsText;
      TextView emptyTipsText = ViewBindings.findChildViewById(rootView, id);
      if (emptyTipsText == null) {
        break missingId;
      }

      id = R.id.loadMoreLayout;
      // A view with this id that is not a SmartRefreshLayout throws ClassCastException at this
      // assignment instead of breaking out.
      SmartRefreshLayout loadMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLayout == null) {
        break missingId;
      }

      id = R.id.recordList;
      RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      id = R.id.tipsText;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.tipsTextLayout;
      LinearLayout tipsTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsTextLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found; a root of another
      // type throws ClassCastException here.
      return new ActivityWeizhenRecordBinding((ConstraintLayout) rootView, emptyLayout,
          emptyTipsText, loadMoreLayout, recordList, tipsText, tipsTextLayout, toolbar);
    }
    // The resource name, rather than the numeric id, goes into the exception message, so it names
    // the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
