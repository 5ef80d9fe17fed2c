/*
 * Keeps the photo selector's selection type, source path, max count and picked paths, and saves
 * them to and restores them from a Bundle across recreation. List queries and selection updates
 * are forwarded to the bound view, so bindView must precede getMoleds, getSelectionMoleds and
 * setSelectionMoleds.
 */
package so.ttq.v3.activites.photo.selector.imp;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import so.ttq.v3.activites.photo.selector.PhotoSelectorContarct;

public class PhotoSelectorPresenterImp implements PhotoSelectorContarct.Presenter {

    /**
     * Keys are prefixed with the class's canonical name so they do not clash with other entries in
     * the same Bundle.
     */
    static final String TAG_SELECTION_TYPE = PhotoSelectorPresenterImp.class.getCanonicalName() + ".SelectionType";
    static final String TAG_SOURCE_PATH = PhotoSelectorPresenterImp.class.getCanonicalName() + ".SourcePath";
    static final String TAG_MAX_COUNT = PhotoSelectorPresenterImp.class.getCanonicalName() + ".MaxCount";
    static final String TAG_RESULT = PhotoSelectorPresenterImp.class.getCanonicalName() + ".ResultList";

    /**
     * Defaults to 1 for a new presenter. A restore from a Bundle that lacks the key yields 0,
     * getInt's default.
     */
    private int mSelectionType = 1;

    private String mSourcePath;
    private int mMaxCount ;

    private PhotoSelectorContarct.View mView;

    private ArrayList<String> mResult = new ArrayList<>();

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        bundle.putInt(TAG_SELECTION_TYPE, mSelectionType);
        bundle.putString(TAG_SOURCE_PATH, mSourcePath);
        bundle.putInt(TAG_MAX_COUNT, mMaxCount);
        bundle.putStringArrayList(TAG_RESULT, mResult);
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        mSelectionType = bundle.getInt(TAG_SELECTION_TYPE);
        mSourcePath = bundle.getString(TAG_SOURCE_PATH);
        mMaxCount = bundle.getInt(TAG_MAX_COUNT);
        // Replaces the result list with the Bundle's list instead of merging into the current one.
        mResult = bundle.getStringArrayList(TAG_RESULT);
    }


    @Override
    public int getSelectionType() {
        return mSelectionType;
    }

    @Override
    public void setSelectionType(int selectionType) {
        mSelectionType = selectionType;
    }


    @Override
    public void setMaxCount(int count) {
        mMaxCount = count;
    }

    @Override
    public String getSourcePath() {
        return mSourcePath;
    }

    @Override
    public void setSourcePath(String sourcePath) {
        mSourcePath = sourcePath;
    }

    @Override
    public ArrayList<PhotoSelectorContarct.Moled> getMoleds() {
        return mView.getMoleds();
    }

    @Override
    public ArrayList<PhotoSelectorContarct.Moled> getSelectionMoleds() {
        return mView.getSelectionMoleds();
    }

    @Override
    public void bindView(PhotoSelectorContarct.View view) {
        mView = view;
    }

    @Override
    public void setSelectionMoleds(ArrayList<PhotoSelectorContarct.Moled> moleds) {
        mView.setSelectionMoleds(moleds);
    }

    @Override
    public void add(String path) {
        // Appends with no duplicate or max-count check.
        mResult.add(path);
    }

    @Override
    public List<String> getResult() {
        // Returns the live list, so callers see later additions and can change it.
        return mResult;
    }

    @Override
    public int getMaxCount() {
        return mMaxCount;
    }

}
