/*
 * Routes the home screen's buttons and handles the logo pick. onCreate loads the preferences into
 * the inherited field and makes this activity the click listener of eight views. onClick maps
 * seven of them to a screen class, starts it and finishes itself; the logo view instead checks the
 * picture permission, asking for it when missing. Once it is held, choosePicture starts a pick
 * whose result comes back to onActivityResult, which looks up the file path through the media
 * store's DATA column and stores it. A refused permission opens PermissionsOn.
 */
package com.ixvinix.user.hair_salon;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

/**
 * Home screen: opens every other screen, and chooses the salon logo from the device's pictures.
 * The chosen file's path is kept under "picturepath1", where every screen reads it.
 */
public class Man_Women extends MainActivity implements View.OnClickListener {

    // Reading the device's pictures takes READ_MEDIA_IMAGES from Android 13 on.
    static final String PICTURES = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.man_women);

        // Kept in the inherited field so that onActivityResult can write the chosen path long
        // after onCreate has finished.
        sharedPreferences = getSharedPreferences("com.ixvinix.userx.ratingapp", MODE_PRIVATE);

        // All eight views share this one listener, and onClick tells them apart by id; a view
        // added here without its own case falls into default and acts as the logo button.
        for (int id : new int[]{R.id.man, R.id.women, R.id.expenses, R.id.manList, R.id.womanList, R.id.expensesList, R.id.select, R.id.logo})
            findViewById(id).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Class<?> screen;
        switch (v.getId()) {
            case R.id.man: screen = Man.class; break;
            case R.id.women: screen = Women.class; break;
            case R.id.expenses: screen = Expenses.class; break;
            case R.id.manList: screen = ManList.class; break;
            case R.id.womanList: screen = WomanList.class; break;
            case R.id.expensesList: screen = ExpensesList.class; break;
            case R.id.select: screen = Select.class; break;
            // Reached by the logo view and by any other listened id without a case; the request
            // code 1 is not checked in onRequestPermissionsResult.
            default:
                if (checkSelfPermission(PICTURES) == PackageManager.PERMISSION_GRANTED)
                    choosePicture();
                else
                    requestPermissions(new String[]{PICTURES}, 1);
                // Returning here skips startActivity and finish, so the home screen stays open
                // under the picker or the permission dialog.
                return;
        }
        // Every screen comes back with a new Man_Women, so this one is closed.
        startActivity(new Intent(this, screen));
        finish();
    }

    private void choosePicture() {
        // The result arrives in onActivityResult, which does not check the request code.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An interrupted request gives empty result arrays, so the length check keeps that case on
        // the PermissionsOn path.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            choosePicture();
        else
            startActivity(new Intent(this, PermissionsOn.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick, or one that returns no URI, leaves the stored path as it was.
        if (resultCode != RESULT_OK || data == null || data.getData() == null)
            return;
        // Only the DATA column is asked for, so the path is column 0 of the one row.
        Cursor cursor = getContentResolver().query(data.getData(), new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        // With no row nothing is stored; apply writes the preference without blocking the screen.
        if (cursor != null && cursor.moveToFirst())
            sharedPreferences.edit().putString("picturepath1", cursor.getString(0)).apply();
        // The cursor is closed whether or not a row was found.
        if (cursor != null)
            cursor.close();
    }
}
