package so.ttq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.UtilsFileProvider;
import com.liulishuo.okdownload.OkDownloadProvider;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import so.ttq.tv3.step.service.StepService;
import stubs.server.Server;

/**
 * The start: `mvn -q test-compile exec:java`. Starts the backend stand-in, points the app at it, launches the launcher
 * that the manifest declares, gives consent on its own dialog, lets the app's own flow go on, then prints the screen
 * it reached with its views' texts and writes target/screen.png. Not a test (surefire skips it).
 */
public final class RunApp {

    public static void main(String[] args) {
        Result r = new JUnitCore().run(Request.method(Launch.class, "launch"));
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    /** Starts the backend stand-in on a free port once per JVM and points the app's hosts at it. */
    public static void startServer() throws Exception {
        if (Server.port() == -1) {
            Server.start(0);
            System.setProperty("so.ttq.server", Server.url());
        }
    }

    /**
     * The host (Robolectric) answers bindService with no binder; on a device the app's own service is created and hands
     * its binder to the caller. The services that the main screen binds get that here.
     */
    static void bindOwnServices() {
        Context ctx = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(ctx, StepService.class);
        IBinder binder = Robolectric.buildService(StepService.class, intent).create().get().onBind(intent);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                intent, intent.getComponent(), binder);
    }

    /**
     * A device creates the manifest's providers as the process starts; the host creates one only when it is first
     * asked for. Two of them take the Application there: utilcode's (its Utils then holds this test's Application, not
     * the one a former test left) and OkDownload's.
     */
    static void createProviders() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        for (Class<? extends ContentProvider> provider : List.of(UtilsFileProvider.class, OkDownloadProvider.class)) {
            Robolectric.buildContentProvider(provider).create(ctx.getPackageManager()
                    .getProviderInfo(new ComponentName(ctx, provider), PackageManager.GET_META_DATA));
        }
    }

    /** Launches the launcher and follows the app's own flow (consent by a click) until no new screen starts. */
    public static Activity startApp() throws Exception {
        createProviders();
        bindOwnServices();
        Context ctx = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.getPackageName());
        String name = ctx.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
        Activity act = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), main).setup().get();
        // Each round lets the app's own clock and background work go on, then acts as a user would on what is shown.
        for (int round = 0, quiet = 0; round < 60 && quiet < 15; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(200);
            Dialog dlg = ShadowDialog.getLatestDialog();
            if (dlg != null && dlg.isShowing() && dlg.findViewById(R.id.app_btn) != null) {
                dlg.findViewById(R.id.app_btn).performClick();   // consent, on the app's own dialog
                quiet = 0;
                continue;
            }
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                act = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
                quiet = 0;
                continue;
            }
            View skip = act.findViewById(R.id.skip);
            if (skip != null && skip.isShown()) {
                skip.performClick();   // the guide's own skip button
                quiet = 0;
                continue;
            }
            quiet++;
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return act;
    }

    static void print(View v, String indent, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = v.getId() > 0 ? safeName(v) : "";
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        out.append(indent).append(v.getClass().getSimpleName()).append(id.isEmpty() ? "" : " #" + id).append(text).append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                print(g.getChildAt(i), indent + "  ", out);
            }
        }
    }

    private static String safeName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    @RunWith(AppTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static final class Launch {
        @Test
        public void launch() throws Exception {
            Activity act = startApp();
            View root = act.getWindow().getDecorView();
            StringBuilder out = new StringBuilder("Screen reached: " + act.getClass().getName() + "\n");
            print(root, "", out);
            System.out.println(out);
            Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            try (OutputStream o = new FileOutputStream("target/screen.png")) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, o);
            }
            System.out.println("Wrote target/screen.png");
        }
    }
}
