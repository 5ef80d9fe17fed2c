/*
 * Declares the three feedback roles and the keys they share: the preference key for the saved
 * draft, and the tag under which the presenter registers, and the model looks up, the submit
 * callback.
 */
package so.ttq.v3.activites.feedback;

interface FeedBackContarct {

    interface Moled extends so.ttq.v3.app.mvp.Contarct.Moled{

        String DATA_HISTORY_FEED_BACK = "FeedBack_Data_HistoryContent";
        String CALLBACK_SUBMIT = "FeedBackActivity.Callback:Submit";

        void submit(String content);

        void save(String content);

        String loadHistoryFeedBack();

    }

    interface Presenter extends so.ttq.v3.app.mvp.Contarct.Presenter{

        void submit();

        void save();
    }

    interface View extends so.ttq.v3.app.mvp.Contarct.View<FeedBackContarct.Presenter>{

        void showFeedBackContent(String content);

        String getFeedBackContent();
    }
}
