/*
 * Checks that the launcher opens Man_Women, that each of the seven screen buttons starts its own
 * screen and finishes the home screen, and that back on that screen starts Man_Women again and
 * finishes the screen.
 */
package com.ixvinix.user.hair_salon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.ixvinix.user.hair_salon.Screens.nextScreen;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensHomeWhoseButtonsOpenEachScreenAndBackReturnsHome() {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher intent comes from the app's manifest, so this checks which activity is
        // declared as the launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(Man_Women.class.getName(), launch.getComponent().getClassName());

        int[] buttons = {R.id.man, R.id.women, R.id.expenses, R.id.manList, R.id.womanList, R.id.expensesList, R.id.select};
        Class<?>[] screens = {Man.class, Women.class, Expenses.class, ManList.class, WomanList.class, ExpensesList.class, Select.class};
        for (int i = 0; i < buttons.length; i++) {
            // A new home screen for each button, since every click finishes the one before.
            Man_Women home = Robolectric.buildActivity(Man_Women.class, launch).setup().get();
            home.findViewById(buttons[i]).performClick();
            // Peeking leaves the intent queued, so nextScreen can still take it and the screen is
            // built from that same intent.
            Intent next = shadowOf(home).peekNextStartedActivity();
            assertEquals(screens[i].getName(), nextScreen(home));
            assertTrue(home.isFinishing());

            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), next).setup().get();
            // The home screen closed itself, so back on any screen must start a new Man_Women.
            screen.onBackPressed();
            assertEquals(Man_Women.class.getName(), nextScreen(screen));
            assertTrue(screen.isFinishing());
        }
    }
}
