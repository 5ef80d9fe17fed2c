/*
 * A list cell with no bound data. Its inflated view holds one image, and tapping that image opens
 * the share-composing screen through SendShare.into, which gets the same context twice: once as
 * Context and once cast to Activity.
 */
package so.ttq.holder.item;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import so.ttq.R;
import so.ttq.activites.SendShare;

public class AddShareHolder extends BasePostionHolder<Object, View> {
    Activity activity;

    public AddShareHolder(Context context) {
        super(context);
        // The context must be an Activity, because the cast throws ClassCastException for any
        // other Context.
        activity = (Activity) context;
    }

    @Override
    protected View createView(Context context) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_add_myshare, null);
        // The holder itself is the listener, so the tap reaches onClick below.
        view.findViewById(R.id.id_item_imageview_01).setOnClickListener(this);
        return view;
    }

    @Override
    protected void refresh() {
    }

    @Override
    public void onClick(View v) {
        SendShare.into(mContext, activity);
    }
}
