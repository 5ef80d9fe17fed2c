/*
 * Fallback factory that LazyLayout and LoadLayout install when they have no factory. For each
 * state it returns a centered TextView whose text is the state's name.
 */
package cn.pelnovia.talnelor.android.ui.load;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

class DefualtLoadFactory implements LoadFactory {

    /**
     * Builds a new view on every call, because the layouts add the returned view as a child.
     */
    View createTextView(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup parent) {
        // The inflater is ignored; the parent supplies the context, so the view takes on the
        // layout's theme.
        return createTextView(parent.getContext(), "ContentView");
    }

    @Override
    public View onCreateEmptyView(LayoutInflater inflater, ViewGroup parent) {
        return createTextView(parent.getContext(), "EmptyView");
    }

    @Override
    public View onCreateErrorView(LayoutInflater inflater, ViewGroup parent) {
        return createTextView(parent.getContext(), "ErrorView");
    }

    @Override
    public View onCreateUnErrorView(LayoutInflater inflater, ViewGroup parent) {
        return createTextView(parent.getContext(), "UnErrorView");
    }

    @Override
    public View onCreateLoadingView(LayoutInflater inflater, ViewGroup parent) {
        return createTextView(parent.getContext(), "LoadingView");
    }
}
