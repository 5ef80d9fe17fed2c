package so.ttq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import so.ttq.activites.Login;
import so.ttq.activites.LoginIng;
import so.ttq.db.engine.imp.TTQDBCoreEngine;
import so.ttq.domain.bean.other.LoginResultBean;
import so.ttq.protocol.base.TtqPrivatePostProtocol;
import so.ttq.protocol.ipublic.get.GetSmsCodeProtocol;
import so.ttq.protocol.ipublic.post.LoginProtocol;
import so.ttq.tv3.mall.activites.address.AddressBean;
import so.ttq.tv3.mall.activites.address.protocol.EditAddressProtocol;
import so.ttq.tv3.sweetclass.musicplay.MusicService;
import so.ttq.v3.activites.Record.EditRecordv3;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;
import so.ttq.v3.activites.sendshare.DialogMultimedia;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.activites.register.RegisterAccountProtocol;
import so.ttq.v3.database.Apis;
import so.ttqv2.widget.AiDoctorGuideHelper;
import stubs.server.Call;
import stubs.server.Server;

/** What the job tests share: idling the app's clock and threads, following started screens, a signed-in main screen. */
public final class Jobs {

    private static int accounts;

    private Jobs() {
    }

    /**
     * The system pauses the main screen under the screens opened over it and resumes it when the user comes back;
     * the screens a test builds leave it resumed, so the return is made here the way the system makes it.
     */
    public static void returnTo(Activity main) throws Exception {
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
        idle();
    }

    /** Lets the main looper's clock go on and background threads answer. */
    public static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Waits for the app to start the activity of the class, and builds it as the system would. */
    public static <T extends Activity> T follow(Class<T> cls) throws Exception {
        for (int round = 0; round < 30; round++) {
            idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && cls.getName().equals(next.getComponent().getClassName())) {
                T act = Robolectric.buildActivity(cls, next).setup().get();
                idle();
                return act;
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not started");
    }

    /** A new mobile number, unused on the stand-in (which runs once per JVM): the count of numbers given keeps it unique. */
    public static String newMobile() {
        return "139" + String.format("%04d%04d", System.currentTimeMillis() / 1000 % 10000, ++accounts);
    }

    /**
     * A new account, registered and logged in through the app's own protocols and Login's handling, then LoginIng's loading
     * of the member's data (as Login starts it after every login) and the main screen's login event.
     */
    public static Activity signedInMain() throws Exception {
        Activity main = RunApp.startApp();
        String mobile = newMobile();
        assertTrue(new GetSmsCodeProtocol(main, "+86", mobile, GetSmsCodeProtocol.TYPE_REGISTER).submit());
        assertTrue(new RegisterAccountProtocol(main, "+86", mobile, "secret123", "", Server.lastSmsCode(mobile)).submit());
        LoginProtocol login = Login.performLogin(main, "+86", mobile, "secret123");
        assertTrue(Config.User.memberID() > 0);
        LoginIng.into(main, login.getData().dataMask);
        LoginIng loading = follow(LoginIng.class);
        for (int round = 0; round < 40 && !loading.isFinishing(); round++) idle();
        assertEquals(Activity.RESULT_OK, shadowOf(loading).getResultCode());
        // The AI doctor guide that the signed-in main screen plays has no animation assets yet: taken as skipped before.
        AiDoctorGuideHelper.INSTANCE.skip();
        BottomNavigationMainActivity.loginInto(main);
        Activity signedIn = follow(BottomNavigationMainActivity.class);
        assertEquals(2, Config.App.status());
        return signedIn;
    }

    /**
     * Another member, registered with the mobile through the app's own protocols (password secret123) and, unless the
     * nickname is null, named with it; the app is left signed in as them.
     */
    public static LoginResultBean newMember(String mobile, String nickname) throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        assertTrue(new GetSmsCodeProtocol(app, "+86", mobile, GetSmsCodeProtocol.TYPE_REGISTER).submit());
        RegisterAccountProtocol register = new RegisterAccountProtocol(app, "+86", mobile, "secret123", "", Server.lastSmsCode(mobile));
        assertTrue(register.submit());
        LoginResultBean member = register.getData();
        Config.User.saveBean(member);
        if (nickname != null) {
            assertTrue(new TtqPrivatePostProtocol<String, Void>(app, nickname) {
                @Override
                protected void editRequest(RequestEdit edit) {
                    super.editRequest(edit);
                    edit.addTextParameter(DefualtTextParameter.newInstance("method", "setProfile"));
                    edit.addTextParameter(DefualtTextParameter.newInstance("nickname", mBean));
                }
            }.submit());
        }
        return member;
    }

