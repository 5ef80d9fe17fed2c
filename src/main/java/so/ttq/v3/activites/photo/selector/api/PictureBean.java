/*
 * Holds the data for one image row and exposes its path, bucket name, size and modification time
 * (in milliseconds, as PictureAccessApi fills it) through the PhotoSelectorContarct.Moled getters.
 * Identity is the store id: equals and hashCode both use only id, so two beans for the same row
 * match in list operations such as contains and remove.
 */
package so.ttq.v3.activites.photo.selector.api;

import so.ttq.v3.activites.photo.selector.PhotoSelectorContarct;

public class PictureBean implements PhotoSelectorContarct.Moled {
    private static final long serialVersionUID = 82189L;
    public long id;
    public String picturePath;
    public long pictureSize;
    public String pictureName;
    public String pictureTitle;
    public String mimeType;
    public int width;
    public int height;
    public long date;
    public String bucketMaker;
    public long bucketId;

    /**
     * True when at least one dimension is non-zero, so a bean with width 0 and height 300 still
     * counts as valid.
     */
    public boolean isValid() {
        return width != 0 || height != 0;
    }
    @Override
    public boolean equals(Object obj) {
        try {
            PictureBean bean = (PictureBean) obj;
            return bean.id == id;
        }catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(obj);
    }
    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XORing its two halves; for id 0x100000002 the result
        // is 1 ^ 2 = 3.
        return (int) (id ^ (id >>> 32));
    }
    @Override
    public String toString() {
        return "PictureBean{" +
                "id=" + id +
                ", picturePath='" + picturePath + '\'' +
                ", pictureSize=" + pictureSize +
                ", pictureName='" + pictureName + '\'' +
                ", pictureTitle='" + pictureTitle + '\'' +
                ", mimeType='" + mimeType + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", date=" + date +
                ", bucketMaker='" + bucketMaker + '\'' +
                ", bucketId=" + bucketId +
                '}';
    }

    @Override
    public String getBucketMaker() {
        return bucketMaker;
    }

    @Override
    public String getPath() {
        return picturePath;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public long getTime() {
        return date;
    }
}
