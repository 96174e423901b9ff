/*
 * Records one expense entry: a form takes a description and an amount, and the save button stores
 * them with today's date and the current time in milliseconds through Database.data3. Before that,
 * onCreate loads a banner ad and, when shared preferences hold a picture path, shows that image
 * resized and reoriented in the image view. A successful save, like the back button, opens the
 * Man_Women screen and finishes this activity, so this form does not stay behind it.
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

public class Expenses extends MainActivity {

    EditText what,expens;
    Button save;
    Database database;
    RotateResizeImage rotateResizeImage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.expenses_layout);

        sharedPreferences=getSharedPreferences("com.ixvinix.userx.ratingapp", Context.MODE_PRIVATE);

        // An empty default means no picture is set; the image block below is skipped for it and
        // for a path made only of spaces.
        String picturepath = sharedPreferences.getString("picturepath1", "");

        rotateResizeImage = new RotateResizeImage();

        what=(EditText)findViewById(R.id.editText);
        expens=(EditText)findViewById(R.id.editText2);
        save=(Button)findViewById(R.id.saveExpe);

        mAdView = (AdView) findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Drawable d = null;
        ImageView image = (ImageView) findViewById(R.id.imageView);

        if (picturepath != null && !picturepath.trim().equals(""))
        {

            Bitmap photo = BitmapFactory.decodeFile(picturepath);

            // The decoded bitmap goes to getResizedBitmap with 150 by 150 before modifyOrientation
            // gets it together with the file path.
            photo = rotateResizeImage.getResizedBitmap(photo, 150, 150);


            try {
                d = new BitmapDrawable(rotateResizeImage.modifyOrientation(photo, picturepath));
            } catch (IOException e) {
                e.printStackTrace();
            }

            // If modifyOrientation threw an IOException, d is still null here and the view is
            // given a null background.
            image.setBackground(d);
        }


        database = new Database(this);

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {


                Calendar calendar = Calendar.getInstance();
                // Taken once per click and passed as the last argument to data3, next to the
                // formatted date.
                long idi=calendar.getTimeInMillis();

                // Zero-padded day, month and four-digit year joined by dashes, in the device's
                // default locale.
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                String imerominia = sdf.format(new Date());
                Log.d("imerominia ",imerominia);


                double expen = 0;
                // An empty amount field is saved as 0. A comma is read as the decimal point, so
                // "12,5" is 12.5; text that still is no number, such as ".", keeps the user here.
                try {
                if (!expens.getText().toString().equals(""))
                    expen = Double.parseDouble(expens.getText().toString().replace(',', '.'));
                } catch (NumberFormatException e) {
                    Toast.makeText(getApplicationContext(), R.string.somethingwentwrong, Toast.LENGTH_SHORT).show();
                    return;
                }

                // An empty description is replaced by a fixed placeholder, both on screen and in
                // the saved row.
                if(what.getText().toString().equals(""))
                    what.setText("No Input from User");

                boolean success = database.data3(imerominia, what.getText().toString(), expen,idi);

                if (success) {

                    Intent intent = new Intent(Expenses.this, Man_Women.class);

                    startActivity(intent);
                    Expenses.this.finish();


                    // The toast uses the application context, so it still shows after finish has
                    // closed this activity.
                    Toast.makeText(getApplicationContext(), R.string.imputssaved, Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(getApplicationContext(), R.string.somethingwentwrong, Toast.LENGTH_SHORT).show();


                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back always leads to Man_Women, whatever screen opened this form, and this form is
        // finished before the default back handling runs.
        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), Man_Women.class);
        startActivity(intent);
        Expenses.this.finish();
        super.onBackPressed();

    }
}
