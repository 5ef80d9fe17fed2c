/*
 * Binds the aty_utaidoc layout, whose root is a ConstraintLayout. bind finds five plain child
 * views plus one included section, which it wraps in a nested AppActionbarStyle01Binding before
 * all six are passed to the private constructor. Callers read the root via getRoot and the
 * children, including the nested binding, through public fields. The first id that cannot be found
 * ends bind with a NullPointerException carrying that id's resource name.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * A view binding for the {@link androidx.constraintlayout.widget.ConstraintLayout} class
 */
public final class AtyUtaidocBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding object rather than a view, so the included section's children are
   * reached through idAppbar's own fields.
   */
  public final AppActionbarStyle01Binding idAppbar;

  public final ImageView idButton01;

  public final ListView idListviewDevice;

  public final LinearLayout idLyRoot1;

  public final LinearLayout idLyRoot2;

  public final SwitchCompat idSwitchbutton01;

  private AtyUtaidocBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppActionbarStyle01Binding idAppbar, @NonNull ImageView idButton01,
      @NonNull ListView idListviewDevice, @NonNull LinearLayout idLyRoot1,
      @NonNull LinearLayout idLyRoot2, @NonNull SwitchCompat idSwitchbutton01) {
    this.rootView = rootView;
    this.idAppbar = idAppbar;
    this.idButton01 = idButton01;
    this.idListviewDevice = idListviewDevice;
    this.idLyRoot1 = idLyRoot1;
    this.idLyRoot2 = idLyRoot2;
    this.idSwitchbutton01 = idSwitchbutton01;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyUtaidocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyUtaidocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aty_utaidoc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyUtaidocBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.id_appbar;
      // Looked up as a plain View because it is only handed on to the nested binding, never stored
      // directly.
      View idAppbar = ViewBindings.findChildViewById(rootView, id);
      if (idAppbar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so it is called even if id_button_01 or
      // a later view turns out to be missing and this method then throws.
      AppActionbarStyle01Binding binding_idAppbar = AppActionbarStyle01Binding.bind(idAppbar);

      id = R.id.id_button_01;
      ImageView idButton01 = ViewBindings.findChildViewById(rootView, id);
      if (idButton01 == null) {
        break missingId;
      }

      id = R.id.id_listview_device;
      ListView idListviewDevice = ViewBindings.findChildViewById(rootView, id);
      if (idListviewDevice == null) {
        break missingId;
      }

      id = R.id.id_ly_root1;
      LinearLayout idLyRoot1 = ViewBindings.findChildViewById(rootView, id);
      if (idLyRoot1 == null) {
        break missingId;
      }

      id = R.id.id_ly_root2;
      LinearLayout idLyRoot2 = ViewBindings.findChildViewById(rootView, id);
      if (idLyRoot2 == null) {
        break missingId;
      }

      id = R.id.id_switchbutton_01;
      SwitchCompat idSwitchbutton01 = ViewBindings.findChildViewById(rootView, id);
      if (idSwitchbutton01 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here; a root of any other type throws
      // ClassCastException.
      return new AtyUtaidocBinding((ConstraintLayout) rootView, binding_idAppbar, idButton01,
          idListviewDevice, idLyRoot1, idLyRoot2, idSwitchbutton01);
    }
    // Reached only through a break, with id naming the lookup that returned null, e.g.
    // R.id.id_ly_root2 if the first four views were present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
