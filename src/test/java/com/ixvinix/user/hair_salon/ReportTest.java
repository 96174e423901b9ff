/*
 * Checks the totals Select shows. Rows saved through the forms carry today's time as id and feed
 * the figures shown when Select opens. Rows inserted straight through Database get ids at chosen
 * instants of March 2020, one ms inside and one ms outside each edge, so the picked range is shown
 * to run from the first ms of the from-day to the last ms of the to-day. pick works the date
 * picker and then idles the main looper so its listener has run before the next step.
 */
package com.ixvinix.user.hair_salon;

import static com.ixvinix.user.hair_salon.EntriesTest.EXPENSE;
import static com.ixvinix.user.hair_salon.EntriesTest.MAN;
import static com.ixvinix.user.hair_salon.EntriesTest.WOMAN;
import static com.ixvinix.user.hair_salon.Screens.open;
import static com.ixvinix.user.hair_salon.Screens.save;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** Job 8: Select's totals for today and for a range of days picked in its date pickers. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    final Database database = new Database(RuntimeEnvironment.getApplication());

    /**
     * A time in ms for a moment of March 2020 in the default time zone, used as a row id because
     * ids are save times.
     */
    static long at(int day, int hour, int minute, int second, int millisecond) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.set leaves the milliseconds of the current time, so the next line sets them
        // too.
        calendar.set(2020, Calendar.MARCH, day, hour, minute, second);
        calendar.set(Calendar.MILLISECOND, millisecond);
        return calendar.getTimeInMillis();
    }

    /** Chooses a day of March 2020 in the date picker that the view opens. */
    static void pick(Activity select, int view, int day) {
        select.findViewById(view).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(2020, Calendar.MARCH, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the date listener queued by the positive button before the test reads anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity select, int view) {
        return ((TextView) select.findViewById(view)).getText().toString();
    }

    /** Presses the button and returns the text of the view. */
    static String press(Activity select, int button, int view) {
        select.findViewById(button).performClick();
        return text(select, view);
    }

    @Test
    public void reportShowsTodaysTotalsThenThoseOfTheChosenDays() throws Exception {
        // Today's rows: men 20 + 5 = 25, women 10 + 0 + 30 + 0 = 40 with the blank field stored as
        // 0, and an expense of 12.
        save(R.id.man, R.id.button4, MAN, "20", "5");
        save(R.id.women, R.id.button3, WOMAN, "10", "0", "30", "");
        save(R.id.expenses, R.id.saveExpe, EXPENSE, "Shampoo", "12");
        // Midnight starting the 10th is inside a 10 to 12 range; the row 1 ms earlier, worth 1000,
        // must stay out.
        database.data("10-03-2020", 100, 1, at(10, 0, 0, 0, 0));
        database.data("09-03-2020", 1000, 0, at(10, 0, 0, 0, 0) - 1);
        // The last ms of the 12th is inside; the row 1 ms later, worth 500, must stay out.
        database.data2("12-03-2020", 50, 0, 0, 0, at(12, 23, 59, 59, 999));
        database.data2("13-03-2020", 500, 0, 0, 0, at(12, 23, 59, 59, 999) + 1);
        database.data3("11-03-2020", "Rent", 40, at(11, 12, 0, 0, 0));

        Activity select = open(R.id.select);
        // On opening, today's totals: 25 + 40 = 65 income, 12 expenses, 65 − 12 = 53 difference.
        assertEquals("25.0", text(select, R.id.resultMan));
        assertEquals("40.0", text(select, R.id.resultWoman));
        assertEquals("65.0", text(select, R.id.resultAll));
        assertEquals("12.0", text(select, R.id.resultExpens));
        assertEquals("53.0", text(select, R.id.diaforatextView));

        pick(select, R.id.from, 10);
        pick(select, R.id.to, 12);
        // For 10 to 12 March: men 100 + 1 = 101, women 50, income 151, expenses 40 from the 11th,
        // difference 151 − 40 = 111; a total of 1151 or 651 would show an edge row counted.
        assertEquals("151.0", press(select, R.id.SelectAll, R.id.resultAll));
        assertEquals("40.0", text(select, R.id.resultExpens));
        assertEquals("111.0", text(select, R.id.diaforatextView));
        assertEquals("101.0", press(select, R.id.sinoloMan, R.id.resultMan));
        assertEquals("50.0", press(select, R.id.sinoloWoman, R.id.resultWoman));
    }

    @Test
    public void eachCategoryButtonSumsItsOwnColumn() throws Exception {
        // Powers of two, so each total shows which single column a button summed.
        save(R.id.man, R.id.button4, MAN, "1", "2");
        save(R.id.women, R.id.button3, WOMAN, "4", "8", "16", "32");
        Activity select = open(R.id.select);
        assertEquals("1.0", press(select, R.id.ypiresiesMan, R.id.resultMan));
        assertEquals("2.0", press(select, R.id.MetapolisiMan, R.id.resultMan));
        assertEquals("4.0", press(select, R.id.KouremaWomen, R.id.resultWoman));
        assertEquals("8.0", press(select, R.id.XtenismaWomen, R.id.resultWoman));
        assertEquals("16.0", press(select, R.id.bafiWomen, R.id.resultWoman));
        assertEquals("32.0", press(select, R.id.metapolisiWomen, R.id.resultWoman));
    }

    @Test
    public void daysWithNoRowsGiveZero() throws Exception {
        save(R.id.man, R.id.button4, MAN, "20", "5");
        save(R.id.expenses, R.id.saveExpe, EXPENSE, "Shampoo", "12");
        Activity select = open(R.id.select);
        // The 1st and 2nd of March 2020 hold no rows, so every total must read 0.0 rather than be
        // empty.
        pick(select, R.id.from, 1);
        pick(select, R.id.to, 2);
        assertEquals("0.0", press(select, R.id.SelectAll, R.id.resultAll));
        assertEquals("0.0", text(select, R.id.resultExpens));
        assertEquals("0.0", text(select, R.id.diaforatextView));
        assertEquals("0.0", press(select, R.id.ypiresiesMan, R.id.resultMan));
    }
}
