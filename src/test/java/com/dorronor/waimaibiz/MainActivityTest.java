/*
 * Checks MainActivity's session gate and its tabs. With no stored token it finishes and starts
 * login. With a token it holds three fragments, returned by getTab in a fixed order, and a tab
 * click hides the other two and moves the selected state to its own button. Recreation must
 * restore those same three fragments with the chosen tab still shown.
 */
package com.dorronor.waimaibiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dorronor.waimaibiz.activity.LoginActivity;
import com.dorronor.waimaibiz.fragment.OrderListFragment;
import com.dorronor.waimaibiz.fragment.OrderMangerFragment;
import com.dorronor.waimaibiz.fragment.ShopManagerFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The launcher's session gate and the three tabs switched by hide and show. */
public class MainActivityTest extends ServerTestBase {

    @Test
    public void withoutSessionTheLauncherOpensLogin() {
        // No login() call here, so no token exists.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachTabShowsItsFragment() throws Exception {
        login();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.getTab(0) instanceof OrderMangerFragment);
        assertTrue(activity.getTab(1) instanceof OrderListFragment);
        assertTrue(activity.getTab(2) instanceof ShopManagerFragment);
        int[] tabIds = {R.id.tab_order_manager, R.id.tab_order_list, R.id.tab_shop};
        for (int shown = 0; shown < 3; shown++) {
            activity.findViewById(tabIds[shown]).performClick();
            for (int i = 0; i < 3; i++) {
                // Exactly the clicked tab is visible and selected; the other two are hidden and
                // unselected.
                assertEquals(i != shown, activity.getTab(i).isHidden());
                assertEquals(i == shown, activity.findViewById(tabIds[i]).isSelected());
            }
            // isShown also checks ancestors, so the fragment's view is really on screen, not just
            // unhidden.
            assertTrue(activity.getTab(shown).getView().isShown());
        }
        assertFalse(activity.isFinishing());
    }

    @Test
    public void recreationKeepsThreeTabsAndTheShownOne() throws Exception {
        login();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.tab_shop).performClick();
        MainActivity activity = controller.recreate().get();
        // Three, not six, shows recreation reuses the restored fragments instead of adding new
        // ones.
        assertEquals(3, activity.getSupportFragmentManager().getFragments().size());
        int[] tabIds = {R.id.tab_order_manager, R.id.tab_order_list, R.id.tab_shop};
        for (int i = 0; i < 3; i++) {
            // Index 2, the shop tab chosen before recreation, is still the only one shown and
            // selected.
            assertEquals(i != 2, activity.getTab(i).isHidden());
            assertEquals(i == 2, activity.findViewById(tabIds[i]).isSelected());
        }
    }
}
