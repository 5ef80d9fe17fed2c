/*
 * Turns rows from the device's external image store into PictureBean objects and supplies the
 * album containers that the AbstractAccessApi base class fills. queryPicture selects images whose
 * width and height are both positive, newest modification first. createFullPictureBean maps one
 * cursor row and skips any row whose file no longer exists on disk. The two dir factories build
 * PictureDirBean containers, one for the catch-all album and one per bucket name, and isEmpty
 * reports whether the base class has a dir list yet.
 */
package so.ttq.v3.activites.photo.selector.api;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import cn.pelnovia.talnelor.android.tools.api.AbstractAccessApi;
import cn.pelnovia.talnelor.android.tools.helper.initialize.InitializeContarct;

import java.io.File;

public class PictureAccessApi extends AbstractAccessApi<PictureBean, PictureDirBean> implements InitializeContarct.Moled {
    public PictureAccessApi(Context context, String allDirName) {
        super(context, allDirName);
    }
    @Override
    protected PictureDirBean createAllDirBean(String allDirName) {
        return new PictureDirBean(allDirName);
    }
    @Override
    protected PictureDirBean createFullPictureDirBean(PictureBean fullPictureBean) {
        // A bucket container reuses the catch-all factory, so the two kinds of PictureDirBean
        // differ only in their name, which here comes from the picture's BUCKET_DISPLAY_NAME.
        return createAllDirBean(fullPictureBean.bucketMaker);
    }
    @Override
    protected PictureBean createFullPictureBean(Cursor cursor) {
        PictureBean bean = new PictureBean();
        // The path is read first so that a row whose file was deleted after indexing is rejected
        // before the other columns are read; the caller receives null for such a row.
        bean.picturePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
        if (new File(bean.picturePath).exists()) {
            bean.id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID));
            bean.bucketId = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
            bean.bucketMaker = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
            // DATE_MODIFIED is stored in seconds
            bean.date = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED)) * 1000;
            bean.height = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT));
            bean.width = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.WIDTH));
            bean.mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE));
            bean.pictureName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
            bean.pictureSize = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));
            bean.pictureTitle = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.TITLE));
            return bean;
        }
        return null;
    }
    @Override
    protected Cursor queryPicture(Context context) {
        // Every column that createFullPictureBean reads is in this projection, so getColumnIndex
        // finds each of them; the WHERE clause drops images whose dimensions are unknown or zero.
        return context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{
                        MediaStore.Images.Media.DISPLAY_NAME,
                        MediaStore.Images.Media._ID,
                        MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.SIZE,
                        MediaStore.Images.Media.MIME_TYPE,
                        MediaStore.Images.Media.TITLE,
                        MediaStore.Images.Media.DATE_MODIFIED,
                        MediaStore.Images.Media.BUCKET_ID,
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                        MediaStore.Images.Media.WIDTH,
                        MediaStore.Images.Media.HEIGHT}, MediaStore.Images.Media.WIDTH + ">0 and " + MediaStore.Images.Media.HEIGHT + ">0",
                null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
    }

    @Override
    public boolean isEmpty() {
        try {
            // A null dir list counts as empty, while an ExceptionInInitializerError from getDirs
            // is swallowed and reported as not empty.
            return getDirs() == null;
        }catch (ExceptionInInitializerError e) {}
        return false;
    }
}
