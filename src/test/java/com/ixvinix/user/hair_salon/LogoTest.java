/*
 * Covers the logo's whole path and RotateResizeImage's turning. Pictures is registered under the
 * authority "media", so the content URI passed back to the home screen is answered by it with the
 * path of a JPEG written in a temporary folder. The first test grants the permission, picks that
 * picture and checks the logo shown on ManList; the second refuses the permission and expects
 * PermissionsOn; the third checks that a picture tagged as turned 90 degrees comes back with width
 * and height swapped.
 */
package com.ixvinix.user.hair_salon;

import static com.ixvinix.user.hair_salon.Screens.nextScreen;
import static com.ixvinix.user.hair_salon.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/** Jobs 9 and 10: the salon logo chosen on the home screen and shown on the screens; PermissionsOn. */
@RunWith(RobolectricTestRunner.class)
public class LogoTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The device's pictures: gives the file path of a picked picture, as the media store does. */
    public static class Pictures extends ContentProvider {
        /**
         * Static because setupContentProvider makes the instance itself; tests set the path before
         * the pick result is delivered.
         */
        static String path;

        @Override public boolean onCreate() { return true; }

        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // The cursor takes whatever columns were asked for; Man_Women asks for DATA only, so
            // the one value fills the one column.
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override public String getType(Uri uri) { return "image/jpeg"; }

        @Override public Uri insert(Uri uri, ContentValues values) { return null; }

        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }

        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Writes a black JPEG of the given size with ImageIO, then sets its EXIF orientation tag;
     * saveAttributes rewrites the file with the tag.
     */
    File picture(int width, int height, int orientation) throws IOException {
        File file = folder.newFile();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file);
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
        exif.saveAttributes();
        return file;
    }

    @Test
    public void chosenPictureShowsOnTheScreens() throws Exception {
        Pictures.path = picture(300, 200, ExifInterface.ORIENTATION_NORMAL).getPath();
        // The authority "media" matches the host of the URI delivered below, so the home screen's
        // query reaches Pictures.
        Robolectric.setupContentProvider(Pictures.class, "media");
        // Granted beforehand so the logo click goes straight to the picker rather than asking for
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Man_Women.PICTURES);

        Man_Women home = Robolectric.buildActivity(Man_Women.class).setup().get();
        home.findViewById(R.id.logo).performClick();
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The result reaches onActivityResult, which queries Pictures and stores the temporary
        // file's path.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));

        // A new home screen opens ManList, which reads the stored path; the 300 by 200 picture is
        // expected at 150 by 150, so the shown logo is a fixed square whatever the picture's
        // shape.
        Activity list = open(R.id.manList);
        Bitmap shown = ((BitmapDrawable) list.findViewById(R.id.imageView).getBackground()).getBitmap();
        assertEquals(150, shown.getWidth());
        assertEquals(150, shown.getHeight());
    }

    @Test
    public void refusedPermissionOpensPermissionsOn() {
        Man_Women home = Robolectric.buildActivity(Man_Women.class).setup().get();
        home.findViewById(R.id.logo).performClick();
        // Without a grant the click must request exactly PICTURES.
        assertEquals(Man_Women.PICTURES, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);

        // The denial is handed straight to the callback, as the system would after the dialog.
        home.onRequestPermissionsResult(1, new String[]{Man_Women.PICTURES}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(PermissionsOn.class.getName(), nextScreen(home));
    }

    @Test
    public void modifyOrientationTurnsAPictureTaggedNinetyDegrees() throws IOException {
        // A 40 by 20 bitmap with a 90 degree tag must come back 20 by 40.
        File file = picture(40, 20, ExifInterface.ORIENTATION_ROTATE_90);
        Bitmap turned = new RotateResizeImage().modifyOrientation(Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888), file.getPath());
        assertEquals(20, turned.getWidth());
        assertEquals(40, turned.getHeight());
    }
}
