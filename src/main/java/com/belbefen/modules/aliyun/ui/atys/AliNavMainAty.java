/*
 * Entry screen that opens the recording, clipping and media-picking screens and stores the video
 * path they return. Recording (request 1) and media picking (request 3) save their returned path
 * in this activity's preferences under "filePath". onClip reads that saved path to pick which file
 * the clip screen opens, falling back to DEF until a path has been saved. Clip results (request 2)
 * are only logged and shown in a toast, never stored.
 */
package com.belbefen.modules.aliyun.ui.atys;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.belbefen.modules.aliyun.R;
import com.belbefen.modules.aliyun.domain.VideoClipParams;
import com.belbefen.modules.aliyun.domain.VideoRecordParams;

public class AliNavMainAty extends ModuleAty {
    private static final String AUTH = "eyJTZWN1cml0eVRva2VuIjoiQ0FJUzN3SjFxNkZ0NUIyeWZTaklyNWZ5ZlB6MmdMWnZ3cU9DUnhEa2dIVmhldGtmanZUaGh6izWGHEYAHZfuoFAtVKheR31toC7mXnpxKBvwot1qXLOXBKnLC1TMDhheh5KKJPDXEymSeEjJy7IzCwLoTUzkd3GXFpYnoAaFhWYbtddSGKEGVtKba3RLMOpRZKrSOK9xTRN7SC0cL3jhYQiPB6OOExVEcDpsaYG5KKeXgnPhYwVZhnW5xBnGGSOJbqBuYHlmcpCrRW8pQJtmiEiihkyWh2U9MeqOcJgmJOF6aJ3eT636WTK4LhRbDPMuiAzML2kDAEFYM1CpHZuXKO0KDApLh7Fkaq8ovqAvV0D3G2GwN2piNKrqUFV8uToBCY2AbrN2iPfNi1XNp5CyJWHtFbVxY3AoEqple7RXKZPGdvJjnJQ2jdv2SZT4N2THpAZ9UDheZI7ICSgKN8P1Z3RBAhomdCAZPrO2E4W6tZvOSJXhIEWlXCnASFIsI3KXuTbgD4CQB2zMNMhFMlttN87BTfUBYYW2DHsuVCKJGBRqT1gnOIPiQRKHSgJrQhktkZJDGbRnHAV0TDKKB1QwKHNIaYY6dZMPTBNSD4RpZTX7vxDcOqSvO1FIYSCpQBPlDll0ZNCmQ0S6MELCBESbmZpKTMqDR7KJFFpaMCiMBuVRTTbYIMMeHjNkIVX0vX5HCOvpgWM8U0zGhvKDUx7GOSWlt53TGrDLi6NilXOrh2T1wWVlNPeQSQ2uCKUQZSnoEnXUUNp0xCKHZ0gvaVWbLPzzJSn0NWaOEFUrZWOmFHrMbEuwhrAFbpY2QSWvR3HPOc3VF9IZU5k6OjobXzNXCbJybOLvZFaFkGK0TSYmGkD1aGyQqwFoPgfzw1coV6npFklhVjQOPFA2UT0jonY9FrHkj0VGY3jDTOEHVYdtBUgcpmh4R1doQ4B0UWEeQGMMYQYAA2Z0mF13aFvzaRz6WRmGLUBKi2wDvRPkapddmE9qKWNlDM26m46cG7XaRqUpEScUi6sHnGlfKOnvsclmCsz2PHEfNIrgyjizwyxzIQtuV9RvvNNqZAV8PWPxHFxGjhFvMIM6qLStTJeKKVeUB8ZBwNY6qF2tSscIKYthg5A8nBjVtER0BKtohblukkkwAJdcLQgddOFaFDtkROjfWfnbKkVbBP3fXC3jHMZhPls2You6GXzqJhsuUa2iUQwcDTIhVialJpWxRZRxMQp1ZkQ6BNPwOBwgSnE8VFWeXQX7TFW0MOvoOBTuGCTMpOV9GB8vUOcrNFT2CFM1f5EfcEVkVgWbKOZtYRVHzJqsEBF7fyLpSaulZdlRQGRusnAFRbk4ANkMJZczNvQdLLoeYNGmpu4wZb6sGTJMlHCfz81qrWMeLexuL8VonAApRkyxYp1jmHYxXspwQhdwJJ1KUWK1EmJaKWChOKv2RyU4OJKqDCycKgV2MLXpBNQ9GUH0AEejNqzhINm5uQJnRrJqo5pedQaqcOkkiflws3tsqfRsCPYCv2EzatCKICE5Wmi6aQM5Xk91f4NchLBzTeRvU5OpHZWznO34Y3BoMBDgJRw8YiX5HDNoBCmoSaT1CKMcYAY3OKK4DKrjZKWjEXFdpiDaYgkoDFBjIPPkp58uKzQ7TsUgDa4oJbVcM3Ktg7majUbsCvfzS6XKKb6MAnnSHv1mYzNoyLV2MYS9PUAYW7DhZeFgRQPDjTK6DJ5nPZlfAnsskc7tDpU8iY4fvmCzVfWqA5Czn0ullOVjI0PznVM7Eor1DzM1g4WgkMJgZVzBYI3vMEt6DQl0ZzSdPRsbo6j4P1ndQtWKayXlWveMAccuByVdpQ7xXotgD25ej0fkenfkCBrzVABVoQP0s41drsbrOzdrWUvnAVV9TKInIZluOWD4qL==";
    private static final String VID = "f0de3998ff6d4197bb278fa1e70a8e8b";
    /**
     * Preferences private to this activity, holding the last "filePath" written by a record or
     * media-pick result, which onClip reads later.
     */
    private SharedPreferences sp;
    /**
     * Fallback path for onClip, used only when no "filePath" has been saved in the preferences
     * yet.
     */
    static final String DEF = "/storage/emulated/0/DCIM/Camera/1573639617899.mp4";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_ali_activity_main);
        // getPreferences scopes the file to this activity, so the saved path survives restarts but
        // other activities do not see it this way.
        sp = getPreferences(MODE_PRIVATE);
    }

    public void onPlayShort(View view) {
    }

    public void onPlayPreview(View view) {
    }

    public void onStorage(View view) {
        // Opens the media picker with a 15000 ms cap, which the picker passes on to recording and
        // clipping; request code 3 routes its result to the last branch of onActivityResult.
        startActivityForResult(MediaStorageAty.createIntent(this, 15000), 3);
    }

    public void onClip(View view) {
        // The path comes from the most recent record or pick result; on a fresh install it is DEF,
        // which may not exist on the device.
        String filePath = sp.getString("filePath", DEF);
        startActivityForResult(VideoClipAty.createIntent(this, new VideoClipParams.Builder()
                .filePath(filePath)
                .build()), 2);
    }

    public void onOpen(View view) {
        // Records with the builder's default parameters; request code 1 brings the output path
        // back to onActivityResult.
        startActivityForResult(VideoRecordAty.createIntent(this, new VideoRecordParams.Builder().build()), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1, 2 and 3 match those passed in onOpen, onClip and onStorage; results
        // other than RESULT_OK, such as a cancel, fall through every branch and change nothing.
        if (1 == requestCode && RESULT_OK == resultCode) {
            String filePath = data.getStringExtra("VideoRecordAty.Result:OutputPath");
            // commit() writes synchronously, so a following onClip already sees the new path.
            sp.edit().putString("filePath", filePath).commit();
            Log.d("MainAty", "" + filePath);
        } else if (2 == requestCode && RESULT_OK == resultCode) {
            String clipPath = data.getStringExtra("VideoClipAty.Result:ClipPath");
            String sourcePath = data.getStringExtra("VideoClipAty.Result:SourcePath");
            // These key strings must match the clip screen's result keys exactly, or the extras
            // read as null and 0.
            long duration = data.getLongExtra("VideoClipAty.Result:Draution", 0);
            Log.d("MainAty", "clipPath=" + clipPath
                    + ",sourcePath=" + sourcePath + ",duration=" + duration);

            Toast.makeText(this, "clipPath=" + clipPath
                    + ",sourcePath=" + sourcePath + ",duration=" + duration, Toast.LENGTH_SHORT).show();
        } else if(3 == requestCode&&RESULT_OK == resultCode){
            String filePath = data.getStringExtra(MediaStorageAty.RESULT_OUTPUT_PATH);
            long duration = data.getLongExtra(MediaStorageAty.RESULT_OUTPUT_DURATION,0);
            // Overwrites the path onClip will use next, so a picked or clipped file replaces any
            // earlier recording.
            sp.edit().putString("filePath", filePath).commit();
        }
    }
}
