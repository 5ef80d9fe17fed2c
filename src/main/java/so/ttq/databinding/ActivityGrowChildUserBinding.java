/*
 * Binds the activity_grow_child_user layout to typed fields: a commit Button, two EditTexts and
 * four ImageViews under a LinearLayout root. Inflate builds the tree and passes its root to bind.
 * Bind looks up seven ids in a fixed order and creates the binding only when all are present;
 * otherwise it throws, naming the first absent one. Every view field is final and non-null for the
 * life of the instance, and all of them refer to views inside the same tree that getRoot returns.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * A view binding for resource layout file {@code res/layout/activity_grow_child_user.xml}.
 */
public final class ActivityGrowChildUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button idButtonCommit;

  @NonNull
  public final EditText idEditBirthday;

  @NonNull
  public final EditText idEditName;

  @NonNull
  public final ImageView idImgMen;

  @NonNull
  public final ImageView idImgMenSelect;

  @NonNull
  public final ImageView idImgWomen;

  @NonNull
  public final ImageView idImgWomenSelect;

  /**
   * Private and reached only from bind, once all seven views are known to be non-null.
   */
  private ActivityGrowChildUserBinding(@NonNull LinearLayout rootView,
      @NonNull Button idButtonCommit, @NonNull EditText idEditBirthday,
      @NonNull EditText idEditName, @NonNull ImageView idImgMen, @NonNull ImageView idImgMenSelect,
      @NonNull ImageView idImgWomen, @NonNull ImageView idImgWomenSelect) {
    this.rootView = rootView;
    this.idButtonCommit = idButtonCommit;
    this.idEditBirthday = idEditBirthday;
    this.idEditName = idEditName;
    this.idImgMen = idImgMen;
    this.idImgMenSelect = idImgMenSelect;
    this.idImgWomen = idImgWomen;
    this.idImgWomenSelect = idImgWomenSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGrowChildUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGrowChildUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout params. Attaching happens on the
    // next lines and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_grow_child_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGrowChildUserBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the constructor's parameters. For example, if id_edit_name and
    // id_img_men are both missing, the break happens at id_edit_name, id still holds that value,
    // and only that id is reported.
    missingId: {
      id = R.id.id_button_commit;
      Button idButtonCommit = ViewBindings.findChildViewById(rootView, id);
      if (idButtonCommit == null) {
        break missingId;
      }

      id = R.id.id_edit_birthday;
      EditText idEditBirthday = ViewBindings.findChildViewById(rootView, id);
      if (idEditBirthday == null) {
        break missingId;
      }

      id = R.id.id_edit_name;
      EditText idEditName = ViewBindings.findChildViewById(rootView, id);
      if (idEditName == null) {
        break missingId;
      }

      id = R.id.id_img_men;
      ImageView idImgMen = ViewBindings.findChildViewById(rootView, id);
      if (idImgMen == null) {
        break missingId;
      }

      id = R.id.id_img_men_select;
      ImageView idImgMenSelect = ViewBindings.findChildViewById(rootView, id);
      if (idImgMenSelect == null) {
        break missingId;
      }

      id = R.id.id_img_women;
      ImageView idImgWomen = ViewBindings.findChildViewById(rootView, id);
      if (idImgWomen == null) {
        break missingId;
      }

      id = R.id.id_img_women_select;
      ImageView idImgWomenSelect = ViewBindings.findChildViewById(rootView, id);
      if (idImgWomenSelect == null) {
        break missingId;
      }

      return new ActivityGrowChildUserBinding((LinearLayout) rootView, idButtonCommit,
          idEditBirthday, idEditName, idImgMen, idImgMenSelect, idImgWomen, idImgWomenSelect);
    }
    // Resolved from the root's resources, which gives a package:id/entry name rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
