/*
 * Wraps a view tree inflated from the activity_ttq_bgdata layout, whose root must be a
 * LinearLayout, and exposes five descendant views as typed final fields. The inflate overloads
 * build the tree and pass it to bind, which finds each view by id and calls the private
 * constructor. If any view is absent, bind throws a NullPointerException naming the first missing
 * id, and no binding is created.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.emilsjolander.stickylistheaders.ExpandableStickyListHeadersListView;

import so.ttq.R;

public final class ActivityTtqBgdataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final TextView idAppbarSubtitle;

  @NonNull
  public final TextView idAppbarTitle;

  @NonNull
  public final ExpandableStickyListHeadersListView idListview01;

  @NonNull
  public final Toolbar idToolbar;

  private ActivityTtqBgdataBinding(@NonNull LinearLayout rootView, @NonNull TextView empty,
      @NonNull TextView idAppbarSubtitle, @NonNull TextView idAppbarTitle,
      @NonNull ExpandableStickyListHeadersListView idListview01, @NonNull Toolbar idToolbar) {
    this.rootView = rootView;
    this.empty = empty;
    this.idAppbarSubtitle = idAppbarSubtitle;
    this.idAppbarTitle = idAppbarTitle;
    this.idListview01 = idListview01;
    this.idToolbar = idToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTtqBgdataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTtqBgdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent, while parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.activity_ttq_bgdata, parent, false);
    // A true flag with a null parent fails here, because addView is called on parent unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTtqBgdataBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose id is then reported.
    int id;
    // Because id is assigned before each lookup, it still holds the failing id after a break. For
    // example, a tree lacking id_listview_01 and id_toolbar reports id_listview_01, the earlier of
    // the two.
    missingId: {
      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.id_appbar_subtitle;
      TextView idAppbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (idAppbarSubtitle == null) {
        break missingId;
      }

      id = R.id.id_appbar_title;
      TextView idAppbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (idAppbarTitle == null) {
        break missingId;
      }

      id = R.id.id_listview_01;
      ExpandableStickyListHeadersListView idListview01 = ViewBindings.findChildViewById(rootView, id);
      if (idListview01 == null) {
        break missingId;
      }

      id = R.id.id_toolbar;
      Toolbar idToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a LinearLayout.
      return new ActivityTtqBgdataBinding((LinearLayout) rootView, empty, idAppbarSubtitle,
          idAppbarTitle, idListview01, idToolbar);
    }
    // The full resource name of the failing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
