/*
 * Main activity, run on the B4A runtime. onCreate builds the process-wide BA once, makes the
 * window full screen without a title and installs a BALayout. WaitForLayout then polls until that
 * layout has a size, and afterFirstLayout sets up the per-activity BA and globals before raising
 * activity_create and activity_resume. The event subs use shared static state: the literals
 * database, the language code and the width scale. They load the layouts, fill texts in the chosen
 * language and drive the settings bar, the info panel, the promo panel, sharing and the images
 * activity.
 */
package com.Nordevio.MarcosAmor;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause, so delayed runnables and event subs can
	 * tell whether this instance is still the live, unpaused one.
	 */
	public static main mostCurrent;
	/**
	 * Reset in every onCreate and set by WaitForLayout once the layout has a width, so
	 * afterFirstLayout runs only once per created instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It decides whether the
	 * process BA is built and is passed to activity_create as FirstTime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * An instance that paused without finishing. A later onCreate finishes it, so two copies of
     * this activity do not stay alive.
     */
    public static WeakReference<Activity> previousOne;
public static anywheresoftware.b4a.sql.SQL _sqllit = null;
public static String _sapp = "";
public static String _sidioma = "";
/**
 * Width scale against a 320-dip-wide screen. For example, an activity as wide as DipToCurrent(320)
 * times 1.5 gives 1.5, and the promo text size becomes 16 * 1.5 = 24.
 */
public static float _w = 0f;
public static boolean _bpubli = false;
public static boolean _bpause = false;
public com.Nordevio.MarcosAmor.autopubli _pubi = null;
public anywheresoftware.b4a.objects.ButtonWrapper _b_1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_settings = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_info = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bt_settings = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bt_idioma = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bt_musica = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bt_info = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bt_compartir = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bt_misapps = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bt_salir1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_info2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bt_salir2 = null;
public com.Nordevio.MarcosAmor.imagenes _imagenes = null;
public com.Nordevio.MarcosAmor.functions _functions = null;
/**
 * Null until the first key press, then caches whether an activity_keypress sub exists.
 */
private Boolean onKeySubExist = null;
@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Only the first creation in a process builds processBA and sets the device scale; later
		// creations reuse both.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.Nordevio.MarcosAmor", "com.Nordevio.MarcosAmor.main");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
		// Window features must be requested before setContentView below.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
        mostCurrent = this;
		// Cleared so nothing uses the old activity's BA until afterFirstLayout installs the new
		// one.
		processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Re-posts itself every 5 ms until the layout has been measured. It then pins the measured
	 * size into the layout params and continues setup on the current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means the first layout pass has not happened yet.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * The order matters: activityBA and the ActivityWrapper must exist before the globals sub
	 * creates its view wrappers, and those wrappers must exist before activity_create loads
	 * layouts into them.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.Nordevio.MarcosAmor", "com.Nordevio.MarcosAmor.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        initializeProcessGlobals();		
        initializeGlobals();
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because mostCurrent can change while activity_create runs; resume is
		// raised only for the instance that is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
	}
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * From Jelly Bean MR2 on, Back is consumed at once and handled on a later message. Other keys
     * are handled inline and go to the system only when the sub declines them.
     */
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
                BA.handler.post(hke);
                return true;
            }
            else {
			boolean res = new HandleKeyDelayed().runDirectly(keyCode);
            if (res)
                return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        /**
         * A null or true result from activity_keypress consumes the key. A false result finishes
         * the activity for Back, and otherwise lets the system handle the key. With
         * _activity_keypress, Back while the promo panel shows returns True and only hides it;
         * without the panel it returns False and the activity finishes.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
                return true;
            }
            return false;
        }
    }
    @Override 
	public void onPause() {
		super.onPause();
        // A null _activity means pause came before afterFirstLayout, so no sub has been told about
        // this instance yet.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that may come back is remembered; a finishing one is not.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
     /**
      * Holds the activity weakly and raises resume only if that same activity is still mostCurrent
      * when the message runs.
      */
     private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Runs once per process, in the order main, imagenes, functions; a checked exception is rethrown
 * unchecked.
 */
public static void initializeProcessGlobals() {
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
imagenes._process_globals();
functions._process_globals();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
public static String  _activity_create(boolean _firsttime) throws Exception{
if (_firsttime) { 
// The literals database is copied out of the assets once, then opened where it was copied.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"literales.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"literales.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"literales.db");};
// The False argument means the file is not created here; the copy above makes sure it exists.
_sqllit.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"literales.db",anywheresoftware.b4a.keywords.Common.False);
// The language is picked only on the first creation; later creations keep the static _sidioma,
// including one changed with the language button.
_sidioma = mostCurrent._functions._getdefaultlanguage(mostCurrent.activityBA);
 };
_w = (float) (mostCurrent._activity.getWidth()/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)));
// The main layout is loaded first so that pnl_settings and pnl_info exist before their own layouts
// are loaded into them.
mostCurrent._activity.LoadLayout("layout_inicio",mostCurrent.activityBA);
mostCurrent._pnl_settings.LoadLayout("ly_barrainicio",mostCurrent.activityBA);
mostCurrent._pnl_info.LoadLayout("ly_info",mostCurrent.activityBA);
// The promo panel covers the whole activity, and its text size follows _w.
mostCurrent._pubi._initialize(mostCurrent.activityBA,(Object)(mostCurrent._activity.getObject()),(float) (mostCurrent._activity.getWidth()),(float) (mostCurrent._activity.getHeight()));
mostCurrent._pubi._seturl("https://play.google.com/store/apps/developer?id=Nordevio");
mostCurrent._pubi._settextsize((int) (16*_w));
_leer_textos();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back closes the promo panel while it is shown; otherwise it leaves the app.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && mostCurrent._pubi._getshown()) { 
mostCurrent._pubi._hide();
return anywheresoftware.b4a.keywords.Common.True;
 };
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
_bpause = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _b_1_click() throws Exception{
// Opens the images activity; this activity stays below it.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._imagenes.getObject()));
return "";
}
/**
 * Shares a plain-text store link built from _sapp through a chooser titled Share.
 */
