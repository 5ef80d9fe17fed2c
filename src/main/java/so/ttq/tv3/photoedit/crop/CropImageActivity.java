/*
 * Loads the source picture into the crop view with the aspect passed by Crop, and adds a 完成 button
 * to the layout in code. save takes the cropped bitmap from the crop view and writes it to the
 * output Uri's path. A missing or unreadable picture, or a missing output Uri, ends the screen at
 * once with RESULT_CANCELED.
 */
package so.ttq.tv3.photoedit.crop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;

import java.io.FileOutputStream;
import java.io.IOException;

import so.ttq.databinding.CropActivityCropBinding;
import so.ttq.tv3.photoedit.customview.BitmapUtil;
import so.ttq.utils.THintUtil;
import so.ttq.v3.app.activity.AppActivity;

/**
 * The crop screen that Crop starts: the picture of the intent's data Uri with a crop frame. 完成
 * writes the framed part as JPEG to the EXTRA_OUTPUT Uri and returns RESULT_OK with that Uri;
 * back returns RESULT_CANCELED.
 */
public class CropImageActivity extends AppActivity {
    private CropActivityCropBinding binding;
    private Uri output;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CropActivityCropBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Uri source = intent.getData();
        // Only the path part of the source Uri is handed to BitmapUtil.
        Bitmap bitmap = source == null ? null : BitmapUtil.getImage(this, source.getPath());
        if (bitmap == null || output == null) {
            THintUtil.t("图片读取失败");
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // Both values are 0 when Crop.asSquare was not called.
        binding.cropImage.setAspect(intent.getIntExtra(Crop.EXTRA_ASPECT_X, 0), intent.getIntExtra(Crop.EXTRA_ASPECT_Y, 0));
        binding.cropImage.setImageBitmap(bitmap);

        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        binding.getRoot().addView(done);
    }

    private void save() {
        Bitmap cropped = binding.cropImage.getCroppedBitmap();
        // With no cropped bitmap the tap does nothing and the screen stays open.
        if (cropped == null) {
            return;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(output.getPath());
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            THintUtil.t("保存失败");
            return;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        // The output Uri is returned so the caller can read the file from it.
        Intent result = new Intent();
        result.putExtra(MediaStore.EXTRA_OUTPUT, output);
        setResult(RESULT_OK, result);
        finish();
    }
}
