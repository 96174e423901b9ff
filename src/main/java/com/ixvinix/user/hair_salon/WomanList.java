/*
 * A list screen that shows the saved women's entries, each with its date and four amounts. It
 * copies every cursor row into a `WomanClass` list backed by a `WomanClassList` adapter. A long
 * press opens a confirm dialog that deletes that entry by its id and then returns to `Man_Women`.
 * It also shows the stored salon logo, and the back button always returns to `Man_Women`.
 */
package com.ixvinix.user.hair_salon;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;

public class WomanList extends MainActivity {
Database database;
RotateResizeImage rotateResizeImage;
    @Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.list);
    database=new Database(this);
// Column 0 holds the entry id and columns 1 to 5 hold the shown fields; the row loop below relies
// on this order.
Cursor woman= database.getWoman();
    ListView listView= (ListView) findViewById(R.id.list);
// Add the picture
    rotateResizeImage=new RotateResizeImage();
    sharedPreferences = getSharedPreferences("com.ixvinix.userx.ratingapp", MODE_PRIVATE);
    String pictureurl= sharedPreferences.getString("picturepath1", "");
    ImageView salon_logo= (ImageView) findViewById(R.id.imageView);
    if(pictureurl!=null)
    if (!pictureurl.trim().equals("")) {
        Bitmap bitmap1 = BitmapFactory.decodeFile(pictureurl);
        Bitmap resized = rotateResizeImage.getResizedBitmap(bitmap1, 150, 150);
        BitmapDrawable bitmapDrawableResized=null;
        try {
            bitmapDrawableResized=new BitmapDrawable(rotateResizeImage.modifyOrientation(resized,pictureurl));
        } catch (IOException e) {

            e.printStackTrace();
        }

            salon_logo.setBackground(bitmapDrawableResized);

    }
    //End of add_picture

    ArrayList <WomanClass> theList = new ArrayList<>();
    // With no rows, a toast is shown and no adapter is ever set, so the list stays empty.
    if(woman.getCount()==0){
        Toast.makeText(this,R.string.norecordsindb, Toast.LENGTH_SHORT).show();
    }
    while(woman.moveToNext()){
        // The id from column 0 is passed last to the constructor, after the five shown fields.
        theList.add(new WomanClass(woman.getString(1),woman.getString(2),woman.getString(3),woman.getString(4),woman.getString(5),woman.getString(0)));
        // A new adapter over the same growing list is set on every row; after the loop the last
        // one holds every entry.
        WomanClassList adapter=new WomanClassList(this, R.layout.listview2, theList);
        listView.setAdapter(adapter);
    }
    // The cursor is closed once all rows are copied into `theList`, which backs the adapter from
    // then on.
    woman.close();

    listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(WomanList.this);
            View mView = getLayoutInflater().inflate(R.layout.delete, null);
            // `position` indexes `theList` directly, which matches the adapter order because the
            // adapter wraps that same list.
            String idWoman =theList.get(position).getId();
            Button mDelete = (Button) mView.findViewById(R.id.YesDelete);
            Button mReturn= (Button) mView.findViewById(R.id.NoDelete);
            mBuilder.setView(mView);
            final AlertDialog dialog = mBuilder.create();

            mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After deleting, the screen opens `Man_Women` and finishes instead of
                    // refreshing, so the list is rebuilt from the database the next time it opens.
                    database.delete2(idWoman);
                    dialog.cancel();
                    Intent intent6 =new Intent(WomanList.this,Man_Women.class);
                    startActivity(intent6);
                    finish();
                }
            });
            mReturn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.cancel();
                }
            });
            dialog.show();

            // Returning false leaves the long press unconsumed.
            return false;
        }

    });
}
    /**
     * Back always leads to `Man_Women`, and this screen is finished.
     */
    @Override
    public void onBackPressed() {
        Intent myIntent = new Intent();
        myIntent.setClass(getApplicationContext(), Man_Women.class);
        startActivity(myIntent);
        finish();
        super.onBackPressed();
    }
}
