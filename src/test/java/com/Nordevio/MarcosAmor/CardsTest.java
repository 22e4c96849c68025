/*
 * Checks the card workflow: cards are written to EkaneApps/MarcosAmor on external storage, shared
 * through a chooser, listed in the gallery strip and recoloured. Helpers seed that folder with PNG
 * files from Device.png and open one, so each test starts from known pixels. openCard yields a
 * 20x20 card of the single colour CARD. Assertions read files back with BitmapFactory and read the
 * bitmap shown in img_foto.
 */
package com.Nordevio.MarcosAmor;

import static com.Nordevio.MarcosAmor.Device.click;
import static com.Nordevio.MarcosAmor.Device.editor;
import static com.Nordevio.MarcosAmor.Device.external;
import static com.Nordevio.MarcosAmor.Device.file;
import static com.Nordevio.MarcosAmor.Device.pick;
import static com.Nordevio.MarcosAmor.Device.png;
import static com.Nordevio.MarcosAmor.Device.shown;
import static com.Nordevio.MarcosAmor.Device.tapCard;
import static com.Nordevio.MarcosAmor.Device.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Cards: saved, shared, browsed in the gallery and recoloured. */
@RunWith(RobolectricTestRunner.class)
public class CardsTest {
  /**
   * The channel values 200, 100 and 50 are all distinct, so each channel permutation the colour
   * button produces can be told apart.
   */
  private static final int CARD = Color.rgb(200, 100, 50);

  /**
   * listFiles returns null while the folder does not exist, so an empty array is returned instead
   * and counts still work.
   */
  static File[] saved() {
    File[] cards = external("EkaneApps/MarcosAmor").listFiles();
    return cards == null ? new File[0] : cards;
  }

  /**
   * Message text of the most recent alert dialog.
   */
  static String dialog() {
    return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
  }

  /** The editor showing the saved card a.png (a plain CARD colour) with the gallery bar. */
  static imagenes openCard() throws Exception {
    imagenes ed = editor();
    // The file must exist before the gallery opens, because the gallery lists the folder when the
    // button is pressed.
    png(external("EkaneApps/MarcosAmor/a.png"), 20, 20, CARD, CARD);
    click(ed, "lf1_btgallery");
    tapCard(ed, 0);
    return ed;
  }

  @Test
  public void savingMakesCardOfPanelInAppFolder() throws Exception {
    imagenes ed = editor();
    pick(ed, png(external("in.png"), 40, 20, Color.RED, Color.BLUE));
    click(ed, "lf3_btguardar");
    assertEquals("Picture saved", ShadowToast.getTextOfLatestToast());
    File[] cards = saved();
    assertEquals(1, cards.length);
    // Names are exactly 17 digits followed by .jpg.
    assertTrue(cards[0].getName().matches("\\d{17}\\.jpg"));
    // The card has the panel's size and is its rendering: the frame asset's corner pixel appears
    // at (1,1), the picked red half at a quarter of the width, and blue at three quarters.
    Bitmap card = file(cards[0]);
    assertEquals(ed._panel1.getWidth(), card.getWidth());
    assertEquals(ed._panel1.getHeight(), card.getHeight());
    Bitmap frame = BitmapFactory.decodeStream(ed.getAssets().open("fondo_0.png"));
    assertEquals(frame.getPixel(0, 0), card.getPixel(1, 1));
    assertEquals(Color.RED, card.getPixel(card.getWidth() / 4, card.getHeight() / 2));
    assertEquals(Color.BLUE, card.getPixel(card.getWidth() * 3 / 4, card.getHeight() / 2));

    // Saving again from a card opened in the gallery adds a second file and reports the folder
    // path, with a trailing slash, in a dialog rather than a toast.
    click(ed, "lf3_bthome");
    click(ed, "lf1_btgallery");
    tapCard(ed, 0);
    click(ed, "lf4_btguardar");
    assertEquals(2, saved().length);
    assertEquals("OK   Picture saved: " + external("EkaneApps/MarcosAmor") + "/", dialog());
  }

  @Test
  public void shareSendsLinkAndCard() throws Exception {
    imagenes ed = openCard();
    click(ed, "lf4_btshare");
    Intent chooser = shadowOf(ed).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals("image/*", send.getType());
    // The text is the store link followed by "\n\r". The stream points at Postales.jpg in the
    // storage root, which must be at least 101 pixels on each side for the read at (100,100), so
    // it is larger than its 20x20 source.
    assertEquals("https://play.google.com/store/apps/details?id=com.Nordevio.MarcosAmor\n\r", send.getStringExtra(Intent.EXTRA_TEXT));
    Uri card = send.getParcelableExtra(Intent.EXTRA_STREAM);
    assertEquals(Uri.fromFile(external("Postales.jpg")), card);
    assertEquals(CARD, file(external("Postales.jpg")).getPixel(100, 100));
  }

  @Test
  public void galleryListsCardsAndOpensTheTappedOne() throws Exception {
    imagenes ed = editor();
    png(external("EkaneApps/MarcosAmor/a.png"), 20, 20, Color.RED, Color.RED);
    png(external("EkaneApps/MarcosAmor/b.png"), 20, 20, Color.GREEN, Color.GREEN);
    click(ed, "lf1_btgallery");
    assertTrue(ed._gallery.getObject().isShown());
    // Two files give two entries, and the toast tells the user how to open one.
    assertEquals(2, ed._gallery.getLength());
    assertEquals("Tap a picture to open it", ShadowToast.getTextOfLatestToast());
    // Index 1 is b.png (green), so entries follow the order a then b here.
    tapCard(ed, 1);
    assertFalse(ed._gallery.getObject().isShown());
    // Opening a card shows it in img_foto without the frame overlay and brings up the lf4 bar.
    assertEquals(Color.GREEN, shown(ed, "img_foto").getPixel(5, 5));
    assertTrue(view(ed, "img_foto").isShown());
    assertFalse(view(ed, "img_marco").isShown());
    assertTrue(view(ed, "lf4_bteffect").isShown());
  }

  @Test
  public void colourAndEffectButtonsCycleBackToCard() throws Exception {
    imagenes ed = openCard();
    // One click per entry. The first gives a tint where red > green > blue and red − blue is 64,
    // then grey 124, then three channel swaps of CARD: (200,50,100), (50,100,200), (100,200,50).
    // The sixth click returns to CARD.
    int[] colours = {0, Color.rgb(124, 124, 124), Color.rgb(200, 50, 100), Color.rgb(50, 100, 200), Color.rgb(100, 200, 50), CARD};
    for (int c : colours) {
      click(ed, "lf4_btcolor");
      int p = shown(ed, "img_foto").getPixel(10, 10);
      if (c != 0) assertEquals(c, p);
      else assertTrue(Color.red(p) > Color.green(p) && Color.green(p) > Color.blue(p) && Color.red(p) - Color.blue(p) == 64);
    }
    // The colour cycle leaves the effect counter at 0.
    assertEquals(0, imagenes._nef);
    // Effect steps are grey 128, black, the card, something other than the card, then the card
    // again, so after five clicks _nef is back at 0.
    int[] effects = {Color.rgb(128, 128, 128), Color.BLACK, CARD, 0, CARD};
    for (int c : effects) {
      click(ed, "lf4_bteffect");
      int p = shown(ed, "img_foto").getPixel(10, 10);
      if (c != 0) assertEquals(c, p);
      else assertTrue(p != CARD);
    }
    assertEquals(0, imagenes._nef);
  }
}
