package com.galtevia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/**
 * The start command (README): boots the app from its manifest, starts the launcher activity through
 * its resume, prints the screen's visible texts and saves the screen as target/screens/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** The activity the launcher (MAIN/LAUNCHER) opens, as the manifest declares it. */
    public static Intent launcherIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_ALL);
        ActivityInfo info = found.get(0).activityInfo;
        String target = info.targetActivity != null ? info.targetActivity : info.name;
        return new Intent(intent).setClassName(context, target);
    }

    private static final List<ActivityController<?>> launched = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public static ActivityController<Activity> launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<Activity> controller = (ActivityController<Activity>) Robolectric.buildActivity(cls, intent);
        launched.add(controller);
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * Destroys the activities the test launched (call it in @After, before the server stops). Their screens'
     * background work then ends with the test: an answer that came later would lay out the old screen on the
     * main looper while Robolectric sets up the next test, before it has an application.
     */
    public static void closeLaunched() {
        for (ActivityController<?> controller : launched) {
            controller.close();
        }
        launched.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Row [index] of the list once the list has laid out its last change: a row whose click looks up its
     * adapter position drops the click while the list still has to re-bind it after a late answer.
     */
    public static View laidOutRow(androidx.recyclerview.widget.RecyclerView list, int index) throws InterruptedException {
        if (!com.galtevia.windalertconfig.AlertTestUsers.await(() -> list.getChildCount() > index && !list.hasPendingAdapterUpdates()
                && list.getChildViewHolder(list.getChildAt(index)).getBindingAdapterPosition() != androidx.recyclerview.widget.RecyclerView.NO_POSITION)) {
            throw new AssertionError("the list shows " + list.getChildCount() + " rows, laid out: " + !list.hasPendingAdapterUpdates());
        }
        return list.getChildAt(index);
    }

    /** Drags a laid-out row by its handle one row's height down, as a finger does, and lets the list settle. */
    public static void dragRowDown(androidx.recyclerview.widget.RecyclerView list, int index, int handleId) throws InterruptedException {
        View row = laidOutRow(list, index);
        View grab = row.findViewById(handleId);
        int[] at = new int[2], origin = new int[2];
        grab.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        float x = at[0] - origin[0] + grab.getWidth() / 2f, y = at[1] - origin[1] + grab.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 2; i++) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 20, android.view.MotionEvent.ACTION_MOVE, x, y + i * (row.getHeight() / 2f + 2), 0));
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 60, android.view.MotionEvent.ACTION_UP, x, y + row.getHeight() + 4, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** Fails unless [done] holds within AlertTestUsers.await's wait (the main looper idles meanwhile). */
    public static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        org.junit.Assert.assertTrue(com.galtevia.windalertconfig.AlertTestUsers.await(done));
    }

    public static boolean loggedIn() {
        return ((com.galtevia.app.GalteviaApplication) RuntimeEnvironment.getApplication()).component.userStateServiceProvider.get().isLoggedIn();
    }

    /** A test's stand-in server, the app pointed at it and no one signed in; the test's screens close after it. */
    public static class SignedOutServer extends org.junit.rules.ExternalResource {
        public final StandInServer server = new StandInServer();

        @Override
        protected void before() throws Exception {
            server.start(0);
            unnamed.AppConfig.current = new unnamed.AppConfig(server.baseUrl());
            com.google.firebase.auth.FirebaseAuth.getInstance().signOut();
        }

        @Override
        protected void after() {
            closeLaunched();
            com.google.firebase.auth.FirebaseAuth.getInstance().signOut();
            server.stop();
        }
    }

    public static List<String> visibleTexts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // a shown view may still lie off the screen (a hidden bottom sheet)
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    @Test
    public void start() throws Exception {
        StandInServer server = new StandInServer();
        server.start(0);
        System.setProperty(unnamed.AppConfig.BASE_URL_PROPERTY, server.baseUrl());
        try {
            Context context = RuntimeEnvironment.getApplication();
            System.out.println("application: " + context.getClass().getName());
            Intent intent = launcherIntent(context);
            System.out.println("launcher: " + intent.getComponent().getClassName());
            Activity activity = launch(intent).get();
            View root = activity.getWindow().getDecorView();
            System.out.println("visible texts: " + visibleTexts(root));
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/screens/start.png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen saved: " + file.getPath());
        } finally {
            server.stop();
        }
    }
}
