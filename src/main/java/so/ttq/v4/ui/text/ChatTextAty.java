/*
 * Full-screen text viewer: into starts it with the text as an extra, onCreate shows that text in a
 * scrollable view, and a tap on the root closes it.
 */
package so.ttq.v4.ui.text;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import so.ttq.base.BaseActivity;
import so.ttq.databinding.ActivityChatTextBinding;

public class ChatTextAty extends BaseActivity {

    private ActivityChatTextBinding binding;

    public static void into(Context context, String text) {
        Intent intent = new Intent(context, ChatTextAty.class);
        // FLAG_ACTIVITY_NEW_TASK lets callers start it from a non-Activity context such as the
        // application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("text", text);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChatTextBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The movement method lets long text scroll inside the TextView; a missing extra gives
        // null, which TextView shows as empty.
        binding.tvText.setMovementMethod(ScrollingMovementMethod.getInstance());
        binding.tvText.setText(getIntent().getStringExtra("text"));
    }
}
