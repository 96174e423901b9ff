/*
 * Adapts a list of ManClass items to list rows, filling three text views of the row layout given
 * to the constructor with three values taken from each item.
 */
package com.ixvinix.user.hair_salon;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class  ManClassList extends ArrayAdapter<ManClass>
{
    private Context mcontext;
    private int mresource;

    Database database;

    public ManClassList(@NonNull Context context, int resource, ArrayList<ManClass> theList) {
        super(context, resource,theList);

        mcontext=context;
        mresource=resource;

        database=new Database(mcontext);

    }

    @NonNull
    @Override
    public View getView(int position,@Nullable View convertView,@NonNull ViewGroup parent) {

        String imeromonia= getItem(position).getImeromonia();
        String ipiresies=getItem(position).getIpiresies();
        String metapolisi=getItem(position).getMetapolisi();


        LayoutInflater inflater=LayoutInflater.from(mcontext);
        // Every call inflates a new row and discards convertView, so rows are never recycled.
        convertView=inflater.inflate(mresource,parent,false);

        TextView IMEROMONIA=(TextView)convertView.findViewById(R.id.calendarExpenses);
        // The ids differ from the expense rows: the second value goes into the view with id
        // expenses and the third into xtenisma.
        TextView IPIRESIES=(TextView)convertView.findViewById(R.id.expenses);
        TextView METAPOLISI=(TextView)convertView.findViewById(R.id.xtenisma);

        IMEROMONIA.setText(imeromonia);
        IPIRESIES.setText(ipiresies);
        METAPOLISI.setText(metapolisi);

        return convertView;
    }


}
