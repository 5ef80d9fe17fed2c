/*
 * Binds the view_input_comment layout, a frame layout root that holds a comment input area: an
 * AppEditText, icon image views, a send text view, two recycler views, nested linear layouts and a
 * mask view. inflate produces the tree without attaching it, adds it to the parent only on
 * request, and hands it to bind. bind resolves all thirteen children by ID in a fixed order and
 * builds the binding only once every one is found; the first absent ID is reported by resource
 * name in a NullPointerException. The fields are final, so a binding keeps the views it was built
 * from even if the tree is later changed.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.v4.ui.widgets.AppEditText;

public final class ViewInputCommentBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which narrows the ViewBinding return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final ImageView commentAtView;

  @NonNull
  public final ImageView commentCollectionView;

  @NonNull
  public final ImageView commentExpressionView;

  @NonNull
  public final RecyclerView commentImgList;

  @NonNull
  public final ImageView commentImgView;

  @NonNull
  public final ImageView commentLinkView;

  @NonNull
  public final TextView commentSendView;

  @NonNull
  public final AppEditText etInput;

  @NonNull
  public final RecyclerView expressionList;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llInputLayout;

  /**
   * Typed as a plain View, so the lookup for view_mask accepts any view class. This field can fail
   * only on absence, never on type.
   */
  @NonNull
  public final View viewMask;

  /**
   * Private, so the only way to get an instance is through bind, after all thirteen lookups have
   * succeeded.
   */
  private ViewInputCommentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout actionsLayout, @NonNull ImageView commentAtView,
      @NonNull ImageView commentCollectionView, @NonNull ImageView commentExpressionView,
      @NonNull RecyclerView commentImgList, @NonNull ImageView commentImgView,
      @NonNull ImageView commentLinkView, @NonNull TextView commentSendView,
      @NonNull AppEditText etInput, @NonNull RecyclerView expressionList,
      @NonNull LinearLayout llInput, @NonNull LinearLayout llInputLayout, @NonNull View viewMask) {
    this.rootView = rootView;
    this.actionsLayout = actionsLayout;
    this.commentAtView = commentAtView;
    this.commentCollectionView = commentCollectionView;
    this.commentExpressionView = commentExpressionView;
    this.commentImgList = commentImgList;
    this.commentImgView = commentImgView;
    this.commentLinkView = commentLinkView;
    this.commentSendView = commentSendView;
    this.etInput = etInput;
    this.expressionList = expressionList;
    this.llInput = llInput;
    this.llInputLayout = llInputLayout;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with the parent used only for layout params, and then attaches through
    // addView if requested.
    View root = inflater.inflate(R.layout.view_input_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id tracks the current lookup. For example, if every lookup up to comment_send_view succeeds
    // but et_input is missing, id holds R.id.et_input on break, and expression_list through
    // view_mask are never searched.
    missingId: {
      id = R.id.actions_layout;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.comment_at_view;
      ImageView commentAtView = ViewBindings.findChildViewById(rootView, id);
      if (commentAtView == null) {
        break missingId;
      }

      id = R.id.comment_collection_view;
      ImageView commentCollectionView = ViewBindings.findChildViewById(rootView, id);
      if (commentCollectionView == null) {
        break missingId;
      }

      id = R.id.comment_expression_view;
      ImageView commentExpressionView = ViewBindings.findChildViewById(rootView, id);
      if (commentExpressionView == null) {
        break missingId;
      }

      id = R.id.comment_img_list;
      // Because the variable is declared as RecyclerView, a view of another class under
      // comment_img_list throws ClassCastException at this assignment, before the null check runs.
      RecyclerView commentImgList = ViewBindings.findChildViewById(rootView, id);
      if (commentImgList == null) {
        break missingId;
      }

      id = R.id.comment_img_view;
      ImageView commentImgView = ViewBindings.findChildViewById(rootView, id);
      if (commentImgView == null) {
        break missingId;
      }

      id = R.id.comment_link_view;
      ImageView commentLinkView = ViewBindings.findChildViewById(rootView, id);
      if (commentLinkView == null) {
        break missingId;
      }

      id = R.id.comment_send_view;
      TextView commentSendView = ViewBindings.findChildViewById(rootView, id);
      if (commentSendView == null) {
        break missingId;
      }

      id = R.id.et_input;
      // The view under et_input must be an AppEditText or a subclass for this assignment to
      // succeed. Otherwise the lookup ends in ClassCastException rather than the missing-ID path.
      AppEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.expression_list;
      RecyclerView expressionList = ViewBindings.findChildViewById(rootView, id);
      if (expressionList == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.ll_input_layout;
      LinearLayout llInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (llInputLayout == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup. A root of another type therefore passes
      // all thirteen checks and then throws ClassCastException.
      return new ViewInputCommentBinding((FrameLayout) rootView, actionsLayout, commentAtView,
          commentCollectionView, commentExpressionView, commentImgList, commentImgView,
          commentLinkView, commentSendView, etInput, expressionList, llInput, llInputLayout,
          viewMask);
    }
    // Turns the failing ID into its qualified resource name for the message. No exception is
    // thrown when all thirteen views are present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
