/*
 * A screen that totals income and expenses over a chosen date range. It opens with today's totals
 * and lets the user change the start and end dates with two date pickers. The pickers only move
 * the range bounds `c` and `c2`; figures are recomputed when a result button is pressed. Every
 * button shares one handler that picks a database query by the view's id and writes the number
 * into the matching result field. A salon logo saved in shared preferences is resized, rotated and
 * shown at the top, and an ad banner is loaded.
 */
package com.ixvinix.user.hair_salon;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The screen reuses the inherited `sharedPreferences` and `mAdView` fields rather than declaring
 * its own.
 */
public class Select extends  MainActivity {
Button selectAll, kourema , xtenisma, bafi, ypiresiesMan,
    metapolisisMan , sinoloMan, metapolisisWomen , sinoloWoman;
Database database;
TextView resultAll , resultMan , resultWomen , diafora;
TextView displayFrom , displayTo, resultExpenses;
/**
 * Inclusive start and end of the range in epoch milliseconds. The date listeners write them and
 * every query reads them, so the buttons always use the latest picked dates.
 */
public long c , c2;
double resultManFirst, resultWomanFirst, resultExpensesFirst;
double resultManWomenFirst , resultKatharaEsoda;

/**
 * These are replaced with fresh instances each time a picker opens, and the matching listener then
 * writes the picked date into them.
 */
Calendar cal,cal2;
DatePickerDialog.OnDateSetListener mDateListener;
DatePickerDialog.OnDateSetListener mDateListener2;
RotateResizeImage rotateResizeImage;
    @Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.viewlayout);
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
    // The logo is only built when a path is stored; an empty or blank path leaves the view as it
    // is.
    if(pictureurl!=null)
    if (!pictureurl.trim().equals("")) {
        Bitmap bitmap1 = BitmapFactory.decodeFile(pictureurl);
        // The logo is scaled to 150 by 150 before the EXIF-based rotation, so rotation works on
        // the small bitmap.
        Bitmap resized = rotateResizeImage.getResizedBitmap(bitmap1, 150, 150);
        BitmapDrawable bitmapDrawableResized=null;
        // If rotation throws, the drawable stays null and `setBackground(null)` clears the logo
        // background instead of failing.
        try {
            bitmapDrawableResized=new BitmapDrawable(rotateResizeImage.modifyOrientation(resized,pictureurl));
        } catch (IOException e) {

            e.printStackTrace();
        }
        salon_logo.setBackground(bitmapDrawableResized);
    }
    //End of add_picture

displayFrom= (TextView) findViewById(R.id.from);
displayTo= (TextView) findViewById(R.id.to);
selectAll=(Button)findViewById(R.id.SelectAll);
ypiresiesMan=(Button)findViewById(R.id.ypiresiesMan);
metapolisisMan=(Button)findViewById(R.id.MetapolisiMan);
xtenisma=(Button)findViewById(R.id.XtenismaWomen);
kourema=(Button)findViewById(R.id.KouremaWomen);
bafi=(Button)findViewById(R.id.bafiWomen);
metapolisisWomen=(Button)findViewById(R.id.metapolisiWomen);
resultAll=(TextView)findViewById(R.id.resultAll);
resultMan=(TextView)findViewById(R.id.resultMan);
resultWomen=(TextView)findViewById(R.id.resultWoman);
sinoloMan=(Button)findViewById(R.id.sinoloMan);
sinoloWoman=(Button)findViewById(R.id.sinoloWoman);
resultExpenses=(TextView)findViewById(R.id.resultExpens);
diafora=(TextView)findViewById(R.id.diaforatextView);
selectAll.setOnClickListener(new button());
ypiresiesMan.setOnClickListener(new button());
metapolisisMan.setOnClickListener(new button());
kourema.setOnClickListener(new button());
xtenisma.setOnClickListener(new button());
bafi.setOnClickListener(new button());
metapolisisWomen.setOnClickListener(new button());
sinoloMan.setOnClickListener(new button());
sinoloWoman.setOnClickListener(new button());
        //OnCreate set first from-to time to default
        this.cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        this.cal2 = Calendar.getInstance();
        cal2.set(Calendar.HOUR_OF_DAY, 23);
        cal2.set(Calendar.MINUTE, 59);
        cal2.set(Calendar.SECOND, 59);
        cal2.set(Calendar.MILLISECOND, 999);

         c = cal.getTimeInMillis();
         c2 = cal2.getTimeInMillis();

    //Totals for today
    resultManFirst= database.selectManAll(c,c2);
    resultWomanFirst=database.selectWomanAll(c,c2);
    resultExpensesFirst=database.selectExpensesAll(c,c2);
    resultManWomenFirst=resultManFirst + resultWomanFirst;
    resultKatharaEsoda=resultManFirst+resultWomanFirst-resultExpensesFirst;
    //Write the results to the available fields
    resultAll.setText(String.valueOf(resultManWomenFirst));
    resultMan.setText(String.valueOf(resultManFirst));
    resultWomen.setText(String.valueOf(resultWomanFirst));
    resultExpenses.setText(String.valueOf(resultExpensesFirst));
    diafora.setText(String.valueOf(resultKatharaEsoda));

    //Display the current date in the 2 fields
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
    String strDate = sdf.format(new Date());
    displayFrom.setText(strDate);
    displayTo.setText(strDate);
    //Select the from date
    displayFrom.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The picker always opens on the current day, not on the date picked before. The
            // listener then overwrites this same instance.
            cal = Calendar.getInstance();
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH);
            int day = cal.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog d = new DatePickerDialog(Select.this, android.R.style.Theme_Holo_Dialog, mDateListener, year, month, day);
            d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            d.show();
        }
    });
        // This listener is assigned after the click listener is registered, but the field is read
        // only when the label is clicked, so it is set by then.
        this.mDateListener =new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // `monthOfYear` is zero-based; month index 2 is stored as is and shown as 3 in the
                // label.
                cal.set(year,monthOfYear,dayOfMonth,0,0,0);
                cal.set(Calendar.MILLISECOND, 0);
                String date = dayOfMonth+"/"+(monthOfYear+1)+"/"+year;
                displayFrom.setText(date);
                // Only the bound changes here; the shown totals stay stale until a result button
                // is pressed.
                c = cal.getTimeInMillis();

            }
        };

