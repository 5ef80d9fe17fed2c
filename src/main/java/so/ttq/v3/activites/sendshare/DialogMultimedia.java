/*
 * A bottom sheet of media options. The type is set in the constructor and also kept in the
 * arguments, so onCreate can restore it after the fragment is recreated; onCreateView hides both
 * video rows for type 1. onClick finds a Callback through findCallback, marks the choice, calls
 * the matching method and dismisses. onDismiss reports a cancel only when nothing was chosen.
 * createImage builds a type 1 dialog whose own Callback opens the PictureSelector gallery or
 * camera, and resultListener turns the picked media into file paths.
 */
package so.ttq.v3.activites.sendshare;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.v4.permissions.PermissionTools;
import so.ttq.v4.tools.GlideEngine;

/**
 * 多媒体选择框：拍照、相册、拍视频、视频库、取消。
 * Type 1 offers pictures only; any other type also offers videos. A chosen option goes to the
 * callback given in the constructor, else to the parent fragment, else to the activity, when they
 * implement {@link Callback}.
 */
public class DialogMultimedia extends DialogFragment implements View.OnClickListener {

    public static final String TAG = "DialogMultimedia";

    private static final String KEY_TYPE = "DialogMultimedia.Key:Type";

    public interface Callback {
        void openPhotoChooser();

        void openTakePic();

        void openVideoChooser();

        void openTakeVideo();
    }

    public interface OnImagesCallback {
        void onResult(List<String> paths);
    }

    public interface OnCancelCallback {
        void onCancel();
    }

    private int type;
    /**
     * Plain fields: the no-argument constructor a recreated fragment goes through leaves callback
     * null, so after recreation findCallback falls back to the parent fragment or the activity.
     */
    private Callback callback;
    private OnCancelCallback cancelCallback;
    /**
     * Set once an option is chosen, so that the dismiss that follows is no cancel.
     */
    private boolean chosen;

    /**
     * Type 1 here is only a default; onCreate replaces it with the value saved in the arguments.
     */
    public DialogMultimedia() {
        this(1);
    }

    public DialogMultimedia(int type) {
        this(type, null);
    }

    public DialogMultimedia(int type, Callback callback) {
        this.type = type;
        this.callback = callback;
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        setArguments(args);
    }

    /**
     * A picture dialog that picks up to maxCount pictures itself and hands on their file paths.
     * onCancel runs when the dialog or the picker closes without a picture.
     */
    public static DialogMultimedia createImage(final int maxCount, final OnImagesCallback onImages,
                                               final OnCancelCallback onCancel) {
        // Type 1 hides both video rows, so only the two picture methods below can be reached from
        // the buttons.
        final DialogMultimedia dialog = new DialogMultimedia(1);
        dialog.cancelCallback = onCancel;
        dialog.callback = new Callback() {
            @Override
            public void openPhotoChooser() {
                // isCamera(false) keeps the camera tile out of the gallery, since the camera has
                // its own option. Selection mode 2 (multiple) is used only when more than one
                // picture is allowed, and 1 (single) otherwise.
                PictureSelector.create(dialog.requireActivity())
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isCamera(false)
                        .selectionMode(maxCount > 1 ? 2 : 1)
                        .maxSelectNum(maxCount)
                        .isCompress(true)
                        .forResult(resultListener(onImages, onCancel));
            }

            @Override
            public void openTakePic() {
                // The activity is taken now because the dialog is dismissed right after this
                // returns; a requireActivity call inside the later permission callback would throw
                // once the dialog is detached.
                final FragmentActivity activity = dialog.requireActivity();
                PermissionTools.init(activity, activity.getString(R.string.permission_tips_camera_and_storage_to_photo),
                        new PermissionTools.OnRequestListener() {
                            @Override
                            public void onSuccess(boolean isInit) {
                                // When onSuccess reports false the camera is not opened, and the
                                // cancel callback runs in its place.
                                if (!isInit) {
                                    if (onCancel != null) onCancel.onCancel();
                                    return;
                                }
                                PictureSelector.create(activity)
                                        .openCamera(PictureMimeType.ofImage())
                                        .imageEngine(GlideEngine.createGlideEngine())
                                        .isCompress(true)
                                        .forResult(resultListener(onImages, onCancel));
                            }
                        }, Manifest.permission.CAMERA);
            }

            @Override
            public void openVideoChooser() {
            }

            @Override
            public void openTakeVideo() {
            }
        };
        return dialog;
    }

