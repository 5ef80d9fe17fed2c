/*
 * Walks the settings screen by tapping rows by the text they show, with the app signed in or as a
 * guest, and checks the screens those rows start. started polls the application's queue of started
 * intents for one class without building it, so each test builds the activity itself, as a plain
 * setup or recreated after setup. The cache test writes a file into the photo cache directory and
 * reads back the size text before and after clearing. Feedback leads a signed-in user to a
 * transfer screen and then a chat, and leads a guest to login, whose consent link opens the terms
 * page.
 */
package so.ttq.v3.activites.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.tap;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import so.ttq.AppTestRunner;
import so.ttq.FileCatalog;
import so.ttq.Jobs;
import so.ttq.R;
import so.ttq.RunApp;
import so.ttq.activites.Login;
import so.ttq.activites.WebActivityTest;
import so.ttq.ui.atys.WebActivity;
import so.ttq.v3.activites.about.AboutTTQActivity;
import so.ttq.v3.activites.chat.chating.ChatingAty;
import so.ttq.v3.activites.chat.transfer.ChatingTransferAty;
import so.ttq.v3.activites.useragreement.UserAgreementActivity;
import stubs.server.Server;

/**
 * Settings, its rows by the words they show: the cache size and clearing it, feedback, the shared-data
 * list; the terms pages from login and from about, on the stand-in's host; the app's version in about.
 */
@RunWith(AppTestRunner.class)
public class SettingsJobsTest {

    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    /** The next screen of the class the app starts (not built). */
    private static Intent started(Class<?> cls) throws InterruptedException {
        // Each round idles and then pops one started intent; intents for other classes are taken
        // off the queue and dropped.
        for (int round = 0; round < 10; round++) {
            Jobs.idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && cls.getName().equals(next.getComponent().getClassName())) return next;
        }
        // If nothing of the class starts within ten rounds, the test fails with the class's simple
        // name.
        throw new AssertionError(cls.getSimpleName() + " not started");
    }

    @Test
    public void settingsShowThePhotoCacheSizeClearItAndOpenFeedbackWithTheService() throws Exception {
        Activity main = Jobs.signedInMain();
        // 1536 bytes is 1.5 of 1024, so the row should read "1.50KB", with two decimals and the
        // unit run on.
        Files.write(new File(FileCatalog.Cache.cachePhotoDir(main), "photo.0").toPath(), new byte[1536]);
        SettingsActivity.into(main);
        SettingsActivity settings = Jobs.follow(SettingsActivity.class);
        // The size text is polled over up to five idle rounds, because it may settle only after
        // idling.
        for (int i = 0; i < 5 && !text(settings, R.id.v3_settings_item_clear_cache_total).equals("1.50KB"); i++) Jobs.idle();
        assertEquals("1.50KB", text(settings, R.id.v3_settings_item_clear_cache_total));

        tap(settings.getWindow().getDecorView(), "清除缓存");
        // An emptied cache shows zero in bytes as "0.00B".
        for (int i = 0; i < 5 && !text(settings, R.id.v3_settings_item_clear_cache_total).equals("0.00B"); i++) Jobs.idle();
        assertEquals("0.00B", text(settings, R.id.v3_settings_item_clear_cache_total));

        // Feedback is a chat with the service account the app addresses: the room is made and opened.
        tap(settings.getWindow().getDecorView(), "意见反馈");
        Intent transfer = started(ChatingTransferAty.class);
        // The user id travels under the transfer screen's canonical name plus ".Data:UserId"; the
        // default of -1 would show that the extra is missing.
        assertEquals(24L, transfer.getLongExtra(ChatingTransferAty.class.getCanonicalName() + ".Data:UserId", -1));
        // The transfer screen is set up only so that it goes on to start the chat screen awaited
        // next.
        Robolectric.buildActivity(ChatingTransferAty.class, transfer).setup();
        ChatingAty chat = Robolectric.buildActivity(ChatingAty.class, started(ChatingAty.class)).setup().get();
        Jobs.waitForText(chat.getWindow().getDecorView(), "意见反馈");
    }

    @Test
    public void guestsFeedbackAsksForLoginWhoseTermsLinkOpensAndAboutShowsTheVersionAndTheTerms() throws Exception {
        // startApp signs no one in, so the settings seen next are a guest's.
        Activity main = RunApp.startApp();
        SettingsActivity.into(main);
        SettingsActivity settings = Jobs.follow(SettingsActivity.class);
        // A guest's feedback asks for login first.
        tap(settings.getWindow().getDecorView(), "意见反馈");
        Login login = Robolectric.buildActivity(Login.class, started(Login.class)).setup().get();
        // The terms link in login's consent line opens the terms page.
        TextView policy = login.findViewById(R.id.tv_policy);
        ClickableSpan[] links = ((Spanned) policy.getText()).getSpans(0, policy.length(), ClickableSpan.class);
        // The first clickable span in the consent line is taken as the terms link.
        links[0].onClick(policy);
        WebActivity terms = Jobs.follow(WebActivity.class);
        // The URL is read from the page's web view as the last one it loaded.
        assertEquals(Server.url() + "/html/site/termsService.html", shadowOf((WebView) terms.findViewById(R.id.id_webview_01)).getLastLoadedUrl());

        // The list of third parties data is shared with: the stand-in's page.
        tap(settings.getWindow().getDecorView(), "第三方信息共享清单");
        // The third-party list starts WebActivityTest with the page address in its url extra; that
        // activity is not built.
        assertEquals(Server.url() + "/html/site/shareThird.html", started(WebActivityTest.class).getStringExtra("url"));

        tap(settings.getWindow().getDecorView(), "关于糖糖圈");
        AboutTTQActivity about = Jobs.follow(AboutTTQActivity.class);
        // The app's version name and code, as name-code.
        assertEquals("6.2.14-60214", text(about, R.id.v3_about_version_name));

        tap(about.getWindow().getDecorView(), "用户协议");
        UserAgreementActivity agreement = Jobs.follow(UserAgreementActivity.class);
        // The agreement's web view is the frame's first child and is not found by id.
        WebView page = (WebView) ((android.view.ViewGroup) agreement.findViewById(R.id.v3_useragreement_frame)).getChildAt(0);
        assertEquals(Server.url() + "/html/site/termsService.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aboutStillShowsTheVersionAfterTheScreenIsTurned() throws Exception {
        SettingsActivity.into(RunApp.startApp());
        tap(Jobs.follow(SettingsActivity.class).getWindow().getDecorView(), "关于糖糖圈");
        // Setting up and then recreating checks that the version text is still filled in on a
        // restored instance.
        AboutTTQActivity about = Robolectric.buildActivity(AboutTTQActivity.class, started(AboutTTQActivity.class))
                .setup().recreate().get();
        Jobs.idle();
        assertEquals("6.2.14-60214", text(about, R.id.v3_about_version_name));
    }
}
