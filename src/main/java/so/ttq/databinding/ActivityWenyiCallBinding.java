/*
 * Wraps the activity_wenyi_call layout so callers reach its sixteen child views through typed
 * final fields instead of repeated lookups. Instances come only from the static factories. inflate
 * builds the tree and then calls bind, while bind can also be used on a tree inflated elsewhere.
 * bind fetches every required child in a fixed order and throws as soon as one is absent, so a
 * constructed binding never holds a null view.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import so.ttq.R;
import so.ttq.v4.ui.widgets.AppTextView;

public final class ActivityWenyiCallBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot with its concrete
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppTextView appTitleTv;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final CardView cvCall;

  @NonNull
  public final EditText etCallNumber;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final LinearLayout ll01;

  @NonNull
  public final LinearLayout llCallConfirm;

  @NonNull
  public final LinearLayout llCallReady;

  @NonNull
  public final RecyclerView rvCallRecord;

  @NonNull
  public final SmartRefreshLayout srlCallRecord;

  @NonNull
  public final TextView tvCallConfirm;

  @NonNull
  public final TextView tvCallDuration;

  @NonNull
  public final TextView tvCallMaxTime;

  @NonNull
  public final TextView tvCallReady;

  @NonNull
  public final TextView tvCallTips01;

  @NonNull
  public final TextView tvCallTips02;

  /**
   * Private, so the only way to get an instance is through bind, which has already found every
   * argument in the tree; the constructor itself does no checks.
   */
  private ActivityWenyiCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppTextView appTitleTv, @NonNull Toolbar appToolbar, @NonNull CardView cvCall,
      @NonNull EditText etCallNumber, @NonNull ImageView ivCall, @NonNull LinearLayout ll01,
      @NonNull LinearLayout llCallConfirm, @NonNull LinearLayout llCallReady,
      @NonNull RecyclerView rvCallRecord, @NonNull SmartRefreshLayout srlCallRecord,
      @NonNull TextView tvCallConfirm, @NonNull TextView tvCallDuration,
      @NonNull TextView tvCallMaxTime, @NonNull TextView tvCallReady, @NonNull TextView tvCallTips01,
      @NonNull TextView tvCallTips02) {
    this.rootView = rootView;
    this.appTitleTv = appTitleTv;
    this.appToolbar = appToolbar;
    this.cvCall = cvCall;
    this.etCallNumber = etCallNumber;
    this.ivCall = ivCall;
    this.ll01 = ll01;
    this.llCallConfirm = llCallConfirm;
    this.llCallReady = llCallReady;
    this.rvCallRecord = rvCallRecord;
    this.srlCallRecord = srlCallRecord;
    this.tvCallConfirm = tvCallConfirm;
    this.tvCallDuration = tvCallDuration;
    this.tvCallMaxTime = tvCallMaxTime;
    this.tvCallReady = tvCallReady;
    this.tvCallTips01 = tvCallTips01;
    this.tvCallTips02 = tvCallTips02;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWenyiCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWenyiCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build LayoutParams for
    // the parent's type without attaching yet; the manual addView below attaches only when asked.
    View root = inflater.inflate(R.layout.activity_wenyi_call, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing view still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWenyiCallBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, skipping the
    // constructor; reaching the block's end means all sixteen views were found.
    missingId: {
      id = R.id.app_title_tv;
      // findChildViewById returns null when no child carries the id; its result is assigned to the
      // declared type, so a view of another class under this id fails with ClassCastException.
      AppTextView appTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (appTitleTv == null) {
        break missingId;
      }

      id = R.id.app_toolbar;
      Toolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      // Lookups run in field order, so if several views are absent only the first one in this
      // sequence is reported.
      id = R.id.cv_call;
      CardView cvCall = ViewBindings.findChildViewById(rootView, id);
      if (cvCall == null) {
        break missingId;
      }

      id = R.id.et_call_number;
      EditText etCallNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCallNumber == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ll_01;
      LinearLayout ll01 = ViewBindings.findChildViewById(rootView, id);
      if (ll01 == null) {
        break missingId;
      }

      id = R.id.ll_call_confirm;
      LinearLayout llCallConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llCallConfirm == null) {
        break missingId;
      }

      id = R.id.ll_call_ready;
      LinearLayout llCallReady = ViewBindings.findChildViewById(rootView, id);
      if (llCallReady == null) {
        break missingId;
      }

      id = R.id.rv_call_record;
      RecyclerView rvCallRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvCallRecord == null) {
        break missingId;
      }

      id = R.id.srl_call_record;
      SmartRefreshLayout srlCallRecord = ViewBindings.findChildViewById(rootView, id);
      if (srlCallRecord == null) {
        break missingId;
      }

      id = R.id.tv_call_confirm;
      TextView tvCallConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvCallConfirm == null) {
        break missingId;
      }

      id = R.id.tv_call_duration;
      TextView tvCallDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCallDuration == null) {
        break missingId;
      }

      id = R.id.tv_call_max_time;
      TextView tvCallMaxTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCallMaxTime == null) {
        break missingId;
      }

      id = R.id.tv_call_ready;
      TextView tvCallReady = ViewBindings.findChildViewById(rootView, id);
      if (tvCallReady == null) {
        break missingId;
      }

      id = R.id.tv_call_tips_01;
      TextView tvCallTips01 = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTips01 == null) {
        break missingId;
      }

      id = R.id.tv_call_tips_02;
      TextView tvCallTips02 = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTips02 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a tree whose root is another ViewGroup
      // throws ClassCastException even when all children exist.
      return new ActivityWenyiCallBinding((ConstraintLayout) rootView, appTitleTv, appToolbar,
          cvCall, etCallNumber, ivCall, ll01, llCallConfirm, llCallReady, rvCallRecord,
          srlCallRecord, tvCallConfirm, tvCallDuration, tvCallMaxTime, tvCallReady, tvCallTips01,
          tvCallTips02);
    }
    // Turns the numeric id into its resource name; for example, a missing cv_call gives a name
    // ending in id/cv_call, which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
