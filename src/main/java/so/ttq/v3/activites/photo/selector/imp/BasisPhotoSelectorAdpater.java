/*
 * Base RecyclerView adapter for the picker grid. Adapter position 0 is always a camera tile and
 * positions 1 to n show the data list, so the item count is n + 1 and the data index is position -
 * 1. Subclasses supply the holder for picture cells, and every holder receives the shared
 * OnCallback.
 */
package so.ttq.v3.activites.photo.selector.imp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.v3.activites.photo.selector.PhotoSelectorContarct.Moled;
import so.ttq.v3.activites.photo.selector.PhotoSelectorContarct.OnCallback;

abstract class BasisPhotoSelectorAdpater extends RecyclerView.Adapter<BasisPhotoSelectorViewHolder> {
    static final int ITEM_CAMERA = 0;
    static final int ITEM_DEFUALT = 1;
    private final OnCallback mCallback;
    private List<Moled> mMoleds;
    /**
     * Only one camera tile exists, so its holder is created once and handed back for every later
     * ITEM_CAMERA request.
     */
    private BasisPhotoSelectorViewHolder mCameraHolder;

    public BasisPhotoSelectorAdpater(OnCallback callback) {
        mCallback = callback;
    }

    @NonNull
    @Override
    public BasisPhotoSelectorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BasisPhotoSelectorViewHolder view;
        if (viewType != ITEM_CAMERA) {
            view = createDefualtHolder(parent, mCallback);
        }else {
            if (mCameraHolder == null) {
                mCameraHolder = createCameraHolder(parent, mCallback);
            }
            view = mCameraHolder;
        }
        return view;
    }

    protected BasisPhotoSelectorViewHolder createCameraHolder(@NonNull ViewGroup parent, OnCallback callback) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.v3_item_photo_selector_camera, parent, false);
        return new PhotoSelectorCameraHolder(view, callback);
    }

    protected abstract BasisPhotoSelectorViewHolder createDefualtHolder(ViewGroup parent, OnCallback callback);
    @Override
    public void onBindViewHolder(BasisPhotoSelectorViewHolder holder, int position) {
        // For position 0 getMoled yields null, and the default camera holder ignores whatever
        // model it is given.
        holder.setMoled(getMoled(position));
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ITEM_CAMERA;
        }
        return ITEM_DEFUALT;
    }

    // Position 0 is the camera item, so data items are shifted by one
    @Nullable
    public Moled getMoled(int position) {
        try {
            // Position 0 gives index -1 and a position past the end gives index n; both throw
            // IndexOutOfBoundsException, which is turned into null.
            return mMoleds.get(position - 1);
        }catch (IndexOutOfBoundsException e) {}
        return null;
    }

    public void setMoleds(List<Moled> moleds) {
        mMoleds = moleds; notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With no data set the count is 1, so the camera tile still shows; three pictures give a
        // count of 4.
        return mMoleds == null ? 1 : mMoleds.size() + 1;
    }

    public ArrayList<Moled> getMoleds() {
        // Returns a copy so callers cannot change the adapter's list.
        return new ArrayList<>(mMoleds);
    }

    /**
     * Indexes mMoleds by position less the camera tile. With no data, today's date is shown. The millisecond
     * time is formatted as yyyy/MM/dd in the default zone.
     */
    public String getPositionDateString(int position) {
        long time = 0;
        if (mMoleds != null && mMoleds.size() != 0) {
            // Positions 0 and 1 both read index 0 through Math.max, so the camera tile shows the
            // first data item's date; position 7 reads index 6.
            time = mMoleds.get(Math.max(position - 1, 0)).getTime();
        }else time = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        return format.format(time);
    }
}
