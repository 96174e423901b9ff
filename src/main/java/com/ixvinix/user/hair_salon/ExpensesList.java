/*
 * Lists saved expenses and lets the user delete one. onCreate reads every row from
 * Database.getExpenses into theList, hands that list to an ExpensesClassList adapter and then
 * closes the cursor, so the screen works from these objects rather than from a live cursor. A long
 * press opens a yes/no dialog; yes calls delete3 with the pressed item's id and opens Man_Women
 * instead of refreshing the list in place. The profile picture stored for the entry forms is shown
 * above the list in the same way.
 */
package com.ixvinix.user.hair_salon;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;

public class ExpensesList extends MainActivity {
    Database database;
    RotateResizeImage rotateResizeImage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list);


        database=new Database(this);

        Cursor data = database.getExpenses();

        ListView list=(ListView)findViewById(R.id.list);


        rotateResizeImage = new RotateResizeImage();

        sharedPreferences=getSharedPreferences("com.ixvinix.userx.ratingapp", Context.MODE_PRIVATE);

        String picturepath = sharedPreferences.getString("picturepath1", "");
        Drawable d = null;
        ImageView image = (ImageView) findViewById(R.id.imageView);

        if (picturepath != null && !picturepath.trim().equals(""))
        {

            Bitmap photo = BitmapFactory.decodeFile(picturepath);

            photo = rotateResizeImage.getResizedBitmap(photo, 150, 150);


            try {
                d = new BitmapDrawable(rotateResizeImage.modifyOrientation(photo, picturepath));
            } catch (IOException e) {
                e.printStackTrace();
            }

            image.setBackground(d);
        }



        final ArrayList<ExpensesClass> theList=new ArrayList<>();
        // With no rows a toast reports it and no adapter is set, so the list stays empty.
        if(data.getCount()==0)
            Toast.makeText(this,R.string.norecordsindb, Toast.LENGTH_SHORT).show();
        else
        {
            while(data.moveToNext())
            {
                // Columns 1, 2 and 3 go to the constructor first and column 0 last; the id read
                // back through getId is what delete3 receives.
                theList.add(new ExpensesClass(data.getString(1),data.getString(2),data.getString(3),data.getString(0)));
                // The adapter wraps this same theList object, so a position in the list view is an
                // index into theList in the long-press handler.
                list.setAdapter(new ExpensesClassList(this,R.layout.listview3,theList));
            }
        }
        data.close();
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int pos, long l) {
                final AlertDialog.Builder mBuilder= new AlertDialog.Builder(ExpensesList.this);
                final View mview=getLayoutInflater().inflate(R.layout.delete,null);

                // Read before the dialog opens and captured as final, so the yes handler deletes
                // the row that was pressed.
                final String idExpense = theList.get(pos).getId();



                final Button no=(Button)mview.findViewById(R.id.NoDelete);
                final Button yes=(Button)mview.findViewById(R.id.YesDelete);

                mBuilder.setView(mview);
                final AlertDialog dialog=mBuilder.create();
                dialog.show();


                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        database.delete3(idExpense);
                        dialog.cancel();

                        Intent intent = new Intent(ExpensesList.this, Man_Women.class);

                        startActivity(intent);
                        // After deleting, this activity is replaced by Man_Women; the list shown
                        // here is never updated in place.
                        ExpensesList.this.finish();


                    }
                });
                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.cancel();
                    }
                });
                // Returning false leaves the long press unconsumed, so the list view treats it as
                // not handled.
                return false;
            }
        });


    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), Man_Women.class);
        startActivity(intent);
        ExpensesList.this.finish();
        super.onBackPressed();

    }
}