    private static OnResultCallbackListener<LocalMedia> resultListener(final OnImagesCallback onImages,
                                                                       final OnCancelCallback onCancel) {
        return new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // Each item gives the compressed path if there is one, else the real path, else
                // the plain path. Items with none are skipped, so the list may be shorter than
                // result, or empty. For example, one item with only a real path and one with no
                // path at all give a single path. onImages is called even when the list is empty.
                List<String> paths = new ArrayList<>();
                if (result != null) {
                    for (LocalMedia media : result) {
                        String path = !TextUtils.isEmpty(media.getCompressPath()) ? media.getCompressPath()
                                : !TextUtils.isEmpty(media.getRealPath()) ? media.getRealPath() : media.getPath();
                        if (!TextUtils.isEmpty(path)) paths.add(path);
                    }
                }
                if (onImages != null) onImages.onResult(paths);
            }

            @Override
            public void onCancel() {
                if (onCancel != null) onCancel.onCancel();
            }
        };
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved argument wins over the field, since the arguments are what survive recreation.
        if (getArguments() != null) {
            type = getArguments().getInt(KEY_TYPE, type);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_multimedia, container, false);
        view.findViewById(R.id.multimedia_cancal).setOnClickListener(this);
        view.findViewById(R.id.multimedia_photo).setOnClickListener(this);
        view.findViewById(R.id.multimedia_take_pic).setOnClickListener(this);
        View takeVideo = view.findViewById(R.id.multimedia_take_video);
        View video = view.findViewById(R.id.multimedia_video);
        takeVideo.setOnClickListener(this);
        video.setOnClickListener(this);
        if (type == 1) {
            takeVideo.setVisibility(View.GONE);
            video.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog can be null, for example when the fragment is not shown as a dialog. Otherwise
        // the window is pinned to the bottom at full width.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The cancel button leaves chosen false, so the dismiss that follows reports a cancel
        // through onDismiss.
        if (id == R.id.multimedia_cancal) {
            dismiss();
            return;
        }
        Callback target = findCallback();
        // Set before dismiss, and even when no target exists, so onDismiss reports no cancel. With
        // createImage, for instance, a tap on the gallery sets chosen, and a cancel inside the
        // picker comes through resultListener instead.
        chosen = true;
        if (target == null) {
            dismiss();
            return;
        }
        if (id == R.id.multimedia_photo) {
            target.openPhotoChooser();
        } else if (id == R.id.multimedia_take_pic) {
            target.openTakePic();
        } else if (id == R.id.multimedia_video) {
            target.openVideoChooser();
        } else if (id == R.id.multimedia_take_video) {
            target.openTakeVideo();
        }
        dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The callback is cleared before it is called, so it fires once even if onDismiss runs
        // again.
        if (!chosen && cancelCallback != null) {
            OnCancelCallback c = cancelCallback;
            cancelCallback = null;
            c.onCancel();
        }
    }

    /**
     * Lookup order: the constructor's or createImage's callback, then the parent fragment, then
     * the activity. null means the click only closes the dialog.
     */
    private Callback findCallback() {
        if (callback != null) {
            return callback;
        }
        Fragment parent = getParentFragment();
        if (parent instanceof Callback) {
            return (Callback) parent;
        }
        if (getActivity() instanceof Callback) {
            return (Callback) getActivity();
        }
        return null;
    }
}
