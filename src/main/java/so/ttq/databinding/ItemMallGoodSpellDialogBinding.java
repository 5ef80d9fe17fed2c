/*
 * Binds the item_mall_good_spell_dialog layout, which carries the same four child ids that
 * ItemMallGoodSpellBinding looks up plus id_view. inflate creates the layout and passes its root
 * to bind; bind finds the five children in order and constructs the binding only when none is
 * missing, otherwise it throws naming the first one not found.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemMallGoodSpellDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView idRvUserImg;

  @NonNull
  public final TextView idTvGoSpell;

  @NonNull
  public final TextView idTvSpellNum;

  @NonNull
  public final TextView idTvSpellTime;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View idView;

  private ItemMallGoodSpellDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView idRvUserImg, @NonNull TextView idTvGoSpell,
      @NonNull TextView idTvSpellNum, @NonNull TextView idTvSpellTime, @NonNull View idView) {
    this.rootView = rootView;
    this.idRvUserImg = idRvUserImg;
    this.idTvGoSpell = idTvGoSpell;
    this.idTvSpellNum = idTvSpellNum;
    this.idTvSpellTime = idTvSpellTime;
    this.idView = idView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMallGoodSpellDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallGoodSpellDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is returned and handed to bind.
    View root = inflater.inflate(R.layout.item_mall_good_spell_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallGoodSpellDialogBinding bind(@NonNull View rootView) {
    int id;
    // Because findChildViewById searches only below rootView, sharing ids like id_rv_user_img with
    // item_mall_good_spell causes no mix-up between the two layouts. A break leaves id on the
    // failing lookup; with only id_view missing, the four earlier views are found and then
    // discarded before the throw.
    missingId: {
      id = R.id.id_rv_user_img;
      RecyclerView idRvUserImg = ViewBindings.findChildViewById(rootView, id);
      if (idRvUserImg == null) {
        break missingId;
      }

      id = R.id.id_tv_go_spell;
      TextView idTvGoSpell = ViewBindings.findChildViewById(rootView, id);
      if (idTvGoSpell == null) {
        break missingId;
      }

      id = R.id.id_tv_spell_num;
      TextView idTvSpellNum = ViewBindings.findChildViewById(rootView, id);
      if (idTvSpellNum == null) {
        break missingId;
      }

      id = R.id.id_tv_spell_time;
      TextView idTvSpellTime = ViewBindings.findChildViewById(rootView, id);
      if (idTvSpellTime == null) {
        break missingId;
      }

      id = R.id.id_view;
      View idView = ViewBindings.findChildViewById(rootView, id);
      if (idView == null) {
        break missingId;
      }

      return new ItemMallGoodSpellDialogBinding((LinearLayout) rootView, idRvUserImg, idTvGoSpell,
          idTvSpellNum, idTvSpellTime, idView);
    }
    // Only reached by a break; the int id becomes its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
