package so.ttq.activites;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.belbefen.ttq.modules.liveroom.ui.LiveNavigationAty;

import so.ttq.utils.AnalysisUrlUtil;
import so.ttq.v3.activites.voicelessons.live.VoiceLessonsReplyAboutMeAty;
import so.ttq.v3.app.activity.AppActivity;

public class UrlJumpActivity extends AppActivity {

    public static final String KEY_URL = UrlJumpActivity.class.getCanonicalName() + "_key_url";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra gives null, which dispatchUrl treats as empty and ignores.
        String url = getIntent().getStringExtra(KEY_URL);
        dispatchUrl(url);
        finish();
    }


    public void dispatchUrl(String url) {
        // Null or empty URLs start nothing, so the activity just closes.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // ttq:// 协议的 URL 在应用内部跳转
        if (url.startsWith("ttq://")) {
            // Matches are substring checks anywhere in the URL. An "audio" URL without "live_room"
            // starts nothing.
            if (!url.contains("audio")) {
                AnalysisUrlUtil.disPatchUrl(this, url);
            } else {
                if (url.contains("live_room")) {
                    try {
                        long liveroomId = Long.parseLong(Uri.parse(url).getQueryParameter("id"));
                        if (url.contains("reply_about_me")) {
                            Intent intent = new Intent(this, VoiceLessonsReplyAboutMeAty.class);
                            intent.putExtra(VoiceLessonsReplyAboutMeAty.DATA_LECTUREID, liveroomId);
                            startActivity(intent);
                        }
                        //其他
                        else {
                            Intent intent = new Intent(this, LiveNavigationAty.class);
                            intent.putExtra("liveroomId", liveroomId);
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        } else {
            // "article" anywhere in the URL, including its query, picks the article page.
            if (url.contains("article")) {
                WebActivityTest.articleInto(this, url, "", "","1");
            } else {
                WebActivityTest.into(this, url, "");
            }
        }
    }

    public static Intent createIntoIntent(Context ctx, String url) {
        Intent intent = new Intent(ctx, UrlJumpActivity.class);
        intent.putExtra(KEY_URL, url);
        return intent;
    }

}
