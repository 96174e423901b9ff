/*
 * An entry form for one women's record with four amounts: cut, styling, colour and retail. On
 * save, each field is read, blank ones count as zero, and the four numbers are stored through
 * `data2` with today's date text and the save time in milliseconds. On success it opens
 * `Man_Women` and closes; on a parse or database failure it shows an error and stays on the form.
 * It also loads an ad banner and the stored salon logo.
 */
package com.ixvinix.user.hair_salon;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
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

public class Women extends MainActivity {

    Button Save;
    EditText Kourema, Xtenisma, Bafi, Metapolisi;
Database database;
    RotateResizeImage rotateResizeImage;
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.women_layout);
    database=new Database(this);
    sharedPreferences = getSharedPreferences("com.ixvinix.userx.ratingapp", MODE_PRIVATE);
    String pictureurl= sharedPreferences.getString("picturepath1", "");
    rotateResizeImage=new RotateResizeImage();

    //add AdView Banner
    mAdView = (AdView) findViewById(R.id.adView);
    AdRequest adRequest = new AdRequest.Builder().build();
    mAdView.loadAd(adRequest);
    //End of add AdView Banner

    ImageView salon_logo= (ImageView) findViewById(R.id.imageView);
    // Both the null check and the blank check must pass before the logo file is decoded.
    if(pictureurl!=null)
    if (!pictureurl.trim().equals("")) {
        Bitmap bitmap1 = BitmapFactory.decodeFile(pictureurl);
        Bitmap resized = rotateResizeImage.getResizedBitmap(bitmap1, 150, 150);
        BitmapDrawable bitmapDrawableResized=null;
        try {
            // If rotation throws, the drawable stays null and the logo background is cleared.
            bitmapDrawableResized=new BitmapDrawable(rotateResizeImage.modifyOrientation(resized,pictureurl));
        } catch (IOException e) {

            e.printStackTrace();
        }
        salon_logo.setBackground(bitmapDrawableResized);

    }
    //End of add_picture

    this.Kourema=(EditText)findViewById(R.id.Kourema);
    this.Xtenisma=(EditText)findViewById(R.id.Xtenisma);
    this.Bafi=(EditText)findViewById(R.id.Bafes);
    this.Metapolisi=(EditText)findViewById(R.id.Metapolisi);
    this.Save=(Button)findViewById(R.id.button3);
    Save.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

           //---receiving variables from  fields
            Calendar calendar = Calendar.getInstance();
            // idi is the save time in milliseconds; Select filters entries by this value.
            long idi = calendar.getTimeInMillis();
            // The date text is built from the default locale at save time and is stored next to
            // `idi` for display.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            String imerominia =sdf.format(new Date());

            // Every path through the try block sets all four values, and the catch returns, so
            // they are assigned before `data2` uses them.
            double kourema, xtenisma,bafi,metapolisi;

            // An empty field counts as 0.0. A comma is read as the decimal point; text that still
            // is no number, such as ".", keeps the user on this form.
            try {
            // Only an exactly empty field becomes 0.0. A field with only spaces is passed to
            // `parseDouble`, which throws and shows the error toast. For example, "12,5" becomes
            // 12.5, but "1.234,5" becomes "1.234.5" and is rejected.
            if (!(Kourema.getText().toString().equals("")))
            {kourema = Double.parseDouble(Kourema.getText().toString().replace(',', '.'));}
            else
            {kourema= 0.0;}
            if (!(Xtenisma.getText().toString().equals("")))
            {xtenisma = Double.parseDouble(Xtenisma.getText().toString().replace(',', '.'));}
            else
            {xtenisma= 0.0;}
            if (!(Bafi.getText().toString().equals("")))
            {bafi = Double.parseDouble(Bafi.getText().toString().replace(',', '.'));}
            else
            {bafi= 0.0;}
            if (!(Metapolisi.getText().toString().equals("")))
            {metapolisi = Double.parseDouble(Metapolisi.getText().toString().replace(',', '.'));}
            else
            {metapolisi= 0.0;}
            } catch (NumberFormatException e) {
                Toast.makeText(getApplicationContext(), R.string.somethingwentwrong, Toast.LENGTH_SHORT).show();
                return;
            }

            // The argument order (date, cut, styling, colour, retail, time) must match what
            // `data2` expects.
            boolean success=database.data2(imerominia,kourema,xtenisma,bafi,metapolisi,idi);
            if (success) {
                //Return to the Man_Women screen
                Intent intent = new Intent(Women.this, Man_Women.class);
                startActivity(intent);
                finish();
                Toast.makeText(getApplicationContext(), R.string.imputssaved, Toast.LENGTH_SHORT).show();

            } else {
                // On failure, the typed values stay in the fields so the user can try again.
                Toast.makeText(getApplicationContext(), R.string.somethingwentwrong, Toast.LENGTH_SHORT).show();
            }

        }
    });


}
    /**
     * Back always leads to `Man_Women`, and any unsaved input is dropped.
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
