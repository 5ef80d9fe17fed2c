package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * A view binding for item_chat_service_record_type1.xml
 */
public final class ItemChatServiceRecordType1Binding implements ViewBinding {
  /**
   * The root view, item_chat_service_record_type1.xml
   */
  private final RelativeLayout rootView;

  /**
   * Points to R.id.id_item_imageview_01 in item_chat_service_record_type1.xml
   */
  public final ImageView idItemImageview01;

  /**
   * Points to R.id.id_item_textview_01 in item_chat_service_record_type1.xml
   */
  public final TextView idItemTextview01;

  /**
   * Points to R.id.id_item_textview_02 in item_chat_service_record_type1.xml
   */
  public final TextView idItemTextview02;

  /**
   * Private; bind alone creates instances, after confirming all three child views exist.
   */
  private ItemChatServiceRecordType1Binding(final RelativeLayout rootView,
      final ImageView idItemImageview01, final TextView idItemTextview01,
      final TextView idItemTextview02) {
    this.rootView = rootView;
    this.idItemImageview01 = idItemImageview01;
    this.idItemTextview01 = idItemTextview01;
    this.idItemTextview02 = idItemTextview02;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a new instance of the view binder.
   *
   * <p>This version is called if there is no view to inflate onto.</p>
   *
   * @param inflater The inflater to use to materialize the views.
   * @return A newly-created view binding.
   */
  @NonNull
  public static ItemChatServiceRecordType1Binding inflate(@NonNull final LayoutInflater inflater) {
    // Uses a null parent, so the RelativeLayout root carries no LayoutParams until a container
    // gives it some.
    return inflate(inflater, null, false);
  }

  /**
   * Creates a new instance of the view binder, using <code>parent</code> for layout
   * parameters. If <code>attachToParent</code> is true, the views are also added to it.
   *
   * @param inflater The inflater to use to materialize the views.
   * @param parent The view to serve as the parent of the views being bound.
   * @param attachToParent Whether or not these views should be installed into the parent.
   * @return A newly-created view binding.
   */
  @NonNull
  public static ItemChatServiceRecordType1Binding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false on purpose, so the inflated RelativeLayout, not parent, reaches bind
    // below.
    final View root = inflater.inflate(R.layout.item_chat_service_record_type1, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code rootView} to a new instance of the binder.
   *
   * @param rootView The root view to bind.
   * @return A newly-created view binding.
   */
  @NonNull
  public static ItemChatServiceRecordType1Binding bind(@NonNull final View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // id is assigned before each lookup, so breaking out leaves it on the first missing view in
    // this order.
    missingId:
    {
      id = R.id.id_item_imageview_01;
      // Only descendants of rootView are searched; rootView itself never matches.
      final ImageView idItemImageview01 = ViewBindings.findChildViewById(rootView, id);
      if (idItemImageview01 == null) {
        break missingId;
      }

      id = R.id.id_item_textview_01;
      final TextView idItemTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextview01 == null) {
        break missingId;
      }

      id = R.id.id_item_textview_02;
      final TextView idItemTextview02 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextview02 == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, otherwise the cast throws ClassCastException.
      return new ItemChatServiceRecordType1Binding((RelativeLayout) rootView, idItemImageview01,
          idItemTextview01, idItemTextview02);
    }
    // Example: if id_item_textview_02 is absent, the message ends in "id/id_item_textview_02".
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
