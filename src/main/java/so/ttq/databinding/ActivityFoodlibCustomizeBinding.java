/*
 * Gives typed access to the views of the activity_foodlib_customize layout: a button, two image
 * views, a RecyclerView, two text views and an editable name field. A binding comes either from
 * inflate, which builds the layout and hands its root to bind, or from bind on a root inflated
 * elsewhere. bind looks up every required id in a fixed order and throws on the first one absent,
 * so a constructed binding never holds a null view.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * 创建自定义食物
 */
public final class ActivityFoodlibCustomizeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so a layout whose top-level view is
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final ImageView idImageviewIcon;

  @NonNull
  public final ImageView idImageviewIconDel;

  @NonNull
  public final RecyclerView idRecyclerview1;

  @NonNull
  public final TextView idTextviewGi;

  @NonNull
  public final TextView idTextviewGl;

  /**
   * Typed as EditText, so unlike the two TextView fields above, its text can be edited and read
   * back with getText.
   */
  @NonNull
  public final EditText idTextviewName;

  private ActivityFoodlibCustomizeBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull ImageView idImageviewIcon, @NonNull ImageView idImageviewIconDel,
      @NonNull RecyclerView idRecyclerview1, @NonNull TextView idTextviewGi,
      @NonNull TextView idTextviewGl, @NonNull EditText idTextviewName) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.idImageviewIcon = idImageviewIcon;
    this.idImageviewIconDel = idImageviewIconDel;
    this.idRecyclerview1 = idRecyclerview1;
    this.idTextviewGi = idTextviewGi;
    this.idTextviewGl = idTextviewGl;
    this.idTextviewName = idTextviewName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFoodlibCustomizeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply the root's layout_ attributes from the XML until
    // the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFoodlibCustomizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than the parent;
    // the parent only supplies layout params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_foodlib_customize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFoodlibCustomizeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out leaves id naming the first missing
    // view, and the lookups after it are skipped.
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.id_imageview_icon;
      ImageView idImageviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (idImageviewIcon == null) {
        break missingId;
      }

      id = R.id.id_imageview_icon_del;
      ImageView idImageviewIconDel = ViewBindings.findChildViewById(rootView, id);
      if (idImageviewIconDel == null) {
        break missingId;
      }

      id = R.id.id_recyclerview_1;
      RecyclerView idRecyclerview1 = ViewBindings.findChildViewById(rootView, id);
      if (idRecyclerview1 == null) {
        break missingId;
      }

      id = R.id.id_textview_gi;
      TextView idTextviewGi = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewGi == null) {
        break missingId;
      }

      id = R.id.id_textview_gl;
      TextView idTextviewGl = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewGl == null) {
        break missingId;
      }

      id = R.id.id_textview_name;
      EditText idTextviewName = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewName == null) {
        break missingId;
      }

      return new ActivityFoodlibCustomizeBinding((LinearLayout) rootView, btnAdd, idImageviewIcon,
          idImageviewIconDel, idRecyclerview1, idTextviewGi, idTextviewGl, idTextviewName);
    }
    // Converts the failed id to its resource name so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
