/*
 * Argument keys and the item type shared by the preview activity and fragment; each Moled is
 * Parcelable so the list can travel in intents and bundles.
 */
package so.ttq.v3.activites.photo.preview;

import android.os.Parcelable;

public interface PhotoPreviewContarct {

    /**
     * Prefixed with the canonical interface name so the keys do not clash with other extras.
     */
    String DATA_PREVIEW_POSITION = PhotoPreviewContarct.class.getCanonicalName() + ".Position";
    String DATA_PREVIEW_MOLEDS = PhotoPreviewContarct.class.getCanonicalName() + ".Moleds";


    interface Moled extends Parcelable {

        /**
         * 图片的路径
         */
        String getPath();

        /**
         * 获取缩略图的路径
         */
        String getTPath();
    }

    interface View {

    }

    interface Presenter {
        void action();
    }

}
