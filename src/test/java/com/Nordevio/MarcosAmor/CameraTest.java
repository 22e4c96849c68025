/*
 * Drives the editor's camera through the shadow in Device. That shadow records the camera whose
 * preview was last bound and hands back a prepared JPEG when a picture is taken. The first test
 * walks one session in order: open the camera bar, let the surface appear, zoom, cycle the flash,
 * switch to the front camera, pause and resume, go home, then press back. The second checks that
 * shots are written to TmpFoto.png and that a landscape shot is turned to portrait. Camera
 * assertions read Device.DeviceCamera.current, so they only mean something after surface(ed) has
 * bound a preview.
 */
package com.Nordevio.MarcosAmor;

import static com.Nordevio.MarcosAmor.Device.click;
import static com.Nordevio.MarcosAmor.Device.editor;
import static com.Nordevio.MarcosAmor.Device.external;
import static com.Nordevio.MarcosAmor.Device.file;
import static com.Nordevio.MarcosAmor.Device.idle;
import static com.Nordevio.MarcosAmor.Device.shown;
import static com.Nordevio.MarcosAmor.Device.surface;
import static com.Nordevio.MarcosAmor.Device.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.SeekBar;
import java.io.ByteArrayOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

/** The editor's camera: preview, zoom, flash, front/back, pause and resume, shots and release. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.DeviceCamera.class)
public class CameraTest {
  /**
   * Shadow of the camera that last had a preview display set, which is the one the editor is using
   * now.
   */
  private static ShadowCamera camera() {
    return shadowOf(Device.DeviceCamera.current);
  }

  @Test
  public void cameraPreviewZoomFlashFrontBackHomeAndRelease() throws Exception {
    // Camera 0's parameters are set before the editor opens any camera, so the zoom check below
    // has a maximum of 30 to scale against.
    Camera device = Camera.open(0);
    device.getParameters().set("zoom-supported", "true");
    device.getParameters().set("max-zoom", "30");
    device.release();
    imagenes ed = editor();
    click(ed, "lf1_btcamara");
    ViewGroup selfie = (ViewGroup) view(ed, "panelselfie");
    assertTrue(selfie.isShown());
    assertTrue(selfie.getChildAt(selfie.getChildCount() - 1) instanceof SurfaceView);
    // No preview starts until the surface exists; this fires surfaceCreated as a screen would.
    surface(ed);
    assertTrue(camera().isPreviewing());
    assertEquals(800, Device.DeviceCamera.current.getParameters().getPictureSize().width);

    SeekBar zoom = (SeekBar) view(ed, "seekbar1");
    assertTrue(zoom.isShown());
    // Calls the listener directly rather than moving the bar; with max-zoom 30 the editor is
    // expected to map progress 50 to zoom 15.
    shadowOf(zoom).getOnSeekBarChangeListener().onProgressChanged(zoom, 50, true);
    assertEquals(15, Device.DeviceCamera.current.getParameters().getZoom());

    // Each press advances the flash mode one step and toasts its name, going on, off, auto in that
    // order.
    for (String mode : new String[] {"on", "off", "auto"}) {
      click(ed, "lx_btflash");
      assertEquals(mode, ShadowToast.getTextOfLatestToast());
      assertEquals(mode, Device.DeviceCamera.current.getParameters().getFlashMode());
    }

    Camera back = Device.DeviceCamera.current;
    // Switching releases the back camera first, then opens id 1 and restarts the preview on it.
    click(ed, "lx_btfront");
    assertTrue(shadowOf(back).isReleased());
    assertTrue(imagenes._bcamarafront);
    assertEquals(1, ShadowCamera.getLastOpenedCameraId());
    assertTrue(camera().isPreviewing());

    Camera front = Device.DeviceCamera.current;
    // Pausing must release the camera; after resume and an idle, a different Camera object is open
    // and previewing.
    new Instrumentation().callActivityOnPause(ed);
    assertTrue(shadowOf(front).isReleased());
    new Instrumentation().callActivityOnResume(ed);
    idle();
    assertNotSame(front, Device.DeviceCamera.current);
    assertTrue(camera().isPreviewing());

    click(ed, "lf2_bthome");
    assertFalse(camera().isPreviewing());
    assertTrue(view(ed, "lf1_btcamara").isShown());
    assertFalse(selfie.isShown());

    // Back from the editor releases the camera and finishes the activity.
    ed.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    idle();
    assertTrue(camera().isReleased());
    assertTrue(ed.isFinishing());
  }

  /**
   * Builds a JPEG whose top half (y < h/2) is red and bottom half blue, so a saved shot's
   * orientation can be read from its pixels; a 40x30 image has red rows 0 to 14. JPEG is lossy, so
   * callers compare with margins rather than exact colours.
   */
  private static byte[] jpeg(int w, int h) {
    Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    for (int x = 0; x < w; x++) for (int y = 0; y < h; y++) b.setPixel(x, y, y < h / 2 ? Color.RED : Color.BLUE);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    b.compress(Bitmap.CompressFormat.JPEG, 100, out);
    return out.toByteArray();
  }

  @Test
  public void shotsAreSavedLandscapeTurnedPortraitShown() throws Exception {
    imagenes ed = editor();
    click(ed, "lf1_btcamara");
    surface(ed);
    // A 40x30 landscape shot; the editor saves it as 30x40 with the red top on the right (x 28
    // red, x 2 not), a quarter turn clockwise.
    Device.DeviceCamera.picture = jpeg(40, 30);
    click(ed, "lf2_bttakefoto");
    Bitmap saved = file(external("TmpFoto.png"));
    assertEquals(30, saved.getWidth());
    assertEquals(40, saved.getHeight());
    assertEquals(30, shown(ed, "img_foto").getWidth());
    assertTrue(Color.red(saved.getPixel(2, 20)) < 80);
    assertTrue(Color.red(saved.getPixel(28, 20)) > 180);
    assertTrue(view(ed, "img_foto").isShown());
    assertTrue(view(ed, "lf3_btguardar").isShown());
    // The preview keeps running after a shot.
    assertTrue(camera().isPreviewing());

    // Back to the camera bar for a second shot, this time already portrait.
    click(ed, "lf3_btfoto");
    Device.DeviceCamera.picture = jpeg(30, 40);
    click(ed, "lf2_bttakefoto");
    Bitmap portrait = shown(ed, "img_foto");
    // A 30x40 portrait shot is kept as it is, with red still on top.
    assertEquals(30, portrait.getWidth());
    assertEquals(40, portrait.getHeight());
    assertTrue(Color.red(portrait.getPixel(15, 5)) > 180);
  }
}
