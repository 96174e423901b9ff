package com.ixvinix.user.hair_salon;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

/**
 * Prepares the salon logo for the screens: scales it and turns it upright.
 */
public class RotateResizeImage {

    public Bitmap getResizedBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        // Width and height are set independently, so the aspect ratio is not kept: 300x200 asked
        // at 150x150 gives 150x150.
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }

    /**
     * Turns bitmap as the EXIF orientation of the file at path says; an upright picture is
     * returned as it is.
     */
    public Bitmap modifyOrientation(Bitmap bitmap, String path) throws IOException {
        // A file with no orientation tag reads as normal and is returned unturned; an unreadable
        // file throws IOException.
        int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        Matrix matrix = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.postRotate(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.postRotate(180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.postRotate(270);
                break;
            default:
                return bitmap;
        }
        // Turning by 90 or 270 swaps the sides: a 40x20 picture comes out 20x40.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
