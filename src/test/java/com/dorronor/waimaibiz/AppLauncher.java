/*
 * Drives the whole app by hand through chained intents: the launcher, built without a session,
 * starts login, and the intent that login starts once it succeeds is used to build the real main
 * screen. Each of the three tabs is then shown and given a fixed pause to load. The decor view is
 * laid out at a phone-sized 1080x1920, and collectTexts walks it for visible text before the same
 * tree is drawn into a bitmap and saved.
 */
package com.dorronor.waimaibiz;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorronor.waimaibiz.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README): runs the launcher against the backend stand-in, logs in as the seed
 * account, then prints the visible texts of MainActivity's three tabs and writes a screenshot of
 * each to target/tab-N.png. Not part of the test run (its name doesn't end in Test).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher extends ServerTestBase {

    @Test
    public void start() throws Exception {
        // This activity exists only to capture the intent it starts; with no stored session that
        // intent opens login, which the next line builds from.
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText("shop001");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.bt_login).performClick();
        // The login request answers off the main thread, and the screen only finishes on a
        // successful answer, so finishing is the signal that the session is stored.
        waitFor(login::isFinishing);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        View root = main.getWindow().getDecorView();
        for (int tab = 0; tab < 3; tab++) {
            main.showTab(tab);
            long until = System.currentTimeMillis() + 1500;
            // A fixed 1.5 s pause lets each tab's requests answer and fill their views; the
            // condition stays false until the deadline passes.
            waitFor(() -> System.currentTimeMillis() > until);
            // Measuring and laying out with exact specs gives the views the same 1080x1920 size as
            // the bitmap they are drawn into.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            List<String> texts = new ArrayList<>();
            collectTexts(root, texts);
            System.out.println("== tab " + tab + ": " + String.join(" | ", texts));
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/tab-" + tab + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument of 100 has no effect here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   screenshot: " + png.getPath());
        }
    }

    /**
     * Walks the tree pre-order. isShown is false if the view or any ancestor is not visible, so
     * hidden tabs are pruned as whole subtrees. Empty texts are skipped, and buttons and edit
     * fields count because they are TextViews.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
