/*
 * Tests the imagenes editor as a user would use it: the opening layout, frame stepping with its
 * wrap-around in each toolbar, a picked photo copied to TmpFoto.png, and the photo tools. Photo
 * tests feed a 40x20 PNG with a red left half and a blue right half, so rotation and flips can be
 * read from two pixels. Touch helpers build MotionEvents by hand and dispatch them to img_foto,
 * one finger for drags and two for a pinch. near gives colour checks a margin on rewritten images.
 */
package com.Nordevio.MarcosAmor;

import static com.Nordevio.MarcosAmor.Device.click;
import static com.Nordevio.MarcosAmor.Device.editor;
import static com.Nordevio.MarcosAmor.Device.external;
import static com.Nordevio.MarcosAmor.Device.file;
import static com.Nordevio.MarcosAmor.Device.pick;
import static com.Nordevio.MarcosAmor.Device.png;
import static com.Nordevio.MarcosAmor.Device.shown;
import static com.Nordevio.MarcosAmor.Device.view;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The editor (activity imagenes): frames, a picked photo and its tools. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.DeviceCamera.class)
public class EditorTest {
  /**
   * Loads frame n from the assets as fondo_n.png (n = 62 reads fondo_62.png) to compare pixels
   * with the shown frame.
   */
  private static Bitmap frame(imagenes ed, int n) throws Exception {
    return BitmapFactory.decodeStream(ed.getAssets().open("fondo_" + n + ".png"));
  }

  /**
   * True when every channel differs by less than 40; (220,20,20) is near red, but (150,0,0) is
   * not.
   */
  private static boolean near(int color, int expected) {
    return Math.abs(Color.red(color) - Color.red(expected)) < 40 && Math.abs(Color.green(color) - Color.green(expected)) < 40
        && Math.abs(Color.blue(color) - Color.blue(expected)) < 40;
  }

  @Test
  public void editorOpensWithFrameStartBarAndBanner() throws Exception {
    imagenes ed = editor();
    assertTrue(view(ed, "img_marco").isShown());
    assertTrue(shown(ed, "img_marco").sameAs(frame(ed, 0)));
    // The frame sits directly in panel1, and the start bar buttons sit in pnl_bottom.
    assertEquals(view(ed, "panel1"), view(ed, "img_marco").getParent());
    assertFalse(view(ed, "img_foto").isShown());
    assertTrue(view(ed, "lf1_btcamara").isShown());
    assertEquals(view(ed, "pnl_bottom"), view(ed, "lf1_btcamara").getParent());
    View ad = ed._adview1.getObject();
    assertTrue(ad.isShown());
    assertEquals("Ad", ((TextView) ad).getText().toString());
    // The ad banner is placed 50 pixels above the activity's bottom edge.
    assertEquals(ed._activity.getHeight() - 50, ad.getTop());
    assertFalse(ed._gallery.getObject().isShown());
  }

  @Test
  public void frameButtonsWrapInEveryBar() throws Exception {
    imagenes ed = editor();
    // Stepping left from frame 0 wraps to 62, and stepping right from 62 wraps back to 0; each of
    // the three bars repeats the check with its own buttons.
    click(ed, "lf1_btizda1");
    assertEquals(62, imagenes._nposi);
    assertTrue(shown(ed, "img_marco").sameAs(frame(ed, 62)));
    click(ed, "lf1_btdcha1");
    assertEquals(0, imagenes._nposi);
    click(ed, "lf1_btcamara");
    click(ed, "lf2_btizda");
    assertEquals(62, imagenes._nposi);
    click(ed, "lf2_btdcha");
    assertEquals(0, imagenes._nposi);
    click(ed, "lf2_bthome");
    pick(ed, png(external("in.png"), 40, 20, Color.RED, Color.BLUE));
    click(ed, "lf3_btizda");
    assertEquals(62, imagenes._nposi);
    click(ed, "lf3_btdcha");
    assertEquals(0, imagenes._nposi);
    // One more step right goes to frame 1 and shows fondo_1.png.
    click(ed, "lf3_btdcha");
    assertEquals(1, imagenes._nposi);
    assertTrue(shown(ed, "img_marco").sameAs(frame(ed, 1)));
  }

  @Test
  public void pickedPhotoIsShownAndCopied() throws Exception {
    imagenes ed = editor();
    File in = png(external("Pictures/in.png"), 40, 20, Color.RED, Color.BLUE);
    pick(ed, in);
    Bitmap photo = shown(ed, "img_foto");
    assertTrue(view(ed, "img_foto").isShown());
    assertEquals(Color.RED, photo.getPixel(5, 10));
    assertEquals(Color.BLUE, photo.getPixel(35, 10));
    // TmpFoto.png must be a byte-for-byte copy of the picked file, not a re-encoding.
    assertArrayEquals(Files.readAllBytes(in.toPath()), Files.readAllBytes(external("TmpFoto.png").toPath()));
    assertTrue(view(ed, "lf3_btguardar").isShown());
    assertTrue(view(ed, "lc_btrotar").isShown());
    assertTrue(view(ed, "img_marco").isShown());
  }

