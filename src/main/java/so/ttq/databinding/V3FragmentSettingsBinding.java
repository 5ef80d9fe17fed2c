/*
 * Gives typed access to the views of the v3_fragment_settings layout so callers don't look each
 * one up. Both inflate overloads build the layout and pass its root to bind. bind finds thirteen
 * child IDs under a NestedScrollView root and hands them to the private constructor. bind can also
 * be called directly on a root that was inflated elsewhere. Every field is final and set once, so
 * a binding stays tied to one view tree, and creation throws rather than leaving any field null.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class V3FragmentSettingsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; every other bound view sits somewhere
   * beneath it, because bind finds them by searching its children.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout idAccountMessageDeliveryAddressItem;

  @NonNull
  public final RelativeLayout idAccountMessageSecurityItem;

  @NonNull
  public final RelativeLayout multilingual;

  @NonNull
  public final RelativeLayout rlSettingAccount;

  @NonNull
  public final RelativeLayout v3SettingsItemAboutTtq;

  @NonNull
  public final RelativeLayout v3SettingsItemAlterPassword;

  @NonNull
  public final RelativeLayout v3SettingsItemClearCache;

  /**
   * Typed as TextView, so the view bind finds for this ID must be a TextView or a subclass; a view
   * of another class fails the assignment with a ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final TextView v3SettingsItemClearCacheTotal;

  @NonNull
  public final TextView v3SettingsItemExit;

  @NonNull
  public final RelativeLayout v3SettingsItemFeedback;

  @NonNull
  public final RelativeLayout v3SettingsItemPrivacySetting;

  @NonNull
  public final RelativeLayout v3SettingsItemSdksharemanifest;

  @NonNull
  public final RelativeLayout v3SettingsItemUserinfomanifest;

  /**
   * Private, so an instance can only come from bind, which passes this constructor only non-null
   * views.
   */
  private V3FragmentSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout idAccountMessageDeliveryAddressItem,
      @NonNull RelativeLayout idAccountMessageSecurityItem, @NonNull RelativeLayout multilingual,
      @NonNull RelativeLayout rlSettingAccount, @NonNull RelativeLayout v3SettingsItemAboutTtq,
      @NonNull RelativeLayout v3SettingsItemAlterPassword,
      @NonNull RelativeLayout v3SettingsItemClearCache,
      @NonNull TextView v3SettingsItemClearCacheTotal, @NonNull TextView v3SettingsItemExit,
      @NonNull RelativeLayout v3SettingsItemFeedback,
      @NonNull RelativeLayout v3SettingsItemPrivacySetting,
      @NonNull RelativeLayout v3SettingsItemSdksharemanifest,
      @NonNull RelativeLayout v3SettingsItemUserinfomanifest) {
    this.rootView = rootView;
    this.idAccountMessageDeliveryAddressItem = idAccountMessageDeliveryAddressItem;
    this.idAccountMessageSecurityItem = idAccountMessageSecurityItem;
    this.multilingual = multilingual;
    this.rlSettingAccount = rlSettingAccount;
    this.v3SettingsItemAboutTtq = v3SettingsItemAboutTtq;
    this.v3SettingsItemAlterPassword = v3SettingsItemAlterPassword;
    this.v3SettingsItemClearCache = v3SettingsItemClearCache;
    this.v3SettingsItemClearCacheTotal = v3SettingsItemClearCacheTotal;
    this.v3SettingsItemExit = v3SettingsItemExit;
    this.v3SettingsItemFeedback = v3SettingsItemFeedback;
    this.v3SettingsItemPrivacySetting = v3SettingsItemPrivacySetting;
    this.v3SettingsItemSdksharemanifest = v3SettingsItemSdksharemanifest;
    this.v3SettingsItemUserinfomanifest = v3SettingsItemUserinfomanifest;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout attributes on the root are not turned into layout
   * params, and the caller must attach the returned root itself.
   */
  @NonNull
  public static V3FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root instead of
    // parent, which is what bind needs; passing parent still lets the inflater build layout params
    // that suit it.
    View root = inflater.inflate(R.layout.v3_fragment_settings, parent, false);
    // Attaching by hand keeps the inflated root in hand for bind; parent must be non-null whenever
    // attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3FragmentSettingsBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    // Lookups run in field order and the first missing ID breaks out of the block. For example, if
    // multilingual is absent, the two views already found are dropped, id holds R.id.multilingual,
    // and the later IDs are never searched.
    missingId: {
      id = R.id.id_account_message_delivery_address_item;
      // findChildViewById searches only the root's descendants and returns null when the root is
      // not a ViewGroup, so a root of any other kind fails at this first ID.
      RelativeLayout idAccountMessageDeliveryAddressItem = ViewBindings.findChildViewById(rootView, id);
      if (idAccountMessageDeliveryAddressItem == null) {
        break missingId;
      }

      id = R.id.id_account_message_security_item;
      RelativeLayout idAccountMessageSecurityItem = ViewBindings.findChildViewById(rootView, id);
      if (idAccountMessageSecurityItem == null) {
        break missingId;
      }

      id = R.id.multilingual;
      RelativeLayout multilingual = ViewBindings.findChildViewById(rootView, id);
      if (multilingual == null) {
        break missingId;
      }

      id = R.id.rl_setting_account;
      RelativeLayout rlSettingAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingAccount == null) {
        break missingId;
      }

      id = R.id.v3_settings_item_about_ttq;
      RelativeLayout v3SettingsItemAboutTtq = ViewBindings.findChildViewById(rootView, id);
      if (v3SettingsItemAboutTtq == null) {
        break missingId;
      }

      id = R.id.v3_settings_item_alter_password;
      RelativeLayout v3SettingsItemAlterPassword = ViewBindings.findChildViewById(rootView, id);
      if (v3SettingsItemAlterPassword == null) {
        break missingId;
      }

      id = R.id.v3_settings_item_clear_cache;
      RelativeLayout v3SettingsItemClearCache = ViewBindings.findChildViewById(rootView, id);
      if (v3SettingsItemClearCache == null) {
        break missingId;
      }

      id = R.id.v3_settings_item_clear_cache_total;
      TextView v3SettingsItemClearCacheTotal = ViewBindings.findChildViewById(rootView, id);
      if (v3SettingsItemClearCacheTotal == null) {
        break missingId;
      }

      id = R.id.v3_settings_item_exit;
      TextView v3SettingsItemExit = ViewBindings.findChildViewById(rootView, id);
      if (v3SettingsItemExit == null) {
        break missingId;
      }

      id = R.id.v3_settings_item_feedback;
      RelativeLayout v3SettingsItemFeedback = ViewBindings.findChildViewById(rootView, id);
      if (v3SettingsItemFeedback == null) {
        break missingId;
      }

      id = R.id.v3_settings_item_privacy_setting;
      RelativeLayout v3SettingsItemPrivacySetting = ViewBindings.findChildViewById(rootView, id);
      if (v3SettingsItemPrivacySetting == null) {
        break missingId;
      }

      id = R.id.v3_settings_item_sdksharemanifest;
      RelativeLayout v3SettingsItemSdksharemanifest = ViewBindings.findChildViewById(rootView, id);
      if (v3SettingsItemSdksharemanifest == null) {
        break missingId;
      }

      id = R.id.v3_settings_item_userinfomanifest;
      RelativeLayout v3SettingsItemUserinfomanifest = ViewBindings.findChildViewById(rootView, id);
      if (v3SettingsItemUserinfomanifest == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast also requires the root itself to
      // be a NestedScrollView.
      return new V3FragmentSettingsBinding((NestedScrollView) rootView,
          idAccountMessageDeliveryAddressItem, idAccountMessageSecurityItem, multilingual,
          rlSettingAccount, v3SettingsItemAboutTtq, v3SettingsItemAlterPassword,
          v3SettingsItemClearCache, v3SettingsItemClearCacheTotal, v3SettingsItemExit,
          v3SettingsItemFeedback, v3SettingsItemPrivacySetting, v3SettingsItemSdksharemanifest,
          v3SettingsItemUserinfomanifest);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry for
    // the message; its type is NullPointerException, not a resources error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
