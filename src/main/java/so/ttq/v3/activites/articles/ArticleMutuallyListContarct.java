/*
 * MVP contract for the interaction list. The fragment View shows items and stops the refresh
 * spinner, the Presenter starts refreshes, and the Moled loads data and reports through the
 * callback registered under CALLBACK_REFRESH.
 */
package so.ttq.v3.activites.articles;

import java.util.List;

import so.ttq.v3.app.mvp.Contarct;

interface ArticleMutuallyListContarct {

    interface View extends Contarct.View<Presenter> {
        void showItem(List<ArticleEntity> array);
        void finishRefesh();
    }
    interface Presenter extends Contarct.Presenter {
        void disposeRefresh();
    }
    interface Moled extends Contarct.Moled {
        String CALLBACK_REFRESH = Moled.class.getCanonicalName() + ".Calblack:Refresh";
        void handleRefresh();
    }
}