    /** Types the glucose value into the record screen's blood-sugar row's input. */
    public static void typeGlucose(EditRecordv3 edit, String value) throws Exception {
        RecyclerView rcv = edit.findViewById(R.id.rcv);
        View row = null;
        for (int i = 0; i < rcv.getChildCount(); i++) {
            TextView title = rcv.getChildAt(i).findViewById(R.id.id_item_textview_01);
            if (title != null && edit.getString(R.string.item_message_bloodsugar).contentEquals(title.getText())) {
                for (row = title; !row.hasOnClickListeners(); ) row = (View) row.getParent();
            }
        }
        assertNotNull("blood-sugar row shown", row);
        assertTrue(row.performClick());
        idle();
        EditText et = edit.getWindow().getDecorView().findViewById(R.id.flt_holder_select_container).findViewById(R.id.et);
        et.setText(value);
        idle();
    }

    /** Saves a glucose value through the main tabs' centre button and the record screen. */
    public static void saveGlucose(Activity main, String value) throws Exception {
        assertTrue(main.findViewById(R.id.id_nav_insert_record).performClick());
        EditRecordv3 edit = follow(EditRecordv3.class);
        typeGlucose(edit, value);
        assertTrue(edit.findViewById(R.id.tvw_add).performClick());
        for (int round = 0; round < 20 && !edit.isFinishing(); round++) idle();
        assertTrue("saved and closed", edit.isFinishing());
    }

    /** The texts of the view and its children, each followed by '|'. */
    public static String texts(View v) {
        StringBuilder out = new StringBuilder();
        texts(v, out);
        return out.toString();
    }

    private static void texts(View v, StringBuilder out) {
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /**
     * The database engine is a process-wide singleton bound to the application that made it; Robolectric gives each test
     * a new application, so one left by an earlier test is dropped. AppTestRunner calls it before each test.
     */
    public static void dropEngine() throws Exception {
        Field engine = TTQDBCoreEngine.class.getDeclaredField("mEngine");
        engine.setAccessible(true);
        engine.set(null, null);
    }

    /** Releases this test's engine and chat store as the app's logout does; AppTestRunner calls it after each test. */
    public static void releaseEngine() {
        Apis.release();
        TTQDBCoreEngine.releaseAll();
    }

    /** Runs the app's blocking network work off the main thread, as its screens do. */
    public static <T> T inBackground(Callable<T> work) throws Exception {
        Object[] result = new Object[2];
        Thread t = new Thread(() -> {
            try {
                result[0] = work.call();
            } catch (Throwable e) {
                result[1] = e;
            }
        });
        t.start();
        t.join();
        if (result[1] != null) throw new AssertionError((Throwable) result[1]);
        @SuppressWarnings("unchecked") T value = (T) result[0];
        return value;
    }

    /** The text of the latest toast: its own text, or the first text of its custom view; null when none was shown. */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        for (String text : texts(toast.getView()).split("\\|")) {
            if (!text.isEmpty()) return text;
        }
        return null;
    }

