/*
 * Declares the contract for the full-screen photo pager: the fragment-side View that shows and
 * checks pages, the Presenter that holds the selection, max count and toolbar visibility, and the
 * OnCallback the hosting activity implements to react to page and selection events. The keys in
 * View name values carried in both the launching intent and the fragment's arguments bundle.
 */
package so.ttq.v3.activites.photo.selector;

import android.os.Bundle;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public interface PhotoSelectorPagerContarct {

    /**
     * Duration in milliseconds that the pager activity uses to slide its toolbar in and out.
     */
    long ANIMATION_TIME=500L;

    interface View {

        void showCheck(int position);

        void checkPosition(int position);

        void checkNowPosition();

        void showTool(boolean isShow);

        ArrayList<PhotoSelectorContarct.Moled> getMoleds();

        ArrayList<PhotoSelectorContarct.Moled> getSelectionMoleds();

        String TAG_MOLEDS=View.class.getCanonicalName()+".Moleds";
        String TAG_SELECTION_MOLEDS=View.class.getCanonicalName()+".SelectionMoleds";
        String TAG_POSITION=View.class.getCanonicalName()+".Position";
        String TAG_MAX_COUNT=View.class.getCanonicalName()+".MaxCount";
        String TAG_SELECTION_MOLEDS_SIZE=View.class.getCanonicalName()+".SelectionMoledsSize";
    }

    interface Presenter {

        void setMaxCount(int maxCount);

        void setIsShow(boolean is);

        void setSelectionNow();

        boolean getIsShow();

        int getMaxCount();

        ArrayList<PhotoSelectorContarct.Moled> getSelectionMoleds();

        ArrayList<PhotoSelectorContarct.Moled> getMoleds();

        void bindView(View view);

    }

    interface OnCallback {

        /**
         * In the pager activity, ACTION_SELECTION_SIZE_CHANGE reads TAG_SELECTION_MOLEDS_SIZE and
         * ACTION_PAGE_CHANGEING reads TAG_POSITION from the bundle; the other two actions ignore
         * it.
         */
        int ACTION_TOGGLE=1;
        int ACTION_ERROR_SELECTION_SIZE_FULL=2;
        int ACTION_SELECTION_SIZE_CHANGE=3;
        int ACTION_PAGE_CHANGEING=4;

        @IntDef(value = {ACTION_TOGGLE, ACTION_ERROR_SELECTION_SIZE_FULL, ACTION_SELECTION_SIZE_CHANGE,ACTION_PAGE_CHANGEING})
        @Retention(RetentionPolicy.SOURCE)
        @interface ActionDef {
        }

        void onCallback(@ActionDef int action, Bundle bundle);
    }
}
