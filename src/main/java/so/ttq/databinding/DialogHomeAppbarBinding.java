/*
 * Binds the dialog_home_appbar layout, whose LinearLayout root is itself exposed as idDialog next
 * to nine looked-up children: six LinearLayouts and three NotifyCountTextViews. inflate creates
 * the view tree from the layout and passes the root to bind; bind resolves the nine children in a
 * fixed order and either builds the binding or throws a NullPointerException naming the first id
 * it could not find. The object keeps only these final references, so the same views are read
 * through it for the life of the binding.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.weiget.NotifyCountTextView;

public final class DialogHomeAppbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns the root here instead of searching for it.
   */
  @NonNull
  public final LinearLayout idDialog;

  @NonNull
  public final LinearLayout idDialogFreeCard;

  @NonNull
  public final LinearLayout idDialogKefu;

  /**
   * Three fields use the app's NotifyCountTextView; bind's assignment casts to that class, so a
   * plain TextView under one of these ids raises ClassCastException.
   */
  @NonNull
  public final NotifyCountTextView idDialogMessNotifyCount;

  @NonNull
  public final LinearLayout idDialogOrdel;

  @NonNull
  public final NotifyCountTextView idDialogOrdelNotifyCount;

  @NonNull
  public final LinearLayout idDialogQuan;

  @NonNull
  public final NotifyCountTextView idDialogQuanNotifyCount;

  @NonNull
  public final LinearLayout idDialogReview;

  @NonNull
  public final LinearLayout idDialogVip;

  private DialogHomeAppbarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout idDialog,
      @NonNull LinearLayout idDialogFreeCard, @NonNull LinearLayout idDialogKefu,
      @NonNull NotifyCountTextView idDialogMessNotifyCount, @NonNull LinearLayout idDialogOrdel,
      @NonNull NotifyCountTextView idDialogOrdelNotifyCount, @NonNull LinearLayout idDialogQuan,
      @NonNull NotifyCountTextView idDialogQuanNotifyCount, @NonNull LinearLayout idDialogReview,
      @NonNull LinearLayout idDialogVip) {
    this.rootView = rootView;
    this.idDialog = idDialog;
    this.idDialogFreeCard = idDialogFreeCard;
    this.idDialogKefu = idDialogKefu;
    this.idDialogMessNotifyCount = idDialogMessNotifyCount;
    this.idDialogOrdel = idDialogOrdel;
    this.idDialogOrdelNotifyCount = idDialogOrdelNotifyCount;
    this.idDialogQuan = idDialogQuan;
    this.idDialogQuanNotifyCount = idDialogQuanNotifyCount;
    this.idDialogReview = idDialogReview;
    this.idDialogVip = idDialogVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeAppbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; with attachToParent true the
    // root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_home_appbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeAppbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Runs before any id is set, but cannot break, so the error path below never reads id
      // unassigned.
      LinearLayout idDialog = (LinearLayout) rootView;

      id = R.id.id_dialog_free_card;
      LinearLayout idDialogFreeCard = ViewBindings.findChildViewById(rootView, id);
      if (idDialogFreeCard == null) {
        break missingId;
      }

      id = R.id.id_dialog_kefu;
      LinearLayout idDialogKefu = ViewBindings.findChildViewById(rootView, id);
      if (idDialogKefu == null) {
        break missingId;
      }

      // Worked case: with id_dialog_kefu present and id_dialog_mess_notify_count missing, control
      // breaks here with id holding the notify-count id, and the later six lookups are skipped.
      id = R.id.id_dialog_mess_notify_count;
      NotifyCountTextView idDialogMessNotifyCount = ViewBindings.findChildViewById(rootView, id);
      if (idDialogMessNotifyCount == null) {
        break missingId;
      }

      id = R.id.id_dialog_ordel;
      LinearLayout idDialogOrdel = ViewBindings.findChildViewById(rootView, id);
      if (idDialogOrdel == null) {
        break missingId;
      }

      id = R.id.id_dialog_ordel_notify_count;
      NotifyCountTextView idDialogOrdelNotifyCount = ViewBindings.findChildViewById(rootView, id);
      if (idDialogOrdelNotifyCount == null) {
        break missingId;
      }

      id = R.id.id_dialog_quan;
      LinearLayout idDialogQuan = ViewBindings.findChildViewById(rootView, id);
      if (idDialogQuan == null) {
        break missingId;
      }

      id = R.id.id_dialog_quan_notify_count;
      NotifyCountTextView idDialogQuanNotifyCount = ViewBindings.findChildViewById(rootView, id);
      if (idDialogQuanNotifyCount == null) {
        break missingId;
      }

      id = R.id.id_dialog_review;
      LinearLayout idDialogReview = ViewBindings.findChildViewById(rootView, id);
      if (idDialogReview == null) {
        break missingId;
      }

      id = R.id.id_dialog_vip;
      LinearLayout idDialogVip = ViewBindings.findChildViewById(rootView, id);
      if (idDialogVip == null) {
        break missingId;
      }

      // rootView is passed both as the root and as idDialog, which hold the same reference.
      return new DialogHomeAppbarBinding((LinearLayout) rootView, idDialog, idDialogFreeCard,
          idDialogKefu, idDialogMessNotifyCount, idDialogOrdel, idDialogOrdelNotifyCount,
          idDialogQuan, idDialogQuanNotifyCount, idDialogReview, idDialogVip);
    }
    // getResourceName maps the stored int back to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
