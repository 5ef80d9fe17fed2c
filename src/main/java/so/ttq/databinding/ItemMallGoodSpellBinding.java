/*
 * Wraps the item_mall_good_spell layout: its root LinearLayout, one RecyclerView and three
 * TextViews. inflate builds the layout and hands the root to bind, which resolves the four
 * children in declaration order and returns the binding only if all are found, else throws with
 * the first missing id's resource name.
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

public final class ItemMallGoodSpellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the RecyclerView instance is held here; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView idRvUserImg;

  @NonNull
  public final TextView idTvGoSpell;

  @NonNull
  public final TextView idTvSpellNum;

  @NonNull
  public final TextView idTvSpellTime;

  private ItemMallGoodSpellBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView idRvUserImg, @NonNull TextView idTvGoSpell,
      @NonNull TextView idTvSpellNum, @NonNull TextView idTvSpellTime) {
    this.rootView = rootView;
    this.idRvUserImg = idRvUserImg;
    this.idTvGoSpell = idTvGoSpell;
    this.idTvSpellNum = idTvSpellNum;
    this.idTvSpellTime = idTvSpellTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMallGoodSpellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallGoodSpellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mall_good_spell, parent, false);
    // A true attachToParent with a null parent reaches addView on null, so callers attaching must
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallGoodSpellBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned just before each search so that breaking out leaves the failing id in it for
    // the message below; checks stop at the first null, so with id_tv_go_spell missing,
    // id_tv_spell_num and id_tv_spell_time are not searched.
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

      return new ItemMallGoodSpellBinding((LinearLayout) rootView, idRvUserImg, idTvGoSpell,
          idTvSpellNum, idTvSpellTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
