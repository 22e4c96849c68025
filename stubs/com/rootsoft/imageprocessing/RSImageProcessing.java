// Stand-in for the RSImageProcessing library (rootsoft): bitmap rotation with a Matrix.
package com.rootsoft.imageprocessing;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class RSImageProcessing {
    public void Initialize() {
    }

    /** A new bitmap: the source rotated by degrees (90 swaps width and height). */
    public Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
