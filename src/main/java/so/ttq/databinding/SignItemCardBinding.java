/*
 * Binds the views of the sign_item_card layout, whose root is a CardView, to typed final fields.
 * Both inflate overloads inflate that layout and pass its root to bind. bind looks up ten child
 * views by resource ID in a fixed order and then uses the root itself as the eleventh view. If any
 * lookup returns null, bind throws a NullPointerException naming that ID, so every field of a
 * returned binding is non-null. rootView and v3SigninDialogChip always refer to the same CardView
 * object.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * Use the {@link #inflate} or {@link #bind} methods to create an instance of this class.
 */
public final class SignItemCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout itemSharesigninBglayout;

  @NonNull
  public final AppCompatImageView sginItemImv;

  @NonNull
  public final ConstraintLayout signItemLockLayout;

  @NonNull
  public final AppCompatTextView signItemLockTv;

  @NonNull
  public final AppCompatButton signItemLotteryBtn;

  @NonNull
  public final AppCompatTextView signItemLotteryTv;

  @NonNull
  public final AppCompatTextView signItemMottoAuthorTv;

  @NonNull
  public final AppCompatTextView signItemMottoContentTv;

  @NonNull
  public final AppCompatTextView signItemSubtitleTv;

  @NonNull
  public final AppCompatTextView signItemTitleTv;

  /**
   * Filled from the root view itself in bind, not from a child lookup, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final CardView v3SigninDialogChip;

  /**
   * Private; bind calls it only once all ten child lookups have returned non-null views.
   */
  private SignItemCardBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout itemSharesigninBglayout,
      @NonNull AppCompatImageView sginItemImv,
      @NonNull ConstraintLayout signItemLockLayout, @NonNull AppCompatTextView signItemLockTv,
      @NonNull AppCompatButton signItemLotteryBtn, @NonNull AppCompatTextView signItemLotteryTv,
      @NonNull AppCompatTextView signItemMottoAuthorTv,
      @NonNull AppCompatTextView signItemMottoContentTv,
      @NonNull AppCompatTextView signItemSubtitleTv, @NonNull AppCompatTextView signItemTitleTv,
      @NonNull CardView v3SigninDialogChip) {
    this.rootView = rootView;
    this.itemSharesigninBglayout = itemSharesigninBglayout;
    this.sginItemImv = sginItemImv;
    this.signItemLockLayout = signItemLockLayout;
    this.signItemLockTv = signItemLockTv;
    this.signItemLotteryBtn = signItemLotteryBtn;
    this.signItemLotteryTv = signItemLotteryTv;
    this.signItemMottoAuthorTv = signItemMottoAuthorTv;
    this.signItemMottoContentTv = signItemMottoContentTv;
    this.signItemSubtitleTv = signItemSubtitleTv;
    this.signItemTitleTv = signItemTitleTv;
    this.v3SigninDialogChip = v3SigninDialogChip;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SignItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to place the returned
    // root in a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params to the inflated root here. Attaching is
    // done afterwards by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.sign_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignItemCardBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id still set to the ID that failed. The checks
    // run in field order, so when several views are missing the message names the first of them,
    // for example item_sharesignin_bglayout before sgin_item_imv.
    missingId: {
      id = R.id.item_sharesignin_bglayout;
      ConstraintLayout itemSharesigninBglayout = ViewBindings.findChildViewById(rootView, id);
      if (itemSharesigninBglayout == null) {
        break missingId;
      }

      id = R.id.sgin_item_imv;
      AppCompatImageView sginItemImv = ViewBindings.findChildViewById(rootView, id);
      if (sginItemImv == null) {
        break missingId;
      }

      id = R.id.sign_item_lock_layout;
      ConstraintLayout signItemLockLayout = ViewBindings.findChildViewById(rootView, id);
      if (signItemLockLayout == null) {
        break missingId;
      }

      id = R.id.sign_item_lock_tv;
      AppCompatTextView signItemLockTv = ViewBindings.findChildViewById(rootView, id);
      if (signItemLockTv == null) {
        break missingId;
      }

      id = R.id.sign_item_lottery_btn;
      AppCompatButton signItemLotteryBtn = ViewBindings.findChildViewById(rootView, id);
      if (signItemLotteryBtn == null) {
        break missingId;
      }

      id = R.id.sign_item_lottery_tv;
      AppCompatTextView signItemLotteryTv = ViewBindings.findChildViewById(rootView, id);
      if (signItemLotteryTv == null) {
        break missingId;
      }

      id = R.id.sign_item_motto_author_tv;
      AppCompatTextView signItemMottoAuthorTv = ViewBindings.findChildViewById(rootView, id);
      if (signItemMottoAuthorTv == null) {
        break missingId;
      }

      id = R.id.sign_item_motto_content_tv;
      AppCompatTextView signItemMottoContentTv = ViewBindings.findChildViewById(rootView, id);
      if (signItemMottoContentTv == null) {
        break missingId;
      }

      id = R.id.sign_item_subtitle_tv;
      AppCompatTextView signItemSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (signItemSubtitleTv == null) {
        break missingId;
      }

      id = R.id.sign_item_title_tv;
      AppCompatTextView signItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (signItemTitleTv == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so this view is taken by casting the root
      // instead of by lookup; the cast needs the root to be a CardView.
      CardView v3SigninDialogChip = (CardView) rootView;

      return new SignItemCardBinding((CardView) rootView, itemSharesigninBglayout, sginItemImv,
          signItemLockLayout, signItemLockTv, signItemLotteryBtn, signItemLotteryTv,
          signItemMottoAuthorTv, signItemMottoContentTv, signItemSubtitleTv, signItemTitleTv,
          v3SigninDialogChip);
    }
    // getResourceName turns the failing numeric ID into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
