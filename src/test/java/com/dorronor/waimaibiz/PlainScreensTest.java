/*
 * Opens each simple screen without extras, checks that its title view has text, taps the back view
 * and expects the activity to finish. One loop covers every listed screen, and the class name is
 * the assertion message, so a failure names the screen. GoodsManagerActivity is then built again
 * through buildIntent to check its dine-in title, and the web test reads the url its WebView last
 * loaded.
 */
package com.dorronor.waimaibiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorronor.waimaibiz.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The plain screens show their title and close on back; the web screen loads its url. */
@RunWith(RobolectricTestRunner.class)
public class PlainScreensTest {

    @Test
    public void eachPlainScreenShowsItsTitleAndGoesBack() {
        Class<?>[] screens = {IdentityVerifyActivity.class, CateringLicenseActivity.class, SetBankActivity.class,
                EviAlbumActivity.class, SetAddressActivity.class, FilterActivity.class, OrderSearchActivity.class,
                ScanOrderActivity.class, AdvanceOrderActivity.class, EvalueManagerActivity.class,
                GoodsManagerActivity.class, HistoryOrderActivity.class, BusinessHoursActivity.class,
                DeliveryTimeActivity.class, ShopMapActivityGMS.class};
        for (Class<?> screen : screens) {
            // asSubclass throws ClassCastException at once if a listed class is not an Activity.
            Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
            assertTrue(screen.getSimpleName(), ((TextView) activity.findViewById(R.id.title_name)).length() > 0);
            activity.findViewById(R.id.title_back).performClick();
            // Runs anything the click posted before isFinishing is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
        GoodsManagerActivity dineIn = Robolectric.buildActivity(GoodsManagerActivity.class,
                GoodsManagerActivity.buildIntent(RuntimeEnvironment.getApplication(), true)).setup().get();
        // Passing true to buildIntent gives the dine-in variant, whose title is checked exactly;
        // the loop above only checks that the default title has text.
        assertEquals("堂食商品", ((TextView) dineIn.findViewById(R.id.title_name)).getText().toString());
    }

    @Test
    public void webScreenLoadsItsUrl() {
        Intent intent = new Intent().putExtra("url", "http://localhost/page");
        Activity web = Robolectric.buildActivity(IdentifyWebViewActivity.class, intent).setup().get();
        assertEquals("http://localhost/page", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
