/*
 * Binds a LinearLayout row that holds thirteen child views: an identity view, a round avatar, a
 * gender view, several text fields, a toggle button, a nested LinearLayout and an animated GIF
 * view. inflate loads the layout and passes the root to bind. bind looks up each child by id in a
 * fixed order and stops at the first one missing. A complete set reaches the private constructor,
 * so every public field is non-null once a binding exists. A missing view raises a
 * NullPointerException that names that view's resource id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.droidsonroids.gif.GifImageView;

import so.ttq.R;
import so.ttq.ui.CircleImageView;
import so.ttq.ui.GenderView;
import so.ttq.ui.weiget.IdentityView;

public final class ItemShareMessageFriendBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IdentityView idIncludeIdentity01;

    @NonNull
    public final CircleImageView idItemCircleimageview01;

    @NonNull
    public final GenderView idItemGenderview01;

    @NonNull
    public final TextView idItemTextview01;

    @NonNull
    public final TextView idItemTextview02;

    @NonNull
    public final TextView idItemTextview03;

    @NonNull
    public final ToggleButton idItemTogglebutton01;

    @NonNull
    public final LinearLayout idLinearLayout01;

    @NonNull
    public final TextView idMyLevel;

    @NonNull
    public final TextView idPatientYearTv;

    @NonNull
    public final GifImageView idVipLevel;

    @NonNull
    public final TextView tvRecommendReason;

    @NonNull
    public final TextView tvRecommendType;

    /**
     * Private and reached only from bind after all thirteen lookups succeed. The argument order
     * must match the field order the bind call uses.
     */
    private ItemShareMessageFriendBinding(@NonNull LinearLayout rootView,
            @NonNull IdentityView idIncludeIdentity01, @NonNull CircleImageView idItemCircleimageview01,
            @NonNull GenderView idItemGenderview01, @NonNull TextView idItemTextview01,
            @NonNull TextView idItemTextview02, @NonNull TextView idItemTextview03,
            @NonNull ToggleButton idItemTogglebutton01, @NonNull LinearLayout idLinearLayout01,
            @NonNull TextView idMyLevel, @NonNull TextView idPatientYearTv,
            @NonNull GifImageView idVipLevel, @NonNull TextView tvRecommendReason,
            @NonNull TextView tvRecommendType) {
        this.rootView = rootView;
        this.idIncludeIdentity01 = idIncludeIdentity01;
        this.idItemCircleimageview01 = idItemCircleimageview01;
        this.idItemGenderview01 = idItemGenderview01;
        this.idItemTextview01 = idItemTextview01;
        this.idItemTextview02 = idItemTextview02;
        this.idItemTextview03 = idItemTextview03;
        this.idItemTogglebutton01 = idItemTogglebutton01;
        this.idLinearLayout01 = idLinearLayout01;
        this.idMyLevel = idMyLevel;
        this.idPatientYearTv = idPatientYearTv;
        this.idVipLevel = idVipLevel;
        this.tvRecommendReason = tvRecommendReason;
        this.tvRecommendType = tvRecommendType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShareMessageFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShareMessageFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to create layout params and is not attached here, so the call
        // returns the row rather than the parent. Attaching with a null parent throws
        // NullPointerException from addView.
        View root = inflater.inflate(R.layout.item_share_message_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShareMessageFriendBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it still holds the id that failed.
        int id;
        missingId: {
            id = R.id.id_include_identity_01;
            // findChildViewById searches the root's children and their subtrees. If the root is
            // not a ViewGroup it returns null, and this first lookup already fails.
            IdentityView idIncludeIdentity01 = ViewBindings.findChildViewById(rootView, id);
            if (idIncludeIdentity01 == null) {
                break missingId;
            }

            id = R.id.id_item_circleimageview_01;
            CircleImageView idItemCircleimageview01 = ViewBindings.findChildViewById(rootView, id);
            if (idItemCircleimageview01 == null) {
                break missingId;
            }

            id = R.id.id_item_genderview_01;
            GenderView idItemGenderview01 = ViewBindings.findChildViewById(rootView, id);
            if (idItemGenderview01 == null) {
                break missingId;
            }

            id = R.id.id_item_textview_01;
            TextView idItemTextview01 = ViewBindings.findChildViewById(rootView, id);
            if (idItemTextview01 == null) {
                break missingId;
            }

            id = R.id.id_item_textview_02;
            TextView idItemTextview02 = ViewBindings.findChildViewById(rootView, id);
            if (idItemTextview02 == null) {
                break missingId;
            }

            id = R.id.id_item_textview_03;
            TextView idItemTextview03 = ViewBindings.findChildViewById(rootView, id);
            if (idItemTextview03 == null) {
                break missingId;
            }

            id = R.id.id_item_togglebutton_01;
            ToggleButton idItemTogglebutton01 = ViewBindings.findChildViewById(rootView, id);
            if (idItemTogglebutton01 == null) {
                break missingId;
            }

            id = R.id.id_linearLayout_01;
            LinearLayout idLinearLayout01 = ViewBindings.findChildViewById(rootView, id);
            if (idLinearLayout01 == null) {
                break missingId;
            }

            id = R.id.id_my_level;
            TextView idMyLevel = ViewBindings.findChildViewById(rootView, id);
            if (idMyLevel == null) {
                break missingId;
            }

            id = R.id.id_patient_year_tv;
            TextView idPatientYearTv = ViewBindings.findChildViewById(rootView, id);
            if (idPatientYearTv == null) {
                break missingId;
            }

            id = R.id.id_vip_level;
            GifImageView idVipLevel = ViewBindings.findChildViewById(rootView, id);
            if (idVipLevel == null) {
                break missingId;
            }

            id = R.id.tv_recommend_reason;
            TextView tvRecommendReason = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendReason == null) {
                break missingId;
            }

            id = R.id.tv_recommend_type;
            TextView tvRecommendType = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendType == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after all child
            // lookups have passed.
            return new ItemShareMessageFriendBinding((LinearLayout) rootView, idIncludeIdentity01,
                    idItemCircleimageview01, idItemGenderview01, idItemTextview01, idItemTextview02,
                    idItemTextview03, idItemTogglebutton01, idLinearLayout01, idMyLevel,
                    idPatientYearTv, idVipLevel, tvRecommendReason, tvRecommendType);
        }
        // Example: if every view up to id_vip_level is found but tv_recommend_reason is not, id
        // holds R.id.tv_recommend_reason. The exception text is "Missing required view with ID: "
        // followed by that id's package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
