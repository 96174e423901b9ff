/*
 * Records one entry with two amounts, the values of the first and second fields, saved with
 * today's date and the current time in milliseconds through Database.data. onCreate first loads a
 * banner ad and shows the stored profile picture, if a path is set, resized and reoriented. A
 * successful save, like the back button, opens Man_Women and finishes this form; a failed save
 * only shows a toast and keeps what was typed.
 */
package com.ixvinix.user.hair_salon;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Man extends MainActivity {
    EditText Ypiresies, Metapolisi;
    Button save;

    Database database;
    RotateResizeImage rotateResizeImage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.man_layout);


        sharedPreferences=getSharedPreferences("com.ixvinix.userx.ratingapp",Context.MODE_PRIVATE);

        // The picture path comes from the same preferences file and key that the other screens
        // read; the empty default skips the image block.
        String picturepath = sharedPreferences.getString("picturepath1", "");

        rotateResizeImage = new RotateResizeImage();




        mAdView = (AdView) findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        Drawable d = null;
        ImageView image = (ImageView) findViewById(R.id.imageView);

        if (picturepath != null && !picturepath.trim().equals(""))
        {

            Bitmap photo = BitmapFactory.decodeFile(picturepath);

            // Resized to 150 by 150 before modifyOrientation gets the bitmap and the file path.
            photo = rotateResizeImage.getResizedBitmap(photo, 150, 150);


            try {
                d = new BitmapDrawable(rotateResizeImage.modifyOrientation(photo, picturepath));
            } catch (IOException e) {
                e.printStackTrace();
            }

            // If modifyOrientation threw an IOException, d is null and the view gets a null
            // background.
            image.setBackground(d);
        }

        database = new Database(this);

        Ypiresies=(EditText)findViewById(R.id.editText);
        Metapolisi=(EditText)findViewById(R.id.editText2);
        save=(Button)findViewById(R.id.button4);


        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                Calendar calendar = Calendar.getInstance();
                // Taken once per click and passed as the last argument of data, next to the date.
                long idi=calendar.getTimeInMillis();

                // Formats today as zero-padded day, month and four-digit year joined by dashes.
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                String imerominia = sdf.format(new Date());
                Log.d("imerominia ",imerominia);


                // Both default to 0, so a form with both fields empty is still saved, as a row of
                // two zeros.
                double ypires = 0;
                double metap = 0;
                // Either empty field is stored as 0. A comma is read as the decimal point, so "8,5"
                // is 8.5; text that still is no number, such as ".", keeps the user on this form.
                try {
                if (!Ypiresies.getText().toString().equals(""))
                    ypires = Double.parseDouble(Ypiresies.getText().toString().replace(',', '.'));
                if (!Metapolisi.getText().toString().equals(""))
                    metap = Double.parseDouble(Metapolisi.getText().toString().replace(',', '.'));
                } catch (NumberFormatException e) {
                    Toast.makeText(getApplicationContext(), R.string.somethingwentwrong, Toast.LENGTH_SHORT).show();
                    return;
                }



                    // Reached only when both fields parsed or were empty; a parse failure in
                    // either one returns before anything is written.
                    boolean success = database.data(imerominia, ypires, metap,idi);

                    if (success) {


                        Intent intent = new Intent(Man.this, Man_Women.class);

                        startActivity(intent);
                        Man.this.finish();





                        // Shown with the application context after finish, so the toast outlives
                        // this activity.
                        Toast.makeText(getApplicationContext(), R.string.imputssaved, Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(getApplicationContext(), R.string.somethingwentwrong, Toast.LENGTH_SHORT).show();


                }
            }
        });


    }

    @Override
    public void onBackPressed() {
        // Back always leads to Man_Women, and this form is finished before the default back
        // handling runs.
        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), Man_Women.class);
        startActivity(intent);
        Man.this.finish();
        super.onBackPressed();

    }
}
