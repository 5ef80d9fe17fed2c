/*
 * A deprecated base activity that redefines the title helpers with the same toolbar setup shown
 * above. It calls GlideHelper.clear on creation. It reports resume, pause and page start and end
 * to TTQStatisticsManager under the concrete class.
 */
package so.ttq.v3.base.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import so.ttq.R;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.helper.imageload.GlideHelper;

@Deprecated
public abstract class AbstractActivity extends AppActivity {

    @Override
    protected Toolbar setTitleText(int titleId, int textId) {
        return setTitleText(titleId,getString(textId));
    }

    @Override
    protected Toolbar setTitleText(int textId) {
        return setTitleText(R.id.id_toolbar, textId);
    }

    @Override
    protected Toolbar setTitleText(int titleId, String text) {
        Toolbar toolbar = $(titleId);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setSubtitle("");
        TextView view = $(R.id.id_appbar_title);
        view.setText(text);
        return toolbar;
    }

    @Override
    protected Toolbar setTitleText(String text){
        return setTitleText(R.id.id_toolbar, text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the activity is already initialized when GlideHelper
        // receives it.
        GlideHelper.clear(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume is reported before page start, and pause before page end. getClass() names the
        // concrete subclass, not this base.
        TTQStatisticsManager.onResume(this);
        TTQStatisticsManager.onPageStart(getClass());
    }

    @Override
    protected void onPause() {
        super.onPause();
        TTQStatisticsManager.onPause(this);
        TTQStatisticsManager.onPageEnd(getClass());
    }

}