public static String  _bt_compartir_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.SEND","");
_i.SetType("text/plain");
_i.PutExtra("android.intent.extra.TEXT",(Object)("https://play.google.com/store/apps/details?id=com.Nordevio."+_sapp));
_i.WrapAsIntentChooser("Share");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
return "";
}
public static String  _bt_idioma_click() throws Exception{
// Steps through the languages in the order of functions.GetDefaultLanguage, EN last.
switch (BA.switchObjectToInt(_sidioma,"ES","PT","IT","FR","GE","RU")) {
case 0: {
_sidioma = "PT";
 break; }
case 1: {
_sidioma = "IT";
 break; }
case 2: {
_sidioma = "FR";
 break; }
case 3: {
_sidioma = "GE";
 break; }
case 4: {
_sidioma = "RU";
 break; }
case 5: {
_sidioma = "EN";
 break; }
default: {
_sidioma = "ES";
 break; }
}
;
_leer_textos();
return "";
}
public static String  _bt_info_click() throws Exception{
// The text is reloaded so it matches the current language. The panel is then placed with its
// bottom on the activity's bottom and raised above the other views.
mostCurrent._lb_info2.setText(BA.ObjectToCharSequence(mostCurrent._functions._lee_literal(mostCurrent.activityBA,_sidioma,"Info")));
mostCurrent._pnl_info.setTop((int) (mostCurrent._activity.getHeight()-mostCurrent._pnl_info.getHeight()));
mostCurrent._pnl_info.BringToFront();
return "";
}
public static String  _bt_misapps_click() throws Exception{
mostCurrent._pubi._show();
mostCurrent._pubi._load();
return "";
}
public static String  _bt_salir1_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _bt_salir2_click() throws Exception{
// Moving the top to the activity's height pushes the panel just below the visible area.
mostCurrent._pnl_info.setTop(mostCurrent._activity.getHeight());
return "";
}
public static String  _bt_settings_click() throws Exception{
// Each click flips the settings bar between shown and hidden.
mostCurrent._pnl_settings.setVisible(anywheresoftware.b4a.keywords.Common.Not(mostCurrent._pnl_settings.getVisible()));
return "";
}
/**
 * Creates fresh, unbound wrappers for each activity instance; LoadLayout in activity_create binds
 * them to the layout's views.
 */
public static String  _globals() throws Exception{
mostCurrent._pubi = new com.Nordevio.MarcosAmor.autopubli();
mostCurrent._b_1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pnl_settings = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl_info = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._bt_settings = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._bt_idioma = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._bt_musica = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._bt_info = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._bt_compartir = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._bt_misapps = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._bt_salir1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lb_info2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bt_salir2 = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Reads three literals for _sidioma: the info text, the promo title and its back button. It runs
 * at each creation and after each language change.
 */
public static String  _leer_textos() throws Exception{
mostCurrent._lb_info2.setText(BA.ObjectToCharSequence(mostCurrent._functions._lee_literal(mostCurrent.activityBA,_sidioma,"Info")));
mostCurrent._pubi._settitulo(mostCurrent._functions._lee_literal(mostCurrent.activityBA,_sidioma,"MisApps"));
mostCurrent._pubi._setbuttontext(mostCurrent._functions._lee_literal(mostCurrent.activityBA,_sidioma,"Volver"));
return "";
}
/**
 * Runs once per process from initializeProcessGlobals and sets the defaults shared by all
 * instances.
 */
public static String  _process_globals() throws Exception{
_sqllit = new anywheresoftware.b4a.sql.SQL();
_sapp = "";
_sapp = "MarcosAmor";
_sidioma = "";
_w = 0f;
_bpubli = false;
_bpubli = anywheresoftware.b4a.keywords.Common.True;
_bpause = false;
return "";
}
}
