/*
 * Binds the item_customer_phrase layout to public final fields: a LinearLayout root with a
 * SwipeLayout, three TextViews and an inner LinearLayout. Both inflate overloads end in bind,
 * which finds the five children in declaration order. The binding is built only when all are
 * present; the first absent one is reported by resource name in a NullPointerException.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.tv3.ttqfm.widget.SwipeLayout;

public final class ItemCustomerPhraseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeLayout idSwipelayout;

  @NonNull
  public final TextView idTvComtent;

  @NonNull
  public final TextView idTvDel;

  @NonNull
  public final TextView idTvEdit;

  /**
   * Distinct from rootView: this is a child LinearLayout found by the ly_content ID, not the
   * layout's root.
   */
  @NonNull
  public final LinearLayout lyContent;

  private ItemCustomerPhraseBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeLayout idSwipelayout, @NonNull TextView idTvComtent,
      @NonNull TextView idTvDel, @NonNull TextView idTvEdit, @NonNull LinearLayout lyContent) {
    this.rootView = rootView;
    this.idSwipelayout = idSwipelayout;
    this.idTvComtent = idTvComtent;
    this.idTvDel = idTvDel;
    this.idTvEdit = idTvEdit;
    this.lyContent = lyContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerPhraseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with attachToParent false so that attaching happens once, in the addView
   * call below; that call needs parent to be non-null.
   */
  @NonNull
  public static ItemCustomerPhraseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_customer_phrase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerPhraseBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // For example, if id_tv_del is missing, the swipe layout and id_tv_comtent lookups succeed,
    // the third check breaks out with id set to R.id.id_tv_del, and id_tv_edit and ly_content are
    // not looked up.
    missingId: {
      id = R.id.id_swipelayout;
      SwipeLayout idSwipelayout = ViewBindings.findChildViewById(rootView, id);
      if (idSwipelayout == null) {
        break missingId;
      }

      id = R.id.id_tv_comtent;
      TextView idTvComtent = ViewBindings.findChildViewById(rootView, id);
      if (idTvComtent == null) {
        break missingId;
      }

      id = R.id.id_tv_del;
      TextView idTvDel = ViewBindings.findChildViewById(rootView, id);
      if (idTvDel == null) {
        break missingId;
      }

      id = R.id.id_tv_edit;
      TextView idTvEdit = ViewBindings.findChildViewById(rootView, id);
      if (idTvEdit == null) {
        break missingId;
      }

      id = R.id.ly_content;
      LinearLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new ItemCustomerPhraseBinding((LinearLayout) rootView, idSwipelayout, idTvComtent,
          idTvDel, idTvEdit, lyContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
