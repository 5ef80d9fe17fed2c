/*
 * Multi-select version of the picker adapter that also tracks which models are chosen, up to
 * mMaxCount. Picture cells receive this adapter as their Selectionable so they can query and
 * change the selection. Every change made through selected, unSelected or setSelectionMoleds
 * notifies the Runnable observers that the fragment registers.
 */
package so.ttq.v3.activites.photo.selector.imp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.v3.activites.photo.selector.PhotoSelectorContarct.Moled;
import so.ttq.v3.activites.photo.selector.PhotoSelectorContarct.OnCallback;
import so.ttq.v3.activites.photo.selector.Selectionable;

class PhotoSelectorMultipleAdapter extends BasisPhotoSelectorAdpater implements Selectionable<Moled> {
    private final int mMaxCount;
    private final List<Moled> mSelectionMoleds = new ArrayList<>();
    private final PhotoSelectorObservable mObservable = new PhotoSelectorObservable();
    public PhotoSelectorMultipleAdapter(OnCallback callback, int max) {
        super(callback);
        mMaxCount = max;
    }
    @Override
    protected BasisPhotoSelectorViewHolder createDefualtHolder(ViewGroup parent, OnCallback callback) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_selector_image_multiple, parent, false);
        return new PhotoSelectorMultipleHolder(view, callback, this);
    }

    @Override
    public boolean contains(Moled moled) {
        // The lookup uses equals, which for PictureBean compares only the store id.
        synchronized (mSelectionMoleds) {return mSelectionMoleds.contains(moled);}
    }

    @Override
    public void unSelected(Moled moled) {
        synchronized (mSelectionMoleds) {
            // Removes one matching entry; observers run after the lock is released.
            mSelectionMoleds.remove(moled);
        }
        mObservable.notifyObservers();
    }

    @Override
    public void selected(Moled moled) {
        synchronized (mSelectionMoleds) {
            // Adds the model without checking for duplicates or against mMaxCount.
            mSelectionMoleds.add(moled);
        }
        mObservable.notifyObservers();
    }

    @Override
    public int selectionSize() {
        return mSelectionMoleds.size();
    }

    @Override
    public boolean isFull() {
        // Tests exact equality with the limit. With a max of 9, nine selections make this true;
        // with a max of 0, as when the fragment gets no limit argument, an empty selection already
        // counts as full.
        return mMaxCount == mSelectionMoleds.size();
    }

    @Override
    public List<Moled> getSelectionMoleds() {
        // Returns the live list; the fragment copies it before passing it on.
        return mSelectionMoleds;
    }

    public void registerObserver(Runnable observer) {
        mObservable.registerObserver(observer);
    }
    public void unregisterObserver(Runnable observer) {
        mObservable.unregisterObserver(observer);
    }

    public void unregisterObservers() {
        mObservable.unregisterAll();
    }

    public void setSelectionMoleds(ArrayList<Moled> selectionMoleds) {
        mSelectionMoleds.clear();
        mSelectionMoleds.addAll(selectionMoleds);
        mObservable.notifyObservers();
        notifyDataSetChanged();
    }
}
