/*
 * Tests the main activity's home screen and its buttons. Each test starts the app afresh with
 * Device.start and no front camera. Tests read static state, such as the chosen language code and
 * the database handle, as well as view text and positions. One test changes the default Locale, so
 * it is restored after every test because other tests expect the English texts.
 */
package com.Nordevio.MarcosAmor;

import static com.Nordevio.MarcosAmor.Device.click;
import static com.Nordevio.MarcosAmor.Device.follow;
import static com.Nordevio.MarcosAmor.Device.idle;
import static com.Nordevio.MarcosAmor.Device.start;
import static com.Nordevio.MarcosAmor.Device.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import java.util.Locale;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home screen (activity main) and its buttons. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
  /**
   * Captured when JUnit creates the instance for each test, before the test body runs.
   */
  private final Locale before = Locale.getDefault();

  @After
  public void restoreLocale() {
    Locale.setDefault(before);
  }

  private static String text(main m, String name) {
    return ((TextView) view(m, name)).getText().toString();
  }

  /**
   * Sends a back key-down straight to the activity, then lets queued work run.
   */
  private static void back(main m) {
    m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    idle();
  }

  @Test
  public void startShowsHomeInDeviceLanguage() throws Exception {
    // The language code comes from the device locale at start, so Spanish gives ES and Spanish
    // labels.
    Locale.setDefault(new Locale("es", "ES"));
    main m = start(false);
    assertTrue(main._sqllit.IsInitialized());
    assertEquals("ES", main._sidioma);
    assertTrue(view(m, "b_1").isShown());
    assertTrue(view(m, "pnl_settings").isShown());
    assertTrue(view(m, "bt_salir1").isShown());
    // The info panel starts with its top at the activity's height, just below the visible area.
    assertEquals(m._activity.getHeight(), m._pnl_info.getTop());
    assertTrue(text(m, "lb_info2").startsWith("Elige un marco"));
    assertEquals("Más aplicaciones", text(m, "lb_titulo"));
    assertEquals("Volver", text(m, "bt_exit"));
  }

  @Test
  public void startButtonOpensEditor() throws Exception {
    main m = start(false);
    click(m, "b_1");
    imagenes ed = follow(m, imagenes.class);
    assertTrue(view(ed, "panel1").isShown());
  }

  @Test
  public void promoPanelShowsLoadsAndCloses() throws Exception {
    main m = start(false);
    // The promo panel is the web view's parent and starts hidden.
    View panel = (View) view(m, "webview1").getParent();
    assertFalse(panel.isShown());
    click(m, "bt_misapps");
    assertTrue(panel.isShown());
    WebView web = (WebView) view(m, "webview1");
    assertEquals("https://play.google.com/store/apps/developer?id=Nordevio", shadowOf(web).getLastLoadedUrl());
    // Store app pages are handed off as an ACTION_VIEW intent and are not loaded in the web view;
    // any other URL returns false and starts nothing.
    WebViewClient client = shadowOf(web).getWebViewClient();
    String store = "https://play.google.com/store/apps/details?id=com.Nordevio.Other";
    assertTrue(client.shouldOverrideUrlLoading(web, store));
    Intent view = shadowOf(m).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, view.getAction());
    assertEquals(store, view.getDataString());
    assertFalse(client.shouldOverrideUrlLoading(web, "https://example.org/page"));
    assertEquals(null, shadowOf(m).getNextStartedActivity());

    click(m, "bt_exit");
    assertFalse(panel.isShown());
    // With the panel already closed, back finishes the activity.
    back(m);
    assertTrue(m.isFinishing());
  }

  @Test
  public void backHidesPromoPanelBeforeLeaving() throws Exception {
    main m = start(false);
    click(m, "bt_misapps");
    // The first back closes an open promo panel and keeps the activity; only the second back
    // finishes it.
    back(m);
    assertFalse(view(m, "webview1").isShown());
    assertFalse(m.isFinishing());
    back(m);
    assertTrue(m.isFinishing());
  }

  @Test
  public void infoPanelComesInAndGoesOut() throws Exception {
    main m = start(false);
    int height = m._activity.getHeight();
    click(m, "bt_info");
    // Opening the info panel lifts it by its own height so its bottom meets the activity's bottom;
    // closing puts its top back at the activity's height.
    assertEquals(height - m._pnl_info.getHeight(), m._pnl_info.getTop());
    assertTrue(text(m, "lb_info2").startsWith("Choose a frame"));
    click(m, "bt_salir2");
    assertEquals(height, m._pnl_info.getTop());
  }

  @Test
  public void shareSendsStoreLink() throws Exception {
    main m = start(false);
    click(m, "bt_compartir");
    Intent chooser = shadowOf(m).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals("https://play.google.com/store/apps/details?id=com.Nordevio.MarcosAmor", send.getStringExtra(Intent.EXTRA_TEXT));
  }

  @Test
  public void languageButtonStepsThroughLanguages() throws Exception {
    main m = start(false);
    assertEquals("EN", main._sidioma);
    click(m, "bt_idioma");
    assertEquals("ES", main._sidioma);
    assertTrue(text(m, "lb_info2").startsWith("Elige un marco"));
    assertEquals("Más aplicaciones", text(m, "lb_titulo"));
    // From EN each press moves one step: ES, PT, IT, FR, GE, RU, then EN again, a cycle of seven.
    String[] order = {"PT", "IT", "FR", "GE", "RU", "EN", "ES"};
    for (String code : order) {
      click(m, "bt_idioma");
      assertEquals(code, main._sidioma);
    }
    // The next press lands on PT, whose label for the exit button is checked.
    click(m, "bt_idioma");
    assertEquals("Voltar", text(m, "bt_exit"));
  }

  @Test
  public void settingsButtonHidesAndShowsBar() throws Exception {
    main m = start(false);
    // The settings button toggles the bar, so two presses restore it.
    click(m, "bt_settings");
    assertFalse(view(m, "pnl_settings").isShown());
    click(m, "bt_settings");
    assertTrue(view(m, "pnl_settings").isShown());
  }

  @Test
  public void exitButtonCloses() throws Exception {
    main m = start(false);
    click(m, "bt_salir1");
    assertTrue(m.isFinishing());
  }
}
