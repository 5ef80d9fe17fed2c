/*
 * Binds the activity_my_consult_details layout, a LinearLayout root checked by eighteen ID
 * lookups, one of which, id_mus_layout, is wrapped in its own LayoutMusicPlayBinding instead of
 * being stored as a raw view. bind walks the IDs in a fixed order, stops at the first one not
 * found and throws with its resource name. Only when every lookup succeeds does it call the
 * private constructor, so every public field of a returned binding is non-null. The inflate
 * overloads inflate the layout, optionally attach it to a parent and then hand the root to bind.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ActivityMyConsultDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout idLyPhoto;

    /**
     * Holds a binding object, not a View: bind passes the view found under id_mus_layout to
     * LayoutMusicPlayBinding.bind and stores the result here.
     */
    @NonNull
    public final LayoutMusicPlayBinding idMusLayout;

    @NonNull
    public final RecyclerView idRecyclerview;

    @NonNull
    public final ImageView imgDoctorAvatar;

    @NonNull
    public final LinearLayout lyConsultTime;

    @NonNull
    public final LinearLayout lyTemplate;

    /**
     * The tvN fields are passed to the constructor in the order tv1, tv10, tv11, tv12, tv2 through
     * tv9, so match arguments by name, not by number, when editing the call in bind.
     */
    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv10;

    @NonNull
    public final TextView tv11;

    @NonNull
    public final TextView tv12;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tv4;

    @NonNull
    public final TextView tv5;

    @NonNull
    public final TextView tv6;

    @NonNull
    public final TextView tv7;

    @NonNull
    public final TextView tv8;

    @NonNull
    public final TextView tv9;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ActivityMyConsultDetailsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout idLyPhoto,
                                            @NonNull LayoutMusicPlayBinding idMusLayout,
                                            @NonNull RecyclerView idRecyclerview, @NonNull ImageView imgDoctorAvatar,
                                            @NonNull LinearLayout lyConsultTime, @NonNull LinearLayout lyTemplate,
                                            @NonNull TextView tv1, @NonNull TextView tv10, @NonNull TextView tv11,
                                            @NonNull TextView tv12, @NonNull TextView tv2, @NonNull TextView tv3,
                                            @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6,
                                            @NonNull TextView tv7, @NonNull TextView tv8, @NonNull TextView tv9) {
        this.rootView = rootView;
        this.idLyPhoto = idLyPhoto;
        this.idMusLayout = idMusLayout;
        this.idRecyclerview = idRecyclerview;
        this.imgDoctorAvatar = imgDoctorAvatar;
        this.lyConsultTime = lyConsultTime;
        this.lyTemplate = lyTemplate;
        this.tv1 = tv1;
        this.tv10 = tv10;
        this.tv11 = tv11;
        this.tv12 = tv12;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.tv7 = tv7;
        this.tv8 = tv8;
        this.tv9 = tv9;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyConsultDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyConsultDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // Passing parent with false lets parent supply layout params without attaching, so the
        // inflater returns the new LinearLayout root, which is what bind needs.
        View root = inflater.inflate(R.layout.activity_my_consult_details, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyConsultDetailsBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing ID is reported.
        int id;
        // Any break from this labelled block skips the return and falls through to the throw
        // below.
        missingId: {
            id = R.id.id_ly_photo;
            LinearLayout idLyPhoto = ViewBindings.findChildViewById(rootView, id);
            if (idLyPhoto == null) {
                break missingId;
            }

            id = R.id.id_mus_layout;
            // Looked up as a plain View because it is not stored directly; a null result breaks
            // out like any other ID that is not found.
            View idMusLayout = ViewBindings.findChildViewById(rootView, id);
            if (idMusLayout == null) {
                break missingId;
            }
            // Built before the remaining lookups run, so this nested bind has already happened
            // even if a later ID is not found and the whole call then throws.
            LayoutMusicPlayBinding binding_idMusLayout = LayoutMusicPlayBinding.bind(idMusLayout);

            id = R.id.id_recyclerview;
            RecyclerView idRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (idRecyclerview == null) {
                break missingId;
            }

            id = R.id.img_doctor_avatar;
            ImageView imgDoctorAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imgDoctorAvatar == null) {
                break missingId;
            }

            id = R.id.ly_consult_time;
            LinearLayout lyConsultTime = ViewBindings.findChildViewById(rootView, id);
            if (lyConsultTime == null) {
                break missingId;
            }

            id = R.id.ly_template;
            LinearLayout lyTemplate = ViewBindings.findChildViewById(rootView, id);
            if (lyTemplate == null) {
                break missingId;
            }

            id = R.id.tv_1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            // tv_10, tv_11 and tv_12 are checked before tv_2, so the reported ID is the first one
            // not found in this order: if tv_2 and tv_10 are both absent, the message names tv_10.
            id = R.id.tv_10;
            TextView tv10 = ViewBindings.findChildViewById(rootView, id);
            if (tv10 == null) {
                break missingId;
            }

            id = R.id.tv_11;
            TextView tv11 = ViewBindings.findChildViewById(rootView, id);
            if (tv11 == null) {
                break missingId;
            }

            id = R.id.tv_12;
            TextView tv12 = ViewBindings.findChildViewById(rootView, id);
            if (tv12 == null) {
                break missingId;
            }

            id = R.id.tv_2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv_3;
            TextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv_4;
            TextView tv4 = ViewBindings.findChildViewById(rootView, id);
            if (tv4 == null) {
                break missingId;
            }

            id = R.id.tv_5;
            TextView tv5 = ViewBindings.findChildViewById(rootView, id);
            if (tv5 == null) {
                break missingId;
            }

            id = R.id.tv_6;
            TextView tv6 = ViewBindings.findChildViewById(rootView, id);
            if (tv6 == null) {
                break missingId;
            }

            id = R.id.tv_7;
            TextView tv7 = ViewBindings.findChildViewById(rootView, id);
            if (tv7 == null) {
                break missingId;
            }

            id = R.id.tv_8;
            TextView tv8 = ViewBindings.findChildViewById(rootView, id);
            if (tv8 == null) {
                break missingId;
            }

            id = R.id.tv_9;
            TextView tv9 = ViewBindings.findChildViewById(rootView, id);
            if (tv9 == null) {
                break missingId;
            }

            // Reached only after all eighteen checks passed; the root must be a LinearLayout, or
            // this cast throws ClassCastException.
            return new ActivityMyConsultDetailsBinding((LinearLayout) rootView, idLyPhoto, binding_idMusLayout,
                    idRecyclerview, imgDoctorAvatar, lyConsultTime, lyTemplate, tv1, tv10, tv11, tv12, tv2, tv3, tv4,
                    tv5, tv6, tv7, tv8, tv9);
        }
        // id still holds the value set just before the failing lookup, and getResourceName turns
        // it into a readable package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
