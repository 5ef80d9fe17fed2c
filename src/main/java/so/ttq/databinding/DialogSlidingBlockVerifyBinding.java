/*
 * Collects the ten child views of the dialog_sliding_block_verify layout, including a
 * SlidingBlockVerifyImageView, into one binding with final fields. inflate creates the view tree
 * and passes it to bind. bind walks the required ids in a fixed order and either returns a fully
 * populated binding or throws, naming the first id it could not find. The root is cast to
 * ConstraintLayout only after every child is found, so a root of the wrong type shows up as a
 * ClassCastException rather than the missing-view message.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.weiget.SlidingBlockVerifyImageView;

public final class DialogSlidingBlockVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBlock;

  @NonNull
  public final ImageView ivBlock;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * findChildViewById returns a generic type that is cast to this class at assignment, so a view
   * with this id of another class fails with ClassCastException.
   */
  @NonNull
  public final SlidingBlockVerifyImageView verifyImage;

  /**
   * Typed as plain View, so any view class carrying the view_bg id is accepted.
   */
  @NonNull
  public final View viewBg;

  private DialogSlidingBlockVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBlock, @NonNull ImageView ivBlock, @NonNull ImageView ivRefresh,
      @NonNull ImageView ivResult, @NonNull LinearLayout llResult, @NonNull TextView tvResult,
      @NonNull TextView tvTips, @NonNull TextView tvTitle,
      @NonNull SlidingBlockVerifyImageView verifyImage, @NonNull View viewBg) {
    this.rootView = rootView;
    this.clBlock = clBlock;
    this.ivBlock = ivBlock;
    this.ivRefresh = ivRefresh;
    this.ivResult = ivResult;
    this.llResult = llResult;
    this.tvResult = tvResult;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.verifyImage = verifyImage;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSlidingBlockVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSlidingBlockVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, a non-null parent only supplies layout params; when attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_sliding_block_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSlidingBlockVerifyBinding bind(@NonNull View rootView) {
    int id;
    // The block exits normally only by returning the binding; the code after it runs only when a
    // break fired, with id set to the lookup that returned null. Example: if iv_result is absent,
    // cl_block, iv_block and iv_refresh are found, id holds R.id.iv_result, and the exception
    // names that id.
    missingId: {
      id = R.id.cl_block;
      ConstraintLayout clBlock = ViewBindings.findChildViewById(rootView, id);
      if (clBlock == null) {
        break missingId;
      }

      id = R.id.iv_block;
      ImageView ivBlock = ViewBindings.findChildViewById(rootView, id);
      if (ivBlock == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.verify_image;
      SlidingBlockVerifyImageView verifyImage = ViewBindings.findChildViewById(rootView, id);
      if (verifyImage == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new DialogSlidingBlockVerifyBinding((ConstraintLayout) rootView, clBlock, ivBlock,
          ivRefresh, ivResult, llResult, tvResult, tvTips, tvTitle, verifyImage, viewBg);
    }
    // getResourceName converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
