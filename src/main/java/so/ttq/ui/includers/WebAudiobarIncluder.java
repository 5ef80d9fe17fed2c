/*
 * Holds references to an audio bar's controls: cover image, play button, seek bar, progress ring,
 * title and time labels, all looked up under the root so callers can update the playback display
 * directly.
 */
package so.ttq.ui.includers;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import so.ttq.R;
import so.ttq.v4.custom.CircularProgressView;

public class WebAudiobarIncluder extends Includer {

    /**
     * Though declared above the constructor, these initializers still run after super(view) has
     * stored the root.
     */
    public final ImageView head = (ImageView) findViewById(R.id.app_include_head);
    public final ImageView playImv = (ImageView) findViewById(R.id.app_include_imv);
    public final SeekBar seekBar = (SeekBar) findViewById(R.id.app_include_progressbar);
    public final TextView titleTv = (TextView) findViewById(R.id.app_include_title_tv);
    public final TextView playTimeTv = (TextView) findViewById(R.id.app_include_subtitle_tv);
    public final TextView totalTimeTv = (TextView) findViewById(R.id.app_include_description_tv);
    public final CircularProgressView circularProgressView = (CircularProgressView) findViewById(R.id.cpv_view);
    public final RelativeLayout playRl = (RelativeLayout) findViewById(R.id.rl_app_include_play);

    public WebAudiobarIncluder(View view) {
        super(view);
    }
}
