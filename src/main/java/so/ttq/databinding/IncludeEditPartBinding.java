/*
 * Binds the include_edit_part layout, rooted at a ScrollView, to twelve typed child views. These
 * are a BackspaceEditText, a TextView, an ImageView, a CustomViewpager, a LinearLayout, a
 * RelativeLayout and six numbered emoji ImageView fields. Either inflate overload builds the
 * layout and hands its root to bind. bind looks up the twelve children in a fixed order and throws
 * on the first one that is missing. Otherwise it passes them, with the root cast to ScrollView, to
 * the private constructor; the resulting instance only holds final references.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.BackspaceEditText;
import so.ttq.ui.weiget.CustomViewpager;

public final class IncludeEditPartBinding implements ViewBinding {
  /**
   * Stored as a ScrollView because bind casts the root to that type. getRoot returns this same
   * object on every call.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout emojiLinNum;

  @NonNull
  public final CustomViewpager emojiViewpager;

  @NonNull
  public final BackspaceEditText idIncludeEdittext01;

  @NonNull
  public final TextView idIncludeTextview01;

  @NonNull
  public final ImageView idInculdeImageview01;

  /**
   * ivEmoji1 to ivEmoji6 are six separate ImageView fields rather than an array. Code that handles
   * them together must name each one, and bind looks them up in numeric order.
   */
  @NonNull
  public final ImageView ivEmoji1;

  @NonNull
  public final ImageView ivEmoji2;

  @NonNull
  public final ImageView ivEmoji3;

  @NonNull
  public final ImageView ivEmoji4;

  @NonNull
  public final ImageView ivEmoji5;

  @NonNull
  public final ImageView ivEmoji6;

  @NonNull
  public final RelativeLayout linExpression;

  /**
   * The constructor is private, so only bind creates instances, after all twelve lookups
   * succeeded. Each argument is stored unchanged in its final field.
   */
  private IncludeEditPartBinding(@NonNull ScrollView rootView, @NonNull LinearLayout emojiLinNum,
      @NonNull CustomViewpager emojiViewpager, @NonNull BackspaceEditText idIncludeEdittext01,
      @NonNull TextView idIncludeTextview01, @NonNull ImageView idInculdeImageview01,
      @NonNull ImageView ivEmoji1, @NonNull ImageView ivEmoji2, @NonNull ImageView ivEmoji3,
      @NonNull ImageView ivEmoji4, @NonNull ImageView ivEmoji5, @NonNull ImageView ivEmoji6,
      @NonNull RelativeLayout linExpression) {
    this.rootView = rootView;
    this.emojiLinNum = emojiLinNum;
    this.emojiViewpager = emojiViewpager;
    this.idIncludeEdittext01 = idIncludeEdittext01;
    this.idIncludeTextview01 = idIncludeTextview01;
    this.idInculdeImageview01 = idInculdeImageview01;
    this.ivEmoji1 = ivEmoji1;
    this.ivEmoji2 = ivEmoji2;
    this.ivEmoji3 = ivEmoji3;
    this.ivEmoji4 = ivEmoji4;
    this.ivEmoji5 = ivEmoji5;
    this.ivEmoji6 = ivEmoji6;
    this.linExpression = linExpression;
  }

  /**
   * The ScrollView return type saves callers a cast when they use scrolling methods on the root.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEditPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEditPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so root is the ScrollView from the layout, not parent. If
    // attachToParent is true, the root is added to parent next, and parent must then be non-null.
    View root = inflater.inflate(R.layout.include_edit_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEditPartBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Leaving this block without returning only happens through a break. id then names the first
    // child that was not found; for example, if emojiLinNum is missing, id is R.id.emoji_lin_num.
    missingId: {
      id = R.id.emoji_lin_num;
      LinearLayout emojiLinNum = ViewBindings.findChildViewById(rootView, id);
      if (emojiLinNum == null) {
        break missingId;
      }

      id = R.id.emoji_viewpager;
      CustomViewpager emojiViewpager = ViewBindings.findChildViewById(rootView, id);
      if (emojiViewpager == null) {
        break missingId;
      }

      id = R.id.id_include_edittext_01;
      // The found view must really be a BackspaceEditText. A plain EditText with this id would
      // make the assignment throw ClassCastException instead of taking the missing-id path.
      BackspaceEditText idIncludeEdittext01 = ViewBindings.findChildViewById(rootView, id);
      if (idIncludeEdittext01 == null) {
        break missingId;
      }

      id = R.id.id_include_textview_01;
      TextView idIncludeTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idIncludeTextview01 == null) {
        break missingId;
      }

      id = R.id.id_inculde_imageview_01;
      ImageView idInculdeImageview01 = ViewBindings.findChildViewById(rootView, id);
      if (idInculdeImageview01 == null) {
        break missingId;
      }

      id = R.id.iv_emoji1;
      ImageView ivEmoji1 = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji1 == null) {
        break missingId;
      }

      id = R.id.iv_emoji2;
      ImageView ivEmoji2 = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji2 == null) {
        break missingId;
      }

      id = R.id.iv_emoji3;
      ImageView ivEmoji3 = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji3 == null) {
        break missingId;
      }

      id = R.id.iv_emoji4;
      ImageView ivEmoji4 = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji4 == null) {
        break missingId;
      }

      id = R.id.iv_emoji5;
      ImageView ivEmoji5 = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji5 == null) {
        break missingId;
      }

      id = R.id.iv_emoji6;
      ImageView ivEmoji6 = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji6 == null) {
        break missingId;
      }

      id = R.id.lin_expression;
      RelativeLayout linExpression = ViewBindings.findChildViewById(rootView, id);
      if (linExpression == null) {
        break missingId;
      }

      // The root is cast after all twelve lookups, so a root that is not a ScrollView but has
      // every id throws ClassCastException here.
      return new IncludeEditPartBinding((ScrollView) rootView, emojiLinNum, emojiViewpager,
          idIncludeEdittext01, idIncludeTextview01, idInculdeImageview01, ivEmoji1, ivEmoji2,
          ivEmoji3, ivEmoji4, ivEmoji5, ivEmoji6, linExpression);
    }
    // Reached only through a break; getResourceName turns the failing id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
