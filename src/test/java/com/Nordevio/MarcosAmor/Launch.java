/*
 * Boots main with a launcher intent and a single back camera, then lets queued work and 100 ms of
 * delayed work run. print walks the shown view tree depth first and writes each view's id name,
 * class, screen position, size and any text to standard output. The decor view is then drawn into
 * a bitmap and saved as a PNG under the working directory.
 */
package com.Nordevio.MarcosAmor;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

/** The start command: opens the app as a device would, prints its screen and saves it as target/screen.png. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
  @Test
  public void start() throws Exception {
    Camera.CameraInfo back = new Camera.CameraInfo();
    back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    ShadowCamera.addCameraInfo(0, back);
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    main activity = Robolectric.buildActivity(main.class, launcher).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    View root = activity.getWindow().getDecorView();
    print(root);
    Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(screen));
    // The path is relative to the working directory, and the target folder must already exist
    // because nothing here creates it.
    File png = new File("target/screen.png");
    try (FileOutputStream out = new FileOutputStream(png)) {
      screen.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("screen " + root.getWidth() + "x" + root.getHeight() + " written to " + png.getAbsolutePath());
  }

  private static void print(View v) {
    // A hidden view is skipped together with its whole subtree.
    if (!v.isShown()) return;
    String name = "-";
    if (v.getId() != View.NO_ID) {
      // Ids with no resource entry keep the name "-".
      try { name = v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException e) { }
    }
    int[] at = new int[2];
    v.getLocationOnScreen(at);
    String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
    System.out.println(name + " " + v.getClass().getSimpleName() + " at " + at[0] + "," + at[1]
        + " size " + v.getWidth() + "x" + v.getHeight() + text);
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i));
    }
  }
}
