/*
 * Drives three screens whose image buttons carry their label as a separate TextView drawn over
 * them. tapWord finds the one shown, non-empty TextView whose on-screen rectangle lies inside the
 * button's rectangle and sends a down/up pair at that label's centre through the window, so the
 * touch has to reach the button underneath. Each test then checks the effect of that touch: a
 * started scan screen, an open dialog or a finishing activity. The scan test needs a session, so
 * login() runs before MainActivity is set up.
 */
package com.dorronor.waimaibiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorronor.waimaibiz.activity.BusinessLicenseActivity;
import com.dorronor.waimaibiz.activity.ShopMapActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The words laid over the placeholder image buttons, at 720x1280: each is read, then tapped. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PlaceholderWordsTest extends ServerTestBase {

    @Test
    public void scanButtonSaysScanAndOpensTheScan() throws Exception {
        login();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // tapWord returns the label's text; the touch must then have started ScanOrderActivity,
        // whose intent is taken from the activity shadow's queue of started intents.
        assertEquals("扫码", tapWord(activity, R.id.title_back));
        assertTrue(shadowOf(activity).getNextStartedActivity().getComponent().getClassName().endsWith("ScanOrderActivity"));
        controller.destroy();
    }

    @Test
    public void mapButtonsSayGoAndBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopMapActivity.class)
                .putExtra("lat", "39.9").putExtra("lng", "116.4");
        Activity activity = Robolectric.buildActivity(ShopMapActivity.class, intent).setup().get();
        assertEquals("导航", tapWord(activity, R.id.iv_go));
        // The go button opens a dialog, which is dismissed before the back button is tapped.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals("返回", tapWord(activity, R.id.title_back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void photoAreaSaysAddPhotoBehindThePhoto() {
        Activity activity = Robolectric.buildActivity(BusinessLicenseActivity.class, new Intent()).setup().get();
        assertEquals("添加照片", tapWord(activity, R.id.fL_add_my_photo));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ViewGroup frame = activity.findViewById(R.id.fL_add_my_photo);
        View photo = activity.findViewById(R.id.iv_my_photo);
        // Inside the frame, the photo must come after the label in child order, so the photo draws
        // over the words once it is set; words() on the frame alone finds that label.
        assertTrue(frame.indexOfChild(photo) > frame.indexOfChild(words(frame, bounds(frame)).get(0)));
    }

    /** Reads the one word within the button's bounds, then taps its centre through the window. */
    private static String tapWord(Activity activity, int buttonId) {
        View root = activity.getWindow().getDecorView();
        // The whole decor view is searched, not just the button, so the label can sit anywhere in
        // the hierarchy as long as its rectangle lies within the button's.
        List<TextView> words = words(root, bounds(activity.findViewById(buttonId)));
        assertEquals(1, words.size());
        TextView word = words.get(0);
        // A clickable label would take the touch itself, so requiring it to be unclickable shows
        // that the tap falls through to the button below.
        assertFalse(word.isClickable());
        Rect at = bounds(word);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            root.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at.exactCenterX(), at.exactCenterY(), 0));
        }
        // Runs the work the views posted on the up event, such as the click handler, before the
        // caller checks what the tap did.
        shadowOf(Looper.getMainLooper()).idle();
        return word.getText().toString();
    }

    private static List<TextView> words(View view, Rect within) {
        List<TextView> found = new ArrayList<>();
        // A matching TextView is taken without looking further inside it, and any other ViewGroup
        // is walked depth-first in child order. Hidden views and empty texts never match, so an
        // empty label cannot count as a button's word.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0 && within.contains(bounds(view))) {
            found.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(words(((ViewGroup) view).getChildAt(i), within));
            }
        }
        return found;
    }

    private static Rect bounds(View view) {
        int[] at = new int[2];
        // Screen coordinates plus the view's size give rectangles that can be compared across
        // views with different parents.
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }
}