//Select the to date

displayTo.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        cal2 = Calendar.getInstance();
        int year = cal2.get(Calendar.YEAR);
        int month = cal2.get(Calendar.MONTH);
        int day = cal2.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog d2 = new DatePickerDialog(Select.this, android.R.style.Theme_Holo_Dialog, mDateListener2, year, month, day);
        d2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d2.show();
    }
});

        this.mDateListener2 =new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The end bound is the last millisecond of the picked day, so entries saved at any
                // time that day are included.
                cal2.set(year,monthOfYear,dayOfMonth,23,59,59);
                cal2.set(Calendar.MILLISECOND, 999);
                String date2 = dayOfMonth+"/"+(monthOfYear+1)+"/"+year;
                displayTo.setText(date2);
                c2=cal2.getTimeInMillis();

            }
        };
    }

    /**
     * Going back always opens `Man_Women` and closes this screen instead of returning to whatever
     * came before.
     */
    @Override
    public void onBackPressed() {
        Intent myIntent = new Intent();
        myIntent.setClass(getApplicationContext(), Man_Women.class);
        startActivity(myIntent);
        finish();
        super.onBackPressed();
    }

/**
 * The handler holds no state, so one instance per button is harmless. It reads the current `c` and
 * `c2` on every click.
 */
public class button implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This case refreshes the total, expenses and difference fields, but not the separate
            // men and women fields.
            case R.id.SelectAll:
                double resultManAll= database.selectManAll(c,c2);
                double resultWoman=database.selectWomanAll(c,c2);
                double resultExpensesAll=database.selectExpensesAll(c,c2);

                double manWomen=resultManAll + resultWoman;
                String expens= String.valueOf(resultExpensesAll);
                String k=String.valueOf(manWomen);
                double finalresult= manWomen-resultExpensesAll;
                String fresult=String.valueOf(finalresult);
                resultExpenses.setText(expens);
                resultAll.setText(k);
                diafora.setText(fresult);
                break;
            // Each category button runs a query filtered by a fixed category key and overwrites
            // the men or women field. Those fields then show one category instead of the group
            // total.
            case R.id.ypiresiesMan:
                String resultYpiresies= String.valueOf(database.selectMan("ΥΠΗΡΕΣΙΕΣ",c,c2));
                resultMan.setText(resultYpiresies);
                break;
            case R.id.MetapolisiMan:
                String resultMetapolisi= String.valueOf(database.selectMan("ΜΕΤΑΠΩΛΗΣΗ_ΑΝ",c,c2));
                resultMan.setText(resultMetapolisi);
                break;
            case R.id.XtenismaWomen:
                String resultXtenisma= String.valueOf(database.selectWomen("ΧΤΕΝΙΣΜΑ",c,c2));
                resultWomen.setText(resultXtenisma);
                break;
            case R.id.KouremaWomen:
                String resultKourema= String.valueOf(database.selectWomen("ΚΟΥΡΕΜΑ",c,c2));
                resultWomen.setText(resultKourema);
                break;
            case R.id.metapolisiWomen:
                String resultMetapolisiWomen= String.valueOf(database.selectWomen("ΜΕΤΑΠΩΛΗΣΗΣ_ΓΥΝ",c,c2));
                resultWomen.setText(resultMetapolisiWomen);
                break;
            case R.id.bafiWomen:
                String resultBafi= String.valueOf(database.selectWomen("ΒΑΦΗ",c,c2));
                resultWomen.setText(resultBafi);
                break;
            // This case puts the men's total for the range back into the men field, undoing a
            // category filter.
            case R.id.sinoloMan:
                String resultAllMan = String.valueOf(database.selectManAll(c,c2));
                resultMan.setText(resultAllMan);
                break;
            case R.id.sinoloWoman:
                String resultAllWoman = String.valueOf(database.selectWomanAll(c,c2));
                resultWomen.setText(resultAllWoman);
                break;

        }

    }

}
}