  @Test
  public void toolsRotateFlipWidenHeightenDragAndPinch() throws Exception {
    imagenes ed = editor();
    pick(ed, png(external("in.png"), 40, 20, Color.RED, Color.BLUE));
    // A quarter turn clockwise: 40x20 becomes 20x40 and the red left half ends up on top. Both the
    // file and the shown bitmap change.
    click(ed, "lc_btrotar");
    Bitmap turned = file(external("TmpFoto.png"));
    assertEquals(20, turned.getWidth());
    assertEquals(40, turned.getHeight());
    assertTrue(near(turned.getPixel(10, 5), Color.RED));
    assertTrue(near(turned.getPixel(10, 35), Color.BLUE));
    assertEquals(20, shown(ed, "img_foto").getWidth());
    // Flipping swaps top and bottom, so blue is now at y 5 and red at y 35.
    click(ed, "lc_btflipar");
    Bitmap flipped = file(external("TmpFoto.png"));
    assertTrue(near(flipped.getPixel(10, 5), Color.BLUE));
    assertTrue(near(flipped.getPixel(10, 35), Color.RED));
    assertTrue(near(shown(ed, "img_foto").getPixel(10, 5), Color.BLUE));

    int w = ed._img_foto.getWidth(), h = ed._img_foto.getHeight();
    // Width grows by 7% and the left edge moves out by half of that growth, keeping the centre in
    // place; w = 300 gives width 321 and left −10.
    click(ed, "lc_btensanchar");
    assertEquals((int) (w * 1.07), ed._img_foto.getWidth());
    assertEquals((int) (-w * 0.035), ed._img_foto.getLeft());
    // lc_btfit grows the height by the same 7%.
    click(ed, "lc_btfit");
    assertEquals((int) (h * 1.07), ed._img_foto.getHeight());

    View foto = view(ed, "img_foto");
    int left = ed._img_foto.getLeft(), top = ed._img_foto.getTop();
    // A one-finger drag of (30, 20) moves the view by the same amount.
    touch(foto, MotionEvent.ACTION_DOWN, 100, 100);
    touch(foto, MotionEvent.ACTION_MOVE, 130, 120);
    touch(foto, MotionEvent.ACTION_UP, 130, 120);
    assertEquals(left + 30, ed._img_foto.getLeft());
    assertEquals(top + 20, ed._img_foto.getTop());
    int width = ed._img_foto.getWidth();
    // Fingers 40 apart spread to 80 apart, a ratio of 2. The expected change is amplified by 1.5,
    // so the width becomes 2.5 times as large (200 becomes 500), within 1 pixel.
    pinch(foto, 100, 140, 80, 160);
    assertEquals(Math.round(width * (1 + (80 / 40f - 1) * 1.5f)), ed._img_foto.getWidth(), 1);
  }

  private static void touch(View v, int action, float x, float y) {
    // Down time and event time are both now, with one pointer and no meta state.
    long now = SystemClock.uptimeMillis();
    v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
  }

  /** Two fingers at x1 and x2 on one line, spread to x3 and x4. */
  private static void pinch(View v, float x1, float x2, float x3, float x4) {
    // Pointer ids 0 and 1, so the second finger is distinct from the first.
    MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[2];
    for (int i = 0; i < 2; i++) {
      ids[i] = new MotionEvent.PointerProperties();
      ids[i].id = i;
    }
    touch(v, MotionEvent.ACTION_DOWN, x1, 100);
    // The second finger goes down with its index 1 encoded in the action bits; the move then
    // carries both fingers to x3 and x4. No up event is sent.
    v.dispatchTouchEvent(two(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), ids, x1, x2));
    v.dispatchTouchEvent(two(MotionEvent.ACTION_MOVE, ids, x3, x4));
  }

  private static MotionEvent two(int action, MotionEvent.PointerProperties[] ids, float a, float b) {
    // Both pointers share y = 100, so only their horizontal distance changes.
    MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[2];
    float[] xs = {a, b};
    for (int i = 0; i < 2; i++) {
      at[i] = new MotionEvent.PointerCoords();
      at[i].x = xs[i];
      at[i].y = 100;
    }
    long now = SystemClock.uptimeMillis();
    // Two pointers, precision 1 on both axes, no device id and no flags.
    return MotionEvent.obtain(now, now, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
  }

  @Test
  public void homeButtonsBringBackStartBar() throws Exception {
    imagenes ed = editor();
    pick(ed, png(external("in.png"), 40, 20, Color.RED, Color.BLUE));
    // Home from the photo bar hides the photo and the rotate panel and brings back the start bar;
    // home from the card bar does the same.
    click(ed, "lf3_bthome");
    assertTrue(view(ed, "lf1_btgaleria").isShown());
    assertFalse(view(ed, "img_foto").isShown());
    assertFalse(view(ed, "pnl_flotanterotar").isShown());
    png(external("EkaneApps/MarcosAmor/a.png"), 40, 20, Color.RED, Color.RED);
    click(ed, "lf1_btgallery");
    Device.tapCard(ed, 0);
    assertTrue(view(ed, "lf4_btcolor").isShown());
    click(ed, "lf4_bthome");
    assertTrue(view(ed, "lf1_btgaleria").isShown());
    assertFalse(view(ed, "img_foto").isShown());
  }
}
