/*
 * Adapts a list of ExpensesClass items to list rows: each row shows an item's date, description
 * and amount in three text views of the row layout given to the constructor.
 */
package com.ixvinix.user.hair_salon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class ExpensesClassList extends ArrayAdapter<ExpensesClass>{

    private Context mContext;
    private int mresource;

    Database database;

    public ExpensesClassList(Context context, int resource, ArrayList<ExpensesClass> theList) {
        super(context, resource,theList);

        mContext=context;
        mresource=resource;

        database=new Database(mContext);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        String imerominia= getItem(position).getImerominia();
        String tipos=getItem(position).getTipos();
        String expenses=getItem(position).getExpenses();

        LayoutInflater inflater=LayoutInflater.from(mContext);
        // A new row is inflated on every call and the passed-in convertView is not reused;
        // attachToRoot false lets the parent's layout parameters apply while the ListView adds the
        // row itself.
        convertView=inflater.inflate(mresource,parent,false);

        TextView IMER=(TextView)convertView.findViewById(R.id.calendarExpenses);
        TextView TIPOS=(TextView)convertView.findViewById(R.id.what);
        TextView EXPENSES=(TextView)convertView.findViewById(R.id.expenses);

        IMER.setText(imerominia);
        TIPOS.setText(tipos);
        EXPENSES.setText(expenses);

        return convertView;
    }
}