    /** Lays out the shown lists and pagers under root at a phone's size, as a device's layout pass does. */
    public static void layOutLists(View root) {
        if ((root instanceof RecyclerView || root instanceof ViewPager || root instanceof AbsListView) && root.isShown()) {
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 2400);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) layOutLists(((ViewGroup) root).getChildAt(i));
        }
    }

    /** The shown view whose text holds the part, under root; null when none. */
    public static View shownPart(View root, String part) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(part)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shownPart(((ViewGroup) root).getChildAt(i), part);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The shown text view under root that reads exactly the word, or null. */
    private static View shown(View root, String word) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().equals(word)) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = shown(((ViewGroup) root).getChildAt(i), word);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the shown button under root that reads the word (or the row holding it), as the user does. */
    public static void tap(View root, String word) {
        View button = shown(root, word);
        assertNotNull(word + " shown: " + texts(root), button);
        while (!button.hasOnClickListeners() && button != root) button = (View) button.getParent();
        assertTrue(word, button.performClick());
    }

    /** Taps a control as the user does: it is shown, laid out with a size, and shows its word or its picture. */
    public static void tapShown(View control) {
        String name = control.getResources().getResourceEntryName(control.getId());
        assertTrue(name + " shown", control.isShown());
        assertTrue(name + " has a size", control.getWidth() > 0 && control.getHeight() > 0);
        boolean word = control instanceof TextView && ((TextView) control).getText().length() > 0;
        boolean picture = control instanceof ImageView && ((ImageView) control).getDrawable() != null;
        assertTrue(name + " shows its word or picture", word || picture || control.getBackground() != null);
        assertTrue(name, control.performClick());
    }

    /**
     * Picks photos through the screen's open photo chooser: its album option, then the picker's answer with a small PNG
     * (each of its own width) in the screen's cache for each name; the files picked.
     */
    public static File[] chooseFromAlbum(FragmentActivity screen, String... names) throws Exception {
        Fragment chooser = screen.getSupportFragmentManager().findFragmentByTag(DialogMultimedia.TAG);
        assertNotNull("photo chooser shown", chooser);
        assertTrue(chooser.getView().findViewById(R.id.multimedia_photo).performClick());
        idle();
        File[] photos = new File[names.length];
        List<LocalMedia> chosen = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            photos[i] = new File(screen.getCacheDir(), names[i]);
            try (FileOutputStream out = new FileOutputStream(photos[i])) {
                Bitmap.createBitmap(8 + i, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            LocalMedia media = new LocalMedia();
            media.setPath(photos[i].getPath());
            chosen.add(media);
        }
        PictureSelectionConfig.listener.onResult(chosen);
        return photos;
    }

    /**
     * The host (Robolectric) answers bindService with no binder; on a device the app's audio service is created and
     * hands its binder over, as here.
     */
    public static void bindMusicService() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MusicService.class);
        IBinder binder = Robolectric.buildService(MusicService.class, intent).create().get().onBind(intent);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                intent, intent.getComponent(), binder);
    }

    /** An address of the signed-in member's, saved through the app's protocol. */
    public static void saveAddress(String addressee) throws Exception {
        AddressBean address = new AddressBean();
        address.addressee = addressee;
        address.mobile = "13700137000";
        address.address = "体育西路2号";
        address.province_id = 44;
        address.city_id = 4401;
        address.region_id = 440106;
        assertTrue(((AppDataParcel) new EditAddressProtocol(address).submit()).isSucceed());
    }

    /**
     * Lays out the lists under root and waits for a text holding the part to show, as long as follow waits (an answer
     * the stand-in sends later comes late on a busy machine); the view showing it.
     */
    public static View waitForText(View root, String text) throws Exception {
        View shown = null;
        for (int round = 0; round < 30 && shown == null; round++) {
            idle();
            layOutLists(root);
            shown = shownPart(root, text);
        }
        assertNotNull(text + " shown: " + texts(root), shown);
        return shown;
    }

    /** The H5 page at the url as the stand-in serves it (the host's WebView runs no script). */
    public static String page(String url) throws Exception {
        return inBackground(() -> {
            java.net.HttpURLConnection get = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            assertEquals(200, get.getResponseCode());
            try (java.io.InputStream in = get.getInputStream()) {
                return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            }
        });
    }

    /** A member's own page as its script (shop.js's signedPage) opens it again: signed as the app signs its calls. */
    public static String signed(String url) {
        String time = String.valueOf(System.currentTimeMillis());
        return url + (url.contains("?") ? "&" : "?") + "appKey=" + Config.User.appkey() + "&timestamp=" + time
                + "&sign=" + Call.md5(Config.User.appkey() + Config.User.memberID() + time);
    }

    /** The url of the next web screen that the app started. */
    public static String openedPage() throws Exception {
        Intent next = null;
        for (int round = 0; round < 20 && (next == null || !so.ttq.activites.WebActivityTest.class.getName().equals(next.getComponent().getClassName())); round++) {
            if (next == null) idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(next);
        return next.getStringExtra("url");
    }
}
