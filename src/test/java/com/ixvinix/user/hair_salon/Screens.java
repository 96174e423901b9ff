package com.ixvinix.user.hair_salon;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;

/** Drives the app's screens as a person would, starting from the home screen. */
class Screens {

    static String nextScreen(Activity activity) {
        // Takes the next started activity off the queue, so each call consumes one.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Opens the screen that the home screen's button opens. */
    static Activity open(int homeButton) throws ClassNotFoundException {
        Man_Women home = Robolectric.buildActivity(Man_Women.class).setup().get();
        home.findViewById(homeButton).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        // The screen is built with the home's intent, so it receives what home put in it.
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Opens a form from the home screen, types values into its fields and presses its save button. */
    static Activity save(int homeButton, int saveButton, int[] fields, String... values) throws Exception {
        // Two saves in the same ms would share an ID, and the second insert would fail.
        Thread.sleep(2); // a row's id is its save time in ms
        Activity form = open(homeButton);
        // Values are typed in field order; there must be at least as many values as fields.
        for (int i = 0; i < fields.length; i++)
            ((EditText) form.findViewById(fields[i])).setText(values[i]);
        form.findViewById(saveButton).performClick();
        return form;
    }

    /** The texts that a list's row shows in the given views. */
    static String[] row(Activity list, int position, int... views) {
        ListView listView = list.findViewById(R.id.list);
        // The row is taken straight from the adapter, so no layout pass is needed.
        View row = listView.getAdapter().getView(position, null, listView);
        String[] texts = new String[views.length];
        for (int i = 0; i < views.length; i++)
            texts[i] = ((TextView) row.findViewById(views[i])).getText().toString();
        return texts;
    }
}
