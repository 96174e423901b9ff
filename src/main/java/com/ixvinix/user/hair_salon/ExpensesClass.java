package com.ixvinix.user.hair_salon;

/**
 * One saved expense: date, description (tipos), amount and the id, as ExpensesList reads them.
 */
public class ExpensesClass {
    /**
     * Every value is held as text as the list shows it. id stays text, the form Database.delete3
     * takes.
     */
    private String imerominia, tipos, expenses, id;

    public ExpensesClass(String imerominia, String tipos, String expenses, String id) {
        this.imerominia = imerominia;
        this.tipos = tipos;
        this.expenses = expenses;
        this.id = id;
    }

    public String getImerominia() { return imerominia; }

    public String getTipos() { return tipos; }

    public String getExpenses() { return expenses; }

    public String getId() { return id; }
}
