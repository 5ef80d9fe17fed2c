/*
 * Wraps the app_aty_pinkage_buy layout in typed references under a RelativeLayout root: an
 * AppCompatButton, an AppCompatTextView, a RecyclerView and a ViewAnimator. Callers obtain an
 * instance either from inflate, which creates the views from the layout resource, or from bind,
 * which works on a tree that already exists. Both routes end in bind's ordered id lookups, which
 * either fill every field or throw.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class AppAtyPinkageBuyBinding implements ViewBinding {
  /**
   * bind casts the supplied root to RelativeLayout, so this field's type fixes what the layout's
   * outer element must be.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public view fields are final and checked non-null by bind, so callers can use them without
   * null checks.
   */
  @NonNull
  public final AppCompatButton appBuyBtn;

  @NonNull
  public final AppCompatTextView appMoneyTv;

  @NonNull
  public final RecyclerView appRecyclerview;

  @NonNull
  public final ViewAnimator appViewAnimator;

  private AppAtyPinkageBuyBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton appBuyBtn, @NonNull AppCompatTextView appMoneyTv,
      @NonNull RecyclerView appRecyclerview, @NonNull ViewAnimator appViewAnimator) {
    this.rootView = rootView;
    this.appBuyBtn = appBuyBtn;
    this.appMoneyTv = appMoneyTv;
    this.appRecyclerview = appRecyclerview;
    this.appViewAnimator = appViewAnimator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppAtyPinkageBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; no parent means the layout params declared in XML are not resolved
    // yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppAtyPinkageBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false here lets the inflater return the layout root rather than the parent,
    // which is the view bind must receive.
    View root = inflater.inflate(R.layout.app_aty_pinkage_buy, parent, false);
    if (attachToParent) {
      // Manual attach after inflation; passing true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppAtyPinkageBuyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_buy_btn;
      AppCompatButton appBuyBtn = ViewBindings.findChildViewById(rootView, id);
      if (appBuyBtn == null) {
        break missingId;
      }

      id = R.id.app_money_tv;
      AppCompatTextView appMoneyTv = ViewBindings.findChildViewById(rootView, id);
      if (appMoneyTv == null) {
        break missingId;
      }

      id = R.id.app_recyclerview;
      RecyclerView appRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (appRecyclerview == null) {
        break missingId;
      }

      id = R.id.app_view_animator;
      ViewAnimator appViewAnimator = ViewBindings.findChildViewById(rootView, id);
      if (appViewAnimator == null) {
        break missingId;
      }

      return new AppAtyPinkageBuyBinding((RelativeLayout) rootView, appBuyBtn, appMoneyTv,
          appRecyclerview, appViewAnimator);
    }
    // id is the last value assigned before the break: if app_money_tv is absent, app_recyclerview
    // and app_view_animator are never looked up and the message names app_money_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
