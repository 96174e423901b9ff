/*
 * Lists saved entries from Database.getMan and lets the user delete one by long press. Every
 * cursor row becomes a ManClass in theList, which a ManClassList adapter shows, and the cursor is
 * closed right after. Confirming the delete dialog calls delete with the pressed item's id and
 * opens Man_Women instead of refreshing this list. The stored profile picture, if any, is shown
 * resized and reoriented above the list.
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

public class ManList extends MainActivity {

    Database database;
    RotateResizeImage rotateResizeImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list);




        database=new Database(this);

        Cursor data = database.getMan();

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


        final ArrayList<ManClass> theList=new ArrayList<>();
        // An empty cursor only produces a toast; no adapter is set, so there are no items for the
        // long-press handler.
        if(data.getCount()==0)
            Toast.makeText(this,R.string.norecordsindb, Toast.LENGTH_SHORT).show();
        else
        {
            while(data.moveToNext())
            {
                // Columns 1, 2 and 3 go to the constructor first and column 0 last; getId supplies
                // the key that is later passed to delete.
                theList.add(new ManClass(data.getString(1),data.getString(2),data.getString(3),data.getString(0)));
                // The adapter holds this same theList, so the position pos in the long-press
                // handler indexes theList directly.
                list.setAdapter(new ManClassList(this,R.layout.listview,theList));
            }
        }
        data.close();


        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int pos, long l) {
                final AlertDialog.Builder mBuilder= new AlertDialog.Builder(ManList.this);
                final View mview=getLayoutInflater().inflate(R.layout.delete,null);

                // Captured as final before the dialog shows, so the yes button deletes exactly the
                // row that was long-pressed.
                final String idman = theList.get(pos).getId();



                final Button no=(Button)mview.findViewById(R.id.NoDelete);
                final Button yes=(Button)mview.findViewById(R.id.YesDelete);

                mBuilder.setView(mview);
                final AlertDialog dialog=mBuilder.create();
                dialog.show();


                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The row is deleted and the dialog closed before this activity hands over
                        // to Man_Women.
                        database.delete(idman);
                        dialog.cancel();

                        Intent intent = new Intent(ManList.this, Man_Women.class);

                        startActivity(intent);
                        ManList.this.finish();


                    }
                });
                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // No only closes the dialog; nothing is deleted and the list stays as it
                        // is shown.
                        dialog.cancel();
                    }
                });
                // False leaves the long press unconsumed as far as the list view is concerned.
                return false;
            }
        });

    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), Man_Women.class);
        startActivity(intent);
        ManList.this.finish();
        super.onBackPressed();

    }
}
