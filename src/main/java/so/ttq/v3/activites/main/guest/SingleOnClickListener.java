package so.ttq.v3.activites.main.guest;

import android.view.View;

/**
 * Lets through one click and drops the clicks that follow within 1000 ms, so a submit is not sent
 * twice by a double tap.
 */
public abstract class SingleOnClickListener implements View.OnClickListener {
    private long clickTime = 0L;

    @Override
    public final void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - clickTime <= 1000L) {
            return;
        }
        clickTime = now;
        onSingleClick(v);
    }

    public abstract void onSingleClick(View v);
}
