/*
 * Loading-state view provider for a ViewGroup, building the same labelled TextViews as the
 * Activity loader but attaching the chosen view as a child of the container.
 */
package so.ttq.manager.loadmanager.imp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import so.ttq.manager.loadmanager.BaseLoadManager;

public class ViewGroupLoader extends BaseLoadManager<ViewGroup> {

    /**
     * The constructor is protected, so only this package or subclasses can create one.
     */
    protected ViewGroupLoader(Context context) {
        super(context);
    }

    @Override
    protected View createError() {
        TextView textView = new TextView(mContext) ;
        textView.setText("createError");
        return textView;
    }

    @Override
    protected View createEmpty() {
        TextView textView = new TextView(mContext) ;
        textView.setText("createEmpty");
        return textView;
    }

    @Override
    protected View createLoading() {
        TextView textView = new TextView(mContext);
        textView.setText("createLoading");
        return textView;
    }

    @Override
    protected void init(ViewGroup viewGroup, View loadView) {
        // Adds loadView after the container's existing children instead of replacing them.
        viewGroup.addView(loadView);
    }

}
