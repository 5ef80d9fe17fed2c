/*
 * A bottom sheet that shows a help image from a drawable resource id, scaled to the image's own
 * aspect ratio. The id lives in a LiveData, so setImageHelperRes can be called before the view
 * exists. The observer attached in onViewCreated then applies the latest value. The id is written
 * to the saved state and read back in onCreate, so a recreated dialog shows the same image. The
 * close button dismisses the sheet.
 */
package so.ttq.ui.dlgs;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import so.ttq.databinding.DialogImageHelpBinding;

public final class ImageHelpDlgFgmt extends BottomSheetDialogFragment {
    private DialogImageHelpBinding _binding;
    private MutableLiveData<Integer> liveImageRes = new MutableLiveData<>();
    private static final String KEY_IMAGE_RES = "image_res";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This restores the id saved by onSaveInstanceState. Without it, the image would be lost
        // after recreation, because setImageHelperRes is not called again.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_IMAGE_RES)) {
            liveImageRes.setValue(savedInstanceState.getInt(KEY_IMAGE_RES));
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Integer res = liveImageRes.getValue();
        if (res != null) {
            outState.putInt(KEY_IMAGE_RES, res);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return (_binding = DialogImageHelpBinding.inflate(inflater, container, false)).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        liveImageRes.observe(getViewLifecycleOwner(), integer -> {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds, decodeResource only fills outWidth and outHeight and does
            // not build a bitmap. For a 1080x1920 image, the ratio becomes "1080:1920", so the
            // ImageView keeps that shape. The cast requires imv to sit in a ConstraintLayout.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(getResources(), integer, options);
            final ConstraintLayout.LayoutParams layoutParams = ((ConstraintLayout.LayoutParams) _binding.imv.getLayoutParams());
            layoutParams.dimensionRatio = options.outWidth + ":" + options.outHeight;
            _binding.getRoot().requestLayout();
            // Glide does the actual loading after the size ratio is set and a layout is requested.
            Glide.with(_binding.imv).load(integer).into(_binding.imv);
        });
        _binding.close.setOnClickListener(v -> dismiss());
    }

    /**
     * Helper 帮助图片
     */
    public void setImageHelperRes(int res) {
        // postValue may be called from any thread. The value is delivered on the main thread
        // later, so the observer runs on a later main-loop pass rather than during this call.
        liveImageRes.postValue(res);
    }
}
