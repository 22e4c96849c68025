/*
 * Test harness that boots the app under Robolectric and acts as both device and user. start
 * registers cameras and launches main; editor presses the start button and follows the started
 * intent to imagenes. The other helpers find views by resource name, click them, feed activity
 * results and create image files on external storage. Each helper that acts ends with idle(), so
 * queued UI work due within 300 ms has run before the caller asserts. DeviceCamera replaces the
 * camera shadow only for test classes that list it in @Config.
 */
package com.Nordevio.MarcosAmor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

/** Drives the app as a device and its user would: start, clicks by B4A name, started activities. */
final class Device {
  /** The device's camera: it hands over the picture that a test puts in {@link #picture}. */
  @Implements(Camera.class)
  public static class DeviceCamera extends ShadowCamera {
    /**
     * JPEG bytes handed to the next picture callback; a test sets this before pressing the
     * shutter.
     */
    static byte[] picture;
    /**
     * The camera whose preview display was set last, which tests treat as the open camera.
     */
    static Camera current;
    @RealObject Camera real;

    @Implementation
    protected void takePicture(Camera.ShutterCallback s, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
      jpeg.onPictureTaken(picture, real);
    }

    @Implementation
    protected void setPreviewDisplay(SurfaceHolder holder) {
      // Keeps the parent's bookkeeping, then records this camera as current.
      super.setPreviewDisplay(holder);
      current = real;
    }
  }

  /** Starts the app from its launcher, with a back camera (and a front one when asked). */
  static main start(boolean frontCamera) throws Exception {
    // Static state outlives a single test in the same class loader, so it is reset here. main's
    // processGlobalsRun is reset through reflection because the field is not accessible from this
    // class.
    main.isFirst = true;
    imagenes.isFirst = true;
    java.lang.reflect.Field run = main.class.getDeclaredField("processGlobalsRun");
    run.setAccessible(true);
    run.set(null, false);
    // Camera 0 faces back. Camera 1 is added only when asked, so start(false) gives a device with
    // one camera.
    Camera.CameraInfo info = new Camera.CameraInfo();
    info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    ShadowCamera.addCameraInfo(0, info);
    if (frontCamera) {
      Camera.CameraInfo front = new Camera.CameraInfo();
      front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
      ShadowCamera.addCameraInfo(1, front);
    }
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    // setup() takes the activity through create, start, resume and visible.
    main m = Robolectric.buildActivity(main.class, launcher).setup().get();
    idle();
    return m;
  }

  static imagenes editor() throws Exception {
    main m = start(true);
    click(m, "b_1");
    return follow(m, imagenes.class);
  }

  /**
   * Advances the main looper's clock by 300 ms, running posted tasks and any delayed ones that
   * fall due in that window.
   */
  static void idle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
  }

  static View view(Activity a, String name) {
    // getIdentifier gives 0 for an unknown name, so the lookup yields null and the AssertionError
    // names the missing view.
    View v = a.findViewById(a.getResources().getIdentifier(name, "id", a.getPackageName()));
    if (v == null) throw new AssertionError("no view " + name);
    return v;
  }

  static void click(Activity a, String name) {
    // checkedPerformClick fails unless the view is visible, enabled and clickable, so clicking a
    // hidden button is an error rather than a no-op.
    shadowOf(view(a, name)).checkedPerformClick();
    idle();
  }

  static <T extends Activity> T follow(Activity from, Class<T> cls) {
    // Takes the next started intent, checks that it targets cls, and builds that activity from it.
    Intent i = shadowOf(from).getNextStartedActivity();
    assertEquals(cls.getName(), i.getComponent().getClassName());
    T a = Robolectric.buildActivity(cls, i).setup().get();
    idle();
    return a;
  }

  /** The device makes the camera preview's surface, as a screen does. */
  static void surface(imagenes ed) {
    ViewGroup selfie = (ViewGroup) view(ed, "panelselfie");
    // The preview's SurfaceView is the last child of panelselfie.
    SurfaceView sv = (SurfaceView) selfie.getChildAt(selfie.getChildCount() - 1);
    // Iterates a copy, because a callback may add or remove holder callbacks while surfaceCreated
    // runs.
    for (SurfaceHolder.Callback cb : new ArrayList<>(shadowOf(sv).getFakeSurfaceHolder().getCallbacks()))
      cb.surfaceCreated(sv.getHolder());
    idle();
  }

  /** The user picks the image file f in the device's chooser. */
  static void pick(imagenes ed, File f) {
    click(ed, "lf1_btgaleria");
    // The gallery button must start the chooser for a result; the reply carries a file Uri for f
    // with RESULT_OK.
    Intent chooser = shadowOf(ed).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    shadowOf(ed).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    idle();
  }

  /** The user taps the index-th card of the saved cards gallery. */
  static void tapCard(imagenes ed, int index) {
    // The first child of the gallery view holds one child per card, in list order.
    ViewGroup strip = (ViewGroup) ed._gallery.getObject().getChildAt(0);
    shadowOf(strip.getChildAt(index)).checkedPerformClick();
    idle();
  }

  static File external(String name) {
    return new File(Environment.getExternalStorageDirectory(), name);
  }

  /** A PNG whose left half is left and right half is right. */
  static File png(File f, int w, int h, int left, int right) throws Exception {
    Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    // x < w/2 picks the left colour, so w = 40 gives columns 0 to 19 left and 20 to 39 right.
    // Parent folders are created before writing.
    for (int x = 0; x < w; x++) for (int y = 0; y < h; y++) b.setPixel(x, y, x < w / 2 ? left : right);
    f.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(f)) {
      b.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return f;
  }

  static Bitmap shown(Activity a, String name) {
    // Assumes an ImageView showing a BitmapDrawable; any other drawable throws ClassCastException.
    return ((BitmapDrawable) ((ImageView) view(a, name)).getDrawable()).getBitmap();
  }

  static Bitmap file(File f) {
    // Returns null when the file is missing or is not an image.
    return BitmapFactory.decodeFile(f.getPath());
  }
}
