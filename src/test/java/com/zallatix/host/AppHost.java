package com.zallatix.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallatix.BacktrackitApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URI;
import java.util.List;

import server.CatalogServer;

/**
 * Starts the app under Robolectric the way Android does: the manifest's launcher intent, then each
 * screen that one starts, until a screen stays. It launches twice (a first launch and a later one),
 * and for each writes a PNG of the screen it ends on and that screen's visible text under
 * target/start/. The catalog replacement server (stubs/server) serves src/test/resources/catalog on
 * the app's catalog address (127.0.0.1:8089 unless backtrackit.api.url sets another). This is the host's part only, not a test: the README's
 * start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    private static final File OUT = new File("target/start");

    @Test
    public void start() throws Exception {
        OUT.mkdirs();
        CatalogServer catalog = new CatalogServer().start(new File("src/test/resources/catalog"),
                URI.create(BacktrackitApp.apiBaseUrl).getPort());
        try {
            launch("first-launch");
            launch("later-launch");
        } finally {
            catalog.stop();
        }
    }

    /** Follows the launcher intent through the screens it opens, and records the last one. */
    private void launch(String name) throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(intent, 0);
        ComponentName component = new ComponentName(launchers.get(0).activityInfo.packageName,
                launchers.get(0).activityInfo.name);
        intent.setComponent(component);
        StringBuilder path = new StringBuilder();
        Activity activity = null;
        for (int step = 0; step < 5 && intent != null; step++) {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            ShadowLooper.idleMainLooper();
            activity = controller.get();
            path.append(type.getSimpleName()).append(activity.isFinishing() ? " (finished) -> " : "");
            intent = shadowOf(activity).getNextStartedActivity();
            if (!activity.isFinishing()) {
                break;
            }
        }
        View root = activity.getWindow().getDecorView().getRootView();
        int width = 1080;
        int height = 2220;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(OUT, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        try (PrintWriter text = new PrintWriter(new File(OUT, name + ".txt"), "UTF-8")) {
            text.println("screens: " + path);
            collectText(root, text);
        }
        System.out.println(name + ": " + path + " -> " + new File(OUT, name + ".png"));
    }

    private static void collectText(View view, PrintWriter out) throws IOException {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), out);
            }
        }
    }
}
