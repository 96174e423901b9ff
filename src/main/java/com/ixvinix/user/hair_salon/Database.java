package com.ixvinix.user.hair_salon;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The salon's records: men's income (Man), women's income (Woman) and expenses (Expenses). Each
 * row's ID is its save time in ms, which the report's date range is taken on. The amount columns
 * carry the Greek names that Select passes to selectMan and selectWomen.
 */
public class Database extends SQLiteOpenHelper {

    public Database(Context context) {
        // File name and version 1 pick the on-device database; onCreate runs only when that file
        // does not yet exist.
        super(context, "hair_salon.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Inserts give no column names, so this column order must match the argument order in
        // data, data2 and data3. Readers that take columns by index rely on it too.
        db.execSQL("CREATE TABLE Man (ID INTEGER PRIMARY KEY, ΗΜΕΡΟΜΗΝΙΑ TEXT, ΥΠΗΡΕΣΙΕΣ REAL, ΜΕΤΑΠΩΛΗΣΗ_ΑΝ REAL)");
        db.execSQL("CREATE TABLE Woman (ID INTEGER PRIMARY KEY, ΗΜΕΡΟΜΗΝΙΑ TEXT, ΚΟΥΡΕΜΑ REAL, ΧΤΕΝΙΣΜΑ REAL, ΒΑΦΗ REAL, ΜΕΤΑΠΩΛΗΣΗΣ_ΓΥΝ REAL)");
        db.execSQL("CREATE TABLE Expenses (ID INTEGER PRIMARY KEY, ΗΜΕΡΟΜΗΝΙΑ TEXT, ΤΥΠΟΣ TEXT, ΕΞΟΔΑ REAL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean data(String imerominia, double ypiresies, double metapolisi, long id) {
        // id comes first because ID is the first column. Being the primary key, a repeated id
        // makes the insert fail and return false.
        return insert("INSERT INTO Man VALUES (?, ?, ?, ?)", id, imerominia, ypiresies, metapolisi);
    }

    public boolean data2(String imerominia, double kourema, double xtenisma, double bafi, double metapolisi, long id) {
        return insert("INSERT INTO Woman VALUES (?, ?, ?, ?, ?, ?)", id, imerominia, kourema, xtenisma, bafi, metapolisi);
    }

    public boolean data3(String imerominia, String tipos, double expenses, long id) {
        return insert("INSERT INTO Expenses VALUES (?, ?, ?, ?)", id, imerominia, tipos, expenses);
    }

    // Returns whether the row was stored; a failed insert (such as a repeated id) gives false.
    private boolean insert(String sql, Object... values) {
        try {
            // Only SQLException is caught, so any other failure still propagates.
            getWritableDatabase().execSQL(sql, values);
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    // Columns: 0 ID, 1 date, then the amounts in the order of the table.
    public Cursor getMan() {
        return getReadableDatabase().rawQuery("SELECT * FROM Man", null);
    }

    public Cursor getWoman() {
        return getReadableDatabase().rawQuery("SELECT * FROM Woman", null);
    }

    // Columns: 0 ID, 1 date, 2 description, 3 amount.
    public Cursor getExpenses() {
        return getReadableDatabase().rawQuery("SELECT * FROM Expenses", null);
    }

    public void delete(String id) {
        getWritableDatabase().delete("Man", "ID = ?", new String[]{id});
    }

    public void delete2(String id) {
        getWritableDatabase().delete("Woman", "ID = ?", new String[]{id});
    }

    public void delete3(String id) {
        getWritableDatabase().delete("Expenses", "ID = ?", new String[]{id});
    }

    public double selectManAll(long from, long to) {
        return sum("ΥΠΗΡΕΣΙΕΣ + ΜΕΤΑΠΩΛΗΣΗ_ΑΝ", "Man", from, to);
    }

    public double selectWomanAll(long from, long to) {
        return sum("ΚΟΥΡΕΜΑ + ΧΤΕΝΙΣΜΑ + ΒΑΦΗ + ΜΕΤΑΠΩΛΗΣΗΣ_ΓΥΝ", "Woman", from, to);
    }

    public double selectExpensesAll(long from, long to) {
        return sum("ΕΞΟΔΑ", "Expenses", from, to);
    }

    // column is one of the men's amount column names.
    public double selectMan(String column, long from, long to) {
        // The double quotes make SQLite read the name as a column; the name is pasted into the SQL
        // text.
        return sum("\"" + column + "\"", "Man", from, to);
    }

    public double selectWomen(String column, long from, long to) {
        return sum("\"" + column + "\"", "Woman", from, to);
    }

    // The sum of expression over the rows whose ID lies from from to to, both included; 0 for none.
    private double sum(String expression, String table, long from, long to) {
        // TOTAL gives 0.0, not NULL, when no row matches, and always one row. Because IDs are save
        // times, picking 10 to 12 March counts a row at 10 March 00:00:00.000 and one at 12 March
        // 23:59:59.999, but not one a millisecond outside either.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT TOTAL(" + expression + ") FROM " + table + " WHERE ID BETWEEN ? AND ?",
                new String[]{String.valueOf(from), String.valueOf(to)});
        // The single result row is always present, so moveToFirst is not checked.
        cursor.moveToFirst();
        double total = cursor.getDouble(0);
        cursor.close();
        return total;
    }
}
