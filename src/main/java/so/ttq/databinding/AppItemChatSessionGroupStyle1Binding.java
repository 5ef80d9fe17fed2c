/*
 * Wraps the app_item_chat_session_group_style1 layout, whose root is a RelativeLayout, and exposes
 * six of its descendants, including a nested RecyclerView, as public final fields. Inflation and
 * binding follow one path: inflate builds the tree, and bind looks up the six IDs in a fixed
 * order. Only when all six are present does bind call the private constructor; otherwise it
 * throws, naming the first ID not found.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class AppItemChatSessionGroupStyle1Binding implements ViewBinding {
  /**
   * The root view of the generated binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llPlaceholder;

  @NonNull
  public final AppCompatTextView mChatItemDescriptionTv;

  @NonNull
  public final AppCompatImageView mChatItemImv;

  @NonNull
  public final RelativeLayout mChatItemRl;

  @NonNull
  public final AppCompatTextView mChatItemTitleTv;

  @NonNull
  public final RecyclerView subRecyclerview;

  /**
   * Only reached from bind after all six lookups succeed, so no field of an instance is ever null.
   */
  private AppItemChatSessionGroupStyle1Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llPlaceholder, @NonNull AppCompatTextView mChatItemDescriptionTv,
      @NonNull AppCompatImageView mChatItemImv, @NonNull RelativeLayout mChatItemRl,
      @NonNull AppCompatTextView mChatItemTitleTv, @NonNull RecyclerView subRecyclerview) {
    this.rootView = rootView;
    this.llPlaceholder = llPlaceholder;
    this.mChatItemDescriptionTv = mChatItemDescriptionTv;
    this.mChatItemImv = mChatItemImv;
    this.mChatItemRl = mChatItemRl;
    this.mChatItemTitleTv = mChatItemTitleTv;
    this.subRecyclerview = subRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemChatSessionGroupStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent-derived layout params are made for the root; the
    // three-argument form supplies a parent for that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemChatSessionGroupStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the item root itself; the optional attach
    // happens separately below.
    View root = inflater.inflate(R.layout.app_item_chat_session_group_style1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemChatSessionGroupStyle1Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookup order decides which ID is reported: if both ll_placeholder and sub_recyclerview are
      // absent, the search stops at ll_placeholder and only that name appears in the exception.
      id = R.id.ll_placeholder;
      LinearLayout llPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceholder == null) {
        break missingId;
      }

      id = R.id.m_chat_item_description_tv;
      AppCompatTextView mChatItemDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (mChatItemDescriptionTv == null) {
        break missingId;
      }

      id = R.id.m_chat_item_imv;
      AppCompatImageView mChatItemImv = ViewBindings.findChildViewById(rootView, id);
      if (mChatItemImv == null) {
        break missingId;
      }

      id = R.id.m_chat_item_rl;
      RelativeLayout mChatItemRl = ViewBindings.findChildViewById(rootView, id);
      if (mChatItemRl == null) {
        break missingId;
      }

      id = R.id.m_chat_item_title_tv;
      AppCompatTextView mChatItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mChatItemTitleTv == null) {
        break missingId;
      }

      id = R.id.sub_recyclerview;
      RecyclerView subRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (subRecyclerview == null) {
        break missingId;
      }

      // The cast assumes the top-level view is a RelativeLayout; passing a view of another type to
      // bind ends in a ClassCastException after all six children are found.
      return new AppItemChatSessionGroupStyle1Binding((RelativeLayout) rootView, llPlaceholder,
          mChatItemDescriptionTv, mChatItemImv, mChatItemRl, mChatItemTitleTv, subRecyclerview);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
