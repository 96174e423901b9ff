/*
 * Drives the three forms through Screens.save and the three lists through Screens.open, then reads
 * the rows back through its own Database. Every form test records the clock before saving, so
 * assertSaved can check that the row's id, its save time, lies between that moment and now, along
 * with the toast, the start of Man_Women and the finishing form. The list tests save two rows,
 * read the texts their adapter shows, long-press one row and answer the dialog, then check which
 * row is left. The exact row counts assume every test starts with empty tables.
 */
package com.ixvinix.user.hair_salon;

import static com.ixvinix.user.hair_salon.Screens.nextScreen;
import static com.ixvinix.user.hair_salon.Screens.open;
import static com.ixvinix.user.hair_salon.Screens.row;
import static com.ixvinix.user.hair_salon.Screens.save;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Jobs 2 to 7: the three forms save what is typed, and the three lists show and delete it. */
@RunWith(RobolectricTestRunner.class)
public class EntriesTest {
    /**
     * Field ids in typing order: save puts values[i] into fields[i], so each call passes exactly
     * this many values. Both MAN and EXPENSE use the same two ids, which are looked up in
     * different layouts.
     */
    static final int[] MAN = {R.id.editText, R.id.editText2};
    static final int[] WOMAN = {R.id.Kourema, R.id.Xtenisma, R.id.Bafes, R.id.Metapolisi};
    static final int[] EXPENSE = {R.id.editText, R.id.editText2};

    /**
     * A separate helper on the same database file name, so it reads the rows the screens wrote.
     */
    final Database database = new Database(RuntimeEnvironment.getApplication());

