package so.ttq.v3.activites.chat;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A LinearLayoutManager whose vertical scrolling can be held, e.g. while a list is being reloaded.
 */
public class HoldScroolLinearLayoutManager extends LinearLayoutManager {

    private boolean canScrollVertically = true;

    public HoldScroolLinearLayoutManager(Context context) {
        super(context);
    }

    public void setCanScrollVertically(boolean canScrollVertically) {
        this.canScrollVertically = canScrollVertically;
    }

    @Override
    public boolean canScrollVertically() {
        return canScrollVertically && super.canScrollVertically();
    }
}
