/*
 * Gives typed access to the four child views of the activity_myintegral layout under its
 * LinearLayout root: a Button, an ExpandableStickyListHeadersListView from the stickylistheaders
 * library, and two TextViews. Both inflate overloads end in bind, which resolves the ids in
 * declaration order and builds the binding only when all four are found. Otherwise bind throws a
 * NullPointerException carrying the resource name of the first missing id. The fields are final
 * and are set only by the private constructor.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.emilsjolander.stickylistheaders.ExpandableStickyListHeadersListView;

import so.ttq.R;

public final class ActivityMyintegralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button idBtGoJifenMall;

  /**
   * Typed to the library's list view class. If the element under id_listview_01 is a different
   * view class, bind throws ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final ExpandableStickyListHeadersListView idListview01;

  @NonNull
  public final TextView idTextview01;

  @NonNull
  public final TextView idTextview02;

  private ActivityMyintegralBinding(@NonNull LinearLayout rootView,
      @NonNull Button idBtGoJifenMall,
      @NonNull ExpandableStickyListHeadersListView idListview01, @NonNull TextView idTextview01,
      @NonNull TextView idTextview02) {
    this.rootView = rootView;
    this.idBtGoJifenMall = idBtGoJifenMall;
    this.idListview01 = idListview01;
    this.idTextview01 = idTextview01;
    this.idTextview02 = idTextview02;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyintegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyintegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. If attachToParent is true
    // and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.activity_myintegral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyintegralBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.id_bt_go_jifen_mall;
      Button idBtGoJifenMall = ViewBindings.findChildViewById(rootView, id);
      if (idBtGoJifenMall == null) {
        break missingId;
      }

      id = R.id.id_listview_01;
      ExpandableStickyListHeadersListView idListview01 = ViewBindings.findChildViewById(rootView, id);
      if (idListview01 == null) {
        break missingId;
      }

      id = R.id.id_textview_01;
      TextView idTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview01 == null) {
        break missingId;
      }

      id = R.id.id_textview_02;
      TextView idTextview02 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview02 == null) {
        break missingId;
      }

      return new ActivityMyintegralBinding((LinearLayout) rootView, idBtGoJifenMall, idListview01,
          idTextview01, idTextview02);
    }
    // Reached only through a break, with id still holding the id of the first view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
