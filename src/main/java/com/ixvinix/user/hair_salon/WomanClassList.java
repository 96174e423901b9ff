/*
 * An `ArrayAdapter` that shows `WomanClass` entries as list rows. For each position it reads the
 * date and four amount strings and puts them into the text views of the row layout given to the
 * constructor.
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

public class WomanClassList extends ArrayAdapter<WomanClass> {
    private Context mcontext;
    private int mresource;
    Database database;
    /**
     * `resource` must be a layout that has the five text view ids looked up in `getView`.
     */
    public WomanClassList(@NonNull Context context, int resource, ArrayList<WomanClass> objects) {
        super(context, resource, objects);
        this.mcontext=context;
        this.mresource=resource;
        database=new Database(context);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // getItem is called once for each field; the id is not displayed.
        String imeromonia = getItem(position).getImeromonia();
        String kourema = getItem(position).getKourema();
        String xtenisma = getItem(position).getXtenisma();
        String bafi = getItem(position).getBafi();
        String metapolisi = getItem(position).getMetapolisi();

        LayoutInflater inflater = LayoutInflater.from(mcontext);
        // A new row is inflated on every call and `convertView` is ignored, so no rows are
        // recycled; each call builds a fresh view.
        convertView = inflater.inflate(mresource,parent,false);
        // The date goes into the view with id `calendarExpenses` and the cut amount into the one
        // with id `expenses`, so the row layout must use these ids.
        TextView theImeromonia=(TextView)convertView.findViewById(R.id.calendarExpenses);
        TextView theKourema=(TextView)convertView.findViewById(R.id.expenses);
        TextView theXtenisma=(TextView)convertView.findViewById(R.id.xtenisma);
        TextView theBafi=(TextView)convertView.findViewById(R.id.bafi);
        TextView theMetapolisi=(TextView)convertView.findViewById(R.id.metapolisi);

        theImeromonia.setText(imeromonia);
        theKourema.setText(kourema);
        theXtenisma.setText(xtenisma);
        theBafi.setText(bafi);
        theMetapolisi.setText(metapolisi);


        return convertView;
    }
}
