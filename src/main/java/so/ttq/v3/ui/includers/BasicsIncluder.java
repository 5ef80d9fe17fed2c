/*
 * Base for helpers that manage a view outside list adapters: it keeps the root view and its
 * Resources, offers cast-free child lookup, and toggles the root between visible and gone or
 * invisible.
 */
package so.ttq.v3.ui.includers;

import android.content.res.Resources;
import android.view.View;

/**
 * recyclerview或listview之外的，但又需要有实际业务逻辑拆分的View，都归纳到这里的子类
 */
public abstract class BasicsIncluder {


    private final View view;
    private final Resources res;

    public BasicsIncluder(View view) {

        this.view = view;
        // Fails fast on a null root, before getResources would dereference it, with a message
        // naming the cause.
        if(view == null) {
            throw new NullPointerException("the root view is Null");
        }
        this.res = getView().getResources();

    }

    public final View getView(){
        return view;
    }

    public final Resources getRes() {
        return res;
    }

    @SuppressWarnings("unchecked")
    public final  <T extends View> T findViewById(int viewID){
        return (T) getView().findViewById(viewID);
    }

    public final void showGone(boolean isShow) {
        view.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
    public final void showInvisible(boolean isShow) {
        view.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }


}