    /** The form saved one row with today's date, its save time as id and these values, and went home. */
    static void assertSaved(Activity form, long before, Cursor rows, String... values) {
        // The success toast, a started Man_Women and a finishing form together show the save went
        // through.
        assertEquals(form.getString(R.string.imputssaved), ShadowToast.getTextOfLatestToast());
        assertEquals(Man_Women.class.getName(), nextScreen(form));
        assertTrue(form.isFinishing());
        // Exactly one row, since each test starts from an empty table.
        assertEquals(1, rows.getCount());
        rows.moveToFirst();
        // The id is the save time in ms, so it must fall between the clock read before the save
        // and now.
        assertTrue(rows.getLong(0) >= before && rows.getLong(0) <= System.currentTimeMillis());
        assertEquals(new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date()), rows.getString(1));
        // Expected values are compared with column i + 2, the columns after ID and date.
        for (int i = 0; i < values.length; i++)
            assertEquals(values[i], rows.getString(i + 2));
    }

    /** Long-presses a list's row and answers the delete dialog; returns the dialog. */
    static Dialog answerDelete(Activity list, int position, int answer) {
        ListView listView = list.findViewById(R.id.list);
        // The listener is called directly with a null view and id 0, so this works only while the
        // list's listener goes by position alone.
        listView.getOnItemLongClickListener().onItemLongClick(listView, null, position, 0);
        // The latest dialog is taken to be the one the long press opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(answer).performClick();
        return dialog;
    }

    @Test
    public void manSavesTypedAmounts() throws Exception {
        long before = System.currentTimeMillis();
        Activity form = save(R.id.man, R.id.button4, MAN, "20", "5.5");
        assertSaved(form, before, database.getMan(), "20", "5.5");
    }

    @Test
    public void womenSavesTypedAmounts() throws Exception {
        long before = System.currentTimeMillis();
        Activity form = save(R.id.women, R.id.button3, WOMAN, "10", "15", "40", "7.5");
        assertSaved(form, before, database.getWoman(), "10", "15", "40", "7.5");
    }

    @Test
    public void expensesSavesTypedDescriptionAndAmount() throws Exception {
        long before = System.currentTimeMillis();
        Activity form = save(R.id.expenses, R.id.saveExpe, EXPENSE, "Shampoo", "12.5");
        assertSaved(form, before, database.getExpenses(), "Shampoo", "12.5");
    }

    @Test
    public void emptyAmountIsSavedAsZero() throws Exception {
        long before = System.currentTimeMillis();
        // Blank fields are expected to be stored as 0.
        Activity form = save(R.id.women, R.id.button3, WOMAN, "", "", "40", "");
        assertSaved(form, before, database.getWoman(), "0", "0", "40", "0");
    }

    @Test
    public void commaDecimalIsSavedAndALoneDotStaysOnTheForm() throws Exception {
        long before = System.currentTimeMillis();
        // A comma is taken as the decimal point and the value stored with a dot; the blank second
        // field becomes 0.
        assertSaved(save(R.id.man, R.id.button4, MAN, "20,5", ""), before, database.getMan(), "20.5", "0");
        assertSaved(save(R.id.expenses, R.id.saveExpe, EXPENSE, "Towels", "3,5"), before, database.getExpenses(), "Towels", "3.5");
        // A lone "." is not a number, so nothing is written, not even the valid first field: the
        // error toast shows, the form stays open and the table stays empty.
        Activity form = save(R.id.women, R.id.button3, WOMAN, "10", ".", "", "");
        assertEquals(form.getString(R.string.somethingwentwrong), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertEquals(0, database.getWoman().getCount());
    }

    @Test
    public void failedSaveStaysOnTheForm() throws Exception {
        // With the Man table gone the insert fails and Database.insert returns false, which the
        // form must report without leaving.
        database.getWritableDatabase().execSQL("DROP TABLE Man");
        Activity form = save(R.id.man, R.id.button4, MAN, "20", "5");
        assertEquals(form.getString(R.string.somethingwentwrong), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void manListShowsEveryRowAndYesDeletesOnlyThatOne() throws Exception {
        // The two saves get different ids because Screens.save sleeps first; position 0 is
        // expected to show the first saved row.
        save(R.id.man, R.id.button4, MAN, "20", "5");
        save(R.id.man, R.id.button4, MAN, "30", "8");
        Activity list = open(R.id.manList);
        assertArrayEquals(new String[]{"20", "5"}, row(list, 0, R.id.expenses, R.id.xtenisma));
        assertArrayEquals(new String[]{"30", "8"}, row(list, 1, R.id.expenses, R.id.xtenisma));

        // Deleting position 0 must leave the 30 row, read from column 2, ΥΠΗΡΕΣΙΕΣ; the list then
        // goes home.
        answerDelete(list, 0, R.id.YesDelete);
        Cursor rows = database.getMan();
        assertEquals(1, rows.getCount());
        rows.moveToFirst();
        assertEquals(30.0, rows.getDouble(2), 0);
        assertEquals(Man_Women.class.getName(), nextScreen(list));
    }

    @Test
    public void womanListShowsEveryRowAndYesDeletesOnlyThatOne() throws Exception {
        save(R.id.women, R.id.button3, WOMAN, "10", "15", "40", "7");
        save(R.id.women, R.id.button3, WOMAN, "11", "16", "41", "8");
        Activity list = open(R.id.womanList);
        int[] views = {R.id.expenses, R.id.xtenisma, R.id.bafi, R.id.metapolisi};
        assertArrayEquals(new String[]{"10", "15", "40", "7"}, row(list, 0, views));
        assertArrayEquals(new String[]{"11", "16", "41", "8"}, row(list, 1, views));

        // Position 1 this time, so deletion by position is checked at the other end of the list;
        // column 2 is ΚΟΥΡΕΜΑ.
        answerDelete(list, 1, R.id.YesDelete);
        Cursor rows = database.getWoman();
        assertEquals(1, rows.getCount());
        rows.moveToFirst();
        assertEquals(10.0, rows.getDouble(2), 0);
        assertEquals(Man_Women.class.getName(), nextScreen(list));
    }

    @Test
    public void expensesListShowsEveryRowAndYesDeletesOnlyThatOne() throws Exception {
        save(R.id.expenses, R.id.saveExpe, EXPENSE, "Shampoo", "12.5");
        save(R.id.expenses, R.id.saveExpe, EXPENSE, "Towels", "30");
        Activity list = open(R.id.expensesList);
        assertArrayEquals(new String[]{"Shampoo", "12.5"}, row(list, 0, R.id.what, R.id.expenses));
        assertArrayEquals(new String[]{"Towels", "30"}, row(list, 1, R.id.what, R.id.expenses));

        answerDelete(list, 0, R.id.YesDelete);
        Cursor rows = database.getExpenses();
        assertEquals(1, rows.getCount());
        rows.moveToFirst();
        // Column 2 of Expenses is the description, so "Towels" shows the Shampoo row was the one
        // deleted.
        assertEquals("Towels", rows.getString(2));
        assertEquals(Man_Women.class.getName(), nextScreen(list));
    }

    @Test
    public void noClosesTheDialogAndKeepsTheRow() throws Exception {
        save(R.id.man, R.id.button4, MAN, "20", "5");
        Activity list = open(R.id.manList);
        // NoDelete must only dismiss the dialog: the row stays and the list stays open.
        Dialog dialog = answerDelete(list, 0, R.id.NoDelete);
        assertFalse(dialog.isShowing());
        assertEquals(1, database.getMan().getCount());
        assertFalse(list.isFinishing());
    }

    @Test
    public void emptyListShowsNoRecords() throws Exception {
        Activity list = open(R.id.expensesList);
        assertEquals(list.getString(R.string.norecordsindb), ShadowToast.getTextOfLatestToast());
        // With no rows the list gets no adapter at all, not an empty one.
        assertNull(((ListView) list.findViewById(R.id.list)).getAdapter());
    }
}
