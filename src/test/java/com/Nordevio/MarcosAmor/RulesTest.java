/*
 * Robolectric tests of the app's rules and error paths. Each test starts the app or its editor
 * through the Device and CardsTest helpers, clicks named views or feeds it pictures and activity
 * results, then checks the toasts, dialogs, shown views, files on external storage and static
 * fields that are left. restoreLocale runs after every test, so the language test's locale changes
 * do not carry over.
 */
package com.Nordevio.MarcosAmor;

import static com.Nordevio.MarcosAmor.CardsTest.dialog;
import static com.Nordevio.MarcosAmor.CardsTest.openCard;
import static com.Nordevio.MarcosAmor.CardsTest.saved;
import static com.Nordevio.MarcosAmor.Device.click;
import static com.Nordevio.MarcosAmor.Device.editor;
import static com.Nordevio.MarcosAmor.Device.external;
import static com.Nordevio.MarcosAmor.Device.pick;
import static com.Nordevio.MarcosAmor.Device.png;
import static com.Nordevio.MarcosAmor.Device.shown;
import static com.Nordevio.MarcosAmor.Device.start;
import static com.Nordevio.MarcosAmor.Device.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.FrameLayout;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import java.io.File;
import java.util.Locale;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules and error paths that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
  /**
   * JUnit makes a new instance for each test, so this is the default locale from just before that
   * test.
   */
  private final Locale before = Locale.getDefault();

  @After
  public void restoreLocale() {
    Locale.setDefault(before);
  }

  @Test
  public void deviceLanguagesMapToCodesAndLiterals() throws Exception {
    // Each row holds a device language, the expected language code and the expected PictureSaved
    // text; German is expected to give GE, and Japanese to fall back to EN.
    String[][] cases = {{"es", "ES", "Imagen guardada"}, {"pt", "PT", "Imagem salva"}, {"it", "IT", "Immagine salvata"},
        {"fr", "FR", "Image enregistrée"}, {"de", "GE", "Bild gespeichert"}, {"ru", "RU", "Изображение сохранено"},
        {"en", "EN", "Picture saved"}, {"ja", "EN", "Picture saved"}};
    start(false);
    for (String[] c : cases) {
      Locale.setDefault(new Locale(c[0]));
      String code = functions._getdefaultlanguage(null);
      assertEquals(c[1], code);
      assertEquals(c[2], functions._lee_literal(null, code, "PictureSaved"));
    }
  }

  @Test
  public void escalarScalesAndClampsView() throws Exception {
    main m = start(false);
    ConcreteViewWrapper v = new ConcreteViewWrapper();
    v.setObject(new Button(m));
    // Worked example: the button starts at left -10, top 20, width 101, height 50. Height and top
    // scale by 1.5 to 75 and 30, and width and left by 2 to 202 and -20, with the negative left
    // clamped to 0.
    m._activity.AddView(v.getObject(), -10, 20, 101, 50);
    functions._escalar(null, v, 1.5, 2);
    assertEquals(75, v.getHeight());
    assertEquals(30, v.getTop());
    assertEquals(202, v.getWidth());
    assertEquals(0, v.getLeft());
  }

  @Test
  public void cancelledChooserSaysNoImageSelected() throws Exception {
    imagenes ed = editor();
    click(ed, "lf1_btgaleria");
    Intent chooser = shadowOf(ed).getNextStartedActivityForResult().intent;
    // Answers the chooser that the gallery button started with RESULT_CANCELED and no data, as
    // when the user backs out; the gallery button must then stay shown.
    shadowOf(ed).receiveResult(chooser, Activity.RESULT_CANCELED, null);
    Device.idle();
    assertEquals("No image selected", ShadowToast.getTextOfLatestToast());
    assertTrue(view(ed, "lf1_btgaleria").isShown());
  }

  @Test
  public void galleryWithoutCardsSaysNoneSaved() throws Exception {
    imagenes ed = editor();
    click(ed, "lf1_btgallery");
    assertEquals("No saved pictures yet", dialog());
    assertFalse(ed._gallery.getObject().isShown());
    ShadowAlertDialog.reset();
    // An empty app folder must give the same dialog as no folder at all. The reset just before
    // clears the recorded dialogs, so the check sees only the new one.
    external("EkaneApps/MarcosAmor").mkdirs();
    click(ed, "lf1_btgallery");
    assertEquals("No saved pictures yet", dialog());
    assertFalse(ed._gallery.getObject().isShown());

    ed = openCard();
    // Deleting the file of the one saved card empties the folder again, and the gallery must then
    // give the same dialog.
    assertTrue(new File(ed._gallery.GetItem(0)).delete());
    ShadowAlertDialog.reset();
    click(ed, "lf4_btgallery");
    assertEquals("No saved pictures yet", dialog());
    assertFalse(ed._gallery.getObject().isShown());
  }

  @Test
  public void unwritableStorageSaysNoWriteDisk() throws Exception {
    imagenes ed = editor();
    // A directory takes the TmpFoto.png path, so saving the picked image fails and the save button
    // stays shown.
    external("TmpFoto.png").mkdirs();
    pick(ed, png(external("in.png"), 40, 20, Color.RED, Color.BLUE));
    assertEquals("Cannot write to the storage", dialog());
    assertTrue(view(ed, "lf3_btguardar").isShown());

    external("EkaneApps").mkdirs();
    // A plain file where the app folder belongs makes the save fail again, this time as a toast,
    // and the file is left as it was.
    assertTrue(external("EkaneApps/MarcosAmor").createNewFile());
    click(ed, "lf3_btguardar");
    assertTrue(ShadowToast.showedToast("Cannot write to the storage"));
    assertTrue(external("EkaneApps/MarcosAmor").isFile());
  }

  @Test
  public void promoPanelNeedsActivityOrPanelParent() throws Exception {
    main m = start(false);
    autopubli promo = new autopubli();
    // A Button parent is refused. A FrameLayout parent is accepted and gets a white background and
    // a BALayout as its first child.
    assertFalse(promo._initialize(m.activityBA, new Button(m), 100, 100));
    FrameLayout panel = new FrameLayout(m);
    assertTrue(new autopubli()._initialize(m.activityBA, panel, 100, 100));
    assertEquals(Color.WHITE, ((ColorDrawable) panel.getBackground()).getColor());
    assertTrue(panel.getChildAt(0) instanceof BALayout);
  }

  @Test
  public void colourAndEffectButtonsShareOneCounter() throws Exception {
    imagenes ed = openCard();
    // The colour and effect buttons share the static counter _nef. Five colour clicks give 5, and
    // the first effect click resets it to 0 without changing the Bitmap. The second effect click
    // draws grey 128,128,128.
    for (int i = 0; i < 5; i++) click(ed, "lf4_btcolor");
    assertEquals(5, imagenes._nef);
    Bitmap before = shown(ed, "img_foto");
    click(ed, "lf4_bteffect");
    assertTrue(before == shown(ed, "img_foto"));
    assertEquals(0, imagenes._nef);
    click(ed, "lf4_bteffect");
    assertEquals(Color.rgb(128, 128, 128), shown(ed, "img_foto").getPixel(10, 10));
  }
}
