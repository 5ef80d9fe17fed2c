/*
 * Binds layout fragment_recorddata: a RelativeLayout root holding a TextView with id empty and an
 * ExpandableStickyListHeadersListView from the stickylistheaders library. inflate always ends in
 * bind. bind returns the binding only when both views are found, and otherwise throws, naming the
 * missing id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.emilsjolander.stickylistheaders.ExpandableStickyListHeadersListView;

import so.ttq.R;

public final class FragmentRecorddataBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView empty;

    @NonNull
    public final ExpandableStickyListHeadersListView idListview01;

    private FragmentRecorddataBinding(@NonNull RelativeLayout rootView, @NonNull TextView empty,
            @NonNull ExpandableStickyListHeadersListView idListview01) {
        this.rootView = rootView;
        this.empty = empty;
        this.idListview01 = idListview01;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRecorddataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRecorddataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens through addView when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_recorddata, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRecorddataBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // empty is checked before id_listview_01, so when both are absent the message names empty.
        missingId: {
            id = R.id.empty;
            TextView empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = R.id.id_listview_01;
            // The view with id id_listview_01 must be an ExpandableStickyListHeadersListView. A
            // different view type makes this assignment throw ClassCastException rather than
            // reaching the throw below.
            ExpandableStickyListHeadersListView idListview01 = ViewBindings.findChildViewById(rootView, id);
            if (idListview01 == null) {
                break missingId;
            }

            return new FragmentRecorddataBinding((RelativeLayout) rootView, empty, idListview01);
        }
        // Reached only through break, with id naming the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
