/*
 * Lets the user pick one of a numbered series of frame images from the assets and place a photo
 * under it, taken with the camera, picked through the system content chooser, or picked from a
 * gallery of earlier saved pictures. The photo can be pinch-zoomed, stretched, rotated, flipped or
 * recolored, and the whole panel is then drawn into an image file to save or share. Lifecycle
 * calls build a BA runtime, wait for the first layout, and raise named events ("globals",
 * "activity_create", "activity_resume", clicks), which reach the matching underscore-prefixed
 * static methods. Those handlers share static fields and reach views through mostCurrent. The
 * working photo lives in one file on external storage and the composed card in another, which
 * later steps overwrite.
 */
package com.Nordevio.MarcosAmor;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.phone.Phone;

import com.rootsoft.imageprocessing.RSImageProcessing;

import it.giuseppe.salvi.PhotoGalleryViewActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class imagenes extends Activity implements B4AActivity{
	/**
	 * The instance now on screen. It is set in onCreate and onResume and cleared in onPause. Every
	 * static handler reaches views and helpers through it, so they only work while an instance is
	 * current.
	 */
	public static imagenes mostCurrent;
	/**
	 * Becomes true once WaitForLayout sees a measured layout. Each onCreate resets it so the wait
	 * runs again for the new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It decides whether
	 * onCreate builds processBA or instead finishes a stale previous instance.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime. It is created once, on the first onCreate, and outlives recreations of
	 * the activity.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime. It stays null until afterFirstLayout, and onResume uses that null to
	 * tell a first creation from a real resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled lazily by addMenuItem and turned into Android menu items in onCreateOptionsMenu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Applied in onCreate before setContentView, because Android only accepts window features
	 * before content is set.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so a later onCreate can finish
     * it. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Created in _process_globals. Its result arrives as the imgChooser1_Result event because of
     * the name passed to Initialize.
     */
    public static Phone.ContentChooser _chooser = null;
/**
 * Highest frame index. _globals sets it to 62, so the frame files fondo_0.png to fondo_62.png form
 * the cycle, 63 images in all.
 */
public static int _nimagenes = 0;
/**
 * Index of the frame shown in img_marco. The arrow handlers keep it within 0.._nimagenes by
 * wrapping at either end.
 */
public static int _nposi = 0;
public static String _sfileimg = "";
/**
 * Step counter shared by the color and effect buttons. Each press applies the step for the current
 * value and then advances it, so alternating between the two buttons continues from the other's
 * count.
 */
public static int _nef = 0;
/**
 * _sdir/_sfilename name the working photo file. Camera shots and chooser picks are written there,
 * and rotate and flip rewrite it in place.
 */
public static String _sdir = "";
public static String _sfilename = "";
/**
 * Which camera _initializecamera asks for. After each init it is overwritten with camex._front,
 * and _lx_btfront_click toggles it.
 */
public static boolean _bcamarafront = false;
public AdViewWrapper _adview1 = null;
/**
 * Used only by _rotar_bmp for 90-degree rotation.
 */
public RSImageProcessing _rbmp = null;
public cameraexclass _camex = null;
/**
 * Pinch-zoom helper attached to img_foto in _activity_create. It reports new positions through
 * _pz_change.
 */
public pinchzoomandmove _pzpinch = null;
public PhotoGalleryViewActivity _gallery = null;
/**
 * Supplies the color and filter effects. They are always applied to _bmp1, never to the result
 * already shown.
 */
public mfimage.MF_Image _mfimage = null;
/**
 * Container that holds photo and frame. _crear_tarjeta draws it into the output card, and several
 * handlers size img_foto to its width and height.
 */
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_foto = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_marco = null;
/**
 * Host view handed to the camera class for the preview. It is only visible in camera mode.
 */
public anywheresoftware.b4a.objects.PanelWrapper _panelselfie = null;
/**
 * Host whose button layout is swapped for each mode: start, camera, picture taken and gallery.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bottom = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_ad = null;
/**
 * Floating panel of photo adjustment buttons (rotate, flip, fit, stretch). It is shown after a
 * picture is taken or chosen.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnl_flotanterotar = null;
/**
 * Zoom control. It is visible only in camera mode and drives _seekbar1_valuechanged.
 */
public anywheresoftware.b4a.objects.SeekBarWrapper _seekbar1 = null;
/**
 * These button and image fields are assigned by name from whichever loaded layout contains them.
 * Their clicks arrive at the methods of the same name ending in _click.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _lf1_btdcha1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _lf1_btizda1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _lf1_btcamara = null;
public anywheresoftware.b4a.objects.ButtonWrapper _lf1_btgallery = null;
public anywheresoftware.b4a.objects.ButtonWrapper _lf1_btgaleria = null;
public anywheresoftware.b4a.objects.ButtonWrapper _lf2_bthome = null;
public anywheresoftware.b4a.objects.ButtonWrapper _lf2_btizda = null;
public anywheresoftware.b4a.objects.ButtonWrapper _lf2_bttakefoto = null;
public anywheresoftware.b4a.objects.ButtonWrapper _lf2_btdcha = null;
public anywheresoftware.b4a.objects.ButtonWrapper _lf3_bthome = null;
public anywheresoftware.b4a.objects.ButtonWrapper _lf3_btizda = null;
public anywheresoftware.b4a.objects.ButtonWrapper _lf3_btguardar = null;
public anywheresoftware.b4a.objects.ButtonWrapper _lf3_btshare = null;
public anywheresoftware.b4a.objects.ButtonWrapper _lf3_btfoto = null;
public anywheresoftware.b4a.objects.ButtonWrapper _lf3_btdcha = null;
public anywheresoftware.b4a.objects.ButtonWrapper _lf4_bthome = null;
public anywheresoftware.b4a.objects.ButtonWrapper _lf4_btgallery = null;
public anywheresoftware.b4a.objects.ButtonWrapper _lf4_btcolor = null;
public anywheresoftware.b4a.objects.ButtonWrapper _lf4_bteffect = null;
public anywheresoftware.b4a.objects.ButtonWrapper _lf4_btshare = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _lc_btflipar = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _lc_btrotar = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _lc_btfit = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _lc_btensanchar = null;
/**
 * Source bitmap for the color and effect buttons. It is loaded only in _gallery_itemclick, so
 * those buttons work on a picture picked from the gallery view.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp1 = null;
public com.Nordevio.MarcosAmor.main _main = null;
public com.Nordevio.MarcosAmor.functions _functions = null;
/**
 * Caches whether an activity_keypress handler exists, so the lookup runs once per instance rather
 * than on every key.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
@Override
	public void onCreate(Bundle savedInstanceState) {
        // On the first creation in the process this builds processBA, loads the sub table from
        // this class and records display density. Otherwise it finishes any other live instance
        // kept in previousOne, so only one stays alive.
        super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.Nordevio.MarcosAmor", "com.Nordevio.MarcosAmor.imagenes");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (imagenes).");
				p.finish();
			}
		}
        // Hooks let attached libraries react to each lifecycle step. The same pattern repeats in
        // the other callbacks.
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
		
        // Becomes current before layout so WaitForLayout and later handlers find this instance.
        // The shared weak activityBA is dropped until afterFirstLayout builds a new one.
        mostCurrent = this;
		processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Cleared so the layout poll below runs afterFirstLayout for this instance too.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is only posted here when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width. It then pins the layout params
	 * to the measured size and runs afterFirstLayout exactly once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops if an earlier poll already completed, or if the activity paused before layout
			// (mostCurrent null).
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixing height and width to the measured values keeps later percentage-based
			// placement stable.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A poll can finish after another instance became current. Only the current one may build
        // the activity runtime.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.Nordevio.MarcosAmor", "com.Nordevio.MarcosAmor.imagenes");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarting view ids at 0 lets layouts loaded by this instance number their views from
        // scratch.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        

        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {

            if (isFirst)
				processBA.raiseEvent2((Object)null, true, "SHELL", false);
            processBA.raiseEvent2((Object)null, true, "CREATE", true, "com.Nordevio.MarcosAmor.imagenes", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals and then activity globals must run before activity_create, because
        // _activity_create uses the wrappers that _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (imagenes) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because the create event may have left another instance current. In that
		// case no resume is raised here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (imagenes) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The options menu is refreshed by reflection on API 11 and later so menu items added
        // during create are shown.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
	}

	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
    @Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
            
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        // Items flagged addToBar go into the action bar when room allows. This
				        // uses reflection because the method only exists on API 11 and later.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
	 @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The action bar home item is turned into the activity_actionbarhomeclick event; every
        // other item goes to the default handling.
        if (item.getItemId() == android.R.id.home) {
        
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
        }
        @Override
         public boolean onPrepareOptionsMenu(android.view.Menu menu) {
            super.onPrepareOptionsMenu(menu);
		    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
		    return true;
        }
	 protected void onStart() {
		 super.onStart();
		 processBA.runHook("onstart", this, null);
	 }
     protected void onStop() {
        super.onStop();
		 processBA.runHook("onstop", this, null);
    }
    /**
     * The focus change is forwarded only when a handler for it exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		/**
		 * The menu item title is passed as the event sender, and the click is always reported as
		 * handled.
		 */
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns this class. The camera and pinch-zoom helpers are given it as the module that
     * receives their events.
     */
    public static Class<?> getObject() {
		return imagenes.class;
	}
    /**
     * Hooks go first. With a keypress handler, Back on API 18 or later is posted to the handler
     * queue and reported as handled at once; other keys run synchronously. Example: Back releases
     * the camera in _activity_keypress, which returns False, so runDirectly calls finish().
     */
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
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
    /**
     * Runs the activity_keypress event. A null or true result consumes the key, and a false result
     * for Back finishes the activity.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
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
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see it instead of the launching one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // If pause comes before afterFirstLayout ran, there is no _activity and nothing to report.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (imagenes) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // activity_pause gets isFinishing as its userClosed flag and releases the camera in
        // _activity_pause. mostCurrent is then cleared, and the instance is kept in previousOne
        // only when it is not finishing.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // On a real resume, activity_resume is posted rather than raised inline, so it runs after
        // onResume returns and after pending hooks.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Holds the resuming activity weakly. If the activity paused again or was replaced before the
      * message ran, the event is skipped.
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
            BA.LogInfo("** Activity (imagenes) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The result goes to processBA, which dispatches it to whichever object started that
		// request, then to the hooks.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		// permissions and grantResults are read at the same index, and each grant code is turned
		// into a boolean.
		for (int i = 0;i < permissions.length;i++) {
			// One event is raised per permission.
			Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
            
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The process globals of the main module are initialized by reflection. Any failure is rethrown
 * unchecked and aborts afterFirstLayout.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
	}
/**
 * Builds the start screen: main layout, ad banner, the frame for the current _nposi, start buttons
 * and the hidden floating tools. Only the frame stays visible. The gallery view is added hidden at
 * the top, full width and as tall as panel1.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._main._bpause = BA.ObjectToBoolean(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.LoadLayout("imagenes",mostCurrent.activityBA);
_init_admob();
// Frame files are named fondo_<index>.png in the assets. On a recreation _nposi keeps its static
// value, although _globals resets it to 0 before this runs.
mostCurrent._img_marco.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fondo_"+BA.NumberToString(_nposi)+".png").getObject()));
mostCurrent._pnl_bottom.LoadLayout("ly_iniciofoto",mostCurrent.activityBA);
mostCurrent._pnl_flotanterotar.LoadLayout("ly_flotanterotarimg",mostCurrent.activityBA);
mostCurrent._img_marco.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelselfie.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._img_foto.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_flotanterotar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._seekbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._gallery.Initialize(mostCurrent.activityBA,"Gallery");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._gallery.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._panel1.getHeight());
mostCurrent._gallery.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._gallery.setCreateCache(mostCurrent._main._sapp);
mostCurrent._gallery.setTextSize((int) (14*mostCurrent._main._w));
mostCurrent._gallery.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._gallery.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._gallery.setShowText(anywheresoftware.b4a.keywords.Common.False);
// Gallery items take 75% of the activity width and of panel1 height. Example: 720 px wide and 1000
// px high give 540 by 750 px items.
mostCurrent._gallery.setItemWidth((int) (mostCurrent._activity.getWidth()*0.75));
mostCurrent._gallery.setItemHeight((int) (mostCurrent._panel1.getHeight()*0.75));
mostCurrent._gallery.setSpacing(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._rbmp.Initialize();
// The pinch helper takes over img_foto with event prefix "PZ", so every move or zoom comes back
// through _pz_change. Border limiting is turned off right after.
mostCurrent._pzpinch._initialize(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._img_foto.getObject())),"PZ",(int) (0),(float) (0.5),(float) (3),(float) (1.5),anywheresoftware.b4a.keywords.Common.False,getObject());
mostCurrent._pzpinch._setlimitborder(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * On Back the preview is stopped and the camera released. Any failure is only logged. It always
 * returns False, so the key handling in onKeyDown finishes the activity on Back and passes other
 * keys on.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
try {
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._camex._stoppreview();
mostCurrent._camex._release();
// DoEvents lets the release and pending UI messages run before the activity is finished.
anywheresoftware.b4a.keywords.Common.DoEvents();
};
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log("cámara no liberada");
 };
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The camera is released on every pause, so another app can open it; _activity_resume opens it
// again.
_liberarcamara();
return "";
}
public static String  _activity_resume() throws Exception{
// A camera released on pause opens again; Camera1_Ready restarts its preview.
if (mostCurrent._camex.IsInitialized()) { 
_initializecamera();};
return "";
}
/**
 * Writes the JPEG bytes to the working file, asks the media scanner to index it, and shows it in
 * img_foto. If saving fails, the error is only logged, and the following steps read whatever file
 * is already at that path.
 */
public static String  _camera1_picturetaken(byte[] _data) throws Exception{
anywheresoftware.b4a.phone.Phone _phone = null;
anywheresoftware.b4a.objects.IntentWrapper _i = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp_file = null;
anywheresoftware.b4a.keywords.Common.Log("entrada picture_taken"+" "+BA.ObjectToString(mostCurrent._camex.IsInitialized()));
try {
mostCurrent._camex._savepicturetofile(_data,_sdir,_sfilename);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log("no se puede guardar imagen foto");
 };
_phone = new anywheresoftware.b4a.phone.Phone();
_i = new anywheresoftware.b4a.objects.IntentWrapper();
// Broadcasting a scan request makes the new file visible to media apps.
_i.Initialize("android.intent.action.MEDIA_SCANNER_SCAN_FILE","file://"+anywheresoftware.b4a.keywords.Common.File.Combine(mostCurrent._sdir,mostCurrent._sfilename));
_phone.SendBroadcastIntent((android.content.Intent)(_i.getObject()));
anywheresoftware.b4a.keywords.Common.DoEvents();
// The file is decoded again only to compare its width and height.
_bmp_file = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp_file.Initialize(_sdir,_sfilename);
// Only landscape shots (width greater than height) are rotated into portrait; img_foto is then
// refreshed from disk for both.
if (_bmp_file.getWidth()>_bmp_file.getHeight()) { 
_rotar_bmp(_sdir,_sfilename);
 };
mostCurrent._img_foto.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(_sdir,_sfilename).getObject()));
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.keywords.Common.Log("salida picture_taken"+" "+BA.ObjectToString(mostCurrent._camex.IsInitialized()));
return "";
}
/**
 * On success this logs every supported picture size, applies the last one, sets JPEG quality 100
 * and starts the preview. On failure it shows a toast and the camera stays without preview.
 */
public static String  _camera1_ready(boolean _success) throws Exception{
int _i1 = 0;
cameraexclass._camerasize _s = null;
cameraexclass._camerasize[] _ss = null;
if (_success) { 
_ss = mostCurrent._camex._getsupportedpicturessizes();
{
final int step = 1;
final int limit = (int) (_ss.length-1);
_i1 = (int) (0) ;
for (;_i1 <= limit ;_i1 = _i1 + step ) {
_s = _ss[_i1];
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_s.Width)+"x"+BA.NumberToString(_s.Height));
 }
};
// the last listed picture size is the one applied
mostCurrent._camex._setpicturesize(_s.Width,_s.Height);
mostCurrent._camex._setjpegquality((int) (100));
mostCurrent._camex._commitparameters();
mostCurrent._camex._startpreview();
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Can't initialize camera"),anywheresoftware.b4a.keywords.Common.True);
 };
anywheresoftware.b4a.keywords.Common.Log("salida camara_ready"+" "+BA.ObjectToString(mostCurrent._camex.IsInitialized()));
return "";
}
/**
 * Draws panel1 and its children into a mutable bitmap of the same size. It calls View.draw by
 * reflection on the Android Canvas held in the wrapper's field named canvas, then writes the
 * result to root external storage as _sfileimg + ".jpg", replacing the previous card.
 */
public static String  _crear_tarjeta() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r1 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r1 = new anywheresoftware.b4a.agraham.reflection.Reflection();
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_r.Target = (Object)(mostCurrent._panel1.getObject());
_b.InitializeMutable(mostCurrent._panel1.getWidth(),mostCurrent._panel1.getHeight());
_c.Initialize2((android.graphics.Bitmap)(_b.getObject()));
// draw the panel onto the underlying android.graphics.Canvas of the wrapper
_r1.Target = (Object)(_c);
_r1.Target = _r1.GetField("canvas");
_r.RunMethod4("draw",new Object[]{_r1.Target},new String[]{"android.graphics.Canvas"});
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_sfileimg+".jpg",anywheresoftware.b4a.keywords.Common.False);
// The format passed is PNG, for which Android ignores the quality value of 100.
_b.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
_out.Close();
return "";
}
/**
 * Mirrors the image file in place. It loads the file, mirrors it through _mirror_bmp with
 * horizontal False and writes JPEG quality 100 back over the same file, so repeated presses
 * alternate between the two orientations.
 */
public static String  _flip_bmp(String _dir,String _filename) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _r = null;
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_b.Initialize(_dir,_filename);
_r.Initialize3((android.graphics.Bitmap)(_b.getObject()));
_r = _mirror_bmp(_b,anywheresoftware.b4a.keywords.Common.False);
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_dir,_filename,anywheresoftware.b4a.keywords.Common.False);
_r.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
_out.Close();
return "";
}
/**
 * Shows the picked gallery file as the photo and keeps it in _bmp1 as the source for effects.
 * Gallery items are full paths, hence the empty directory. It switches to the gallery button bar,
 * hides the frame and resets img_foto to fill panel1.
 */
public static String  _gallery_itemclick(int _id,Object _value) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("Gallery_ItemSelected");
anywheresoftware.b4a.keywords.Common.Log(mostCurrent._gallery.GetItem(_id));
mostCurrent._img_foto.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap("",mostCurrent._gallery.GetItem(_id)).getObject()));
mostCurrent._bmp1.Initialize("",mostCurrent._gallery.GetItem(_id));
mostCurrent._gallery.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_bottom.RemoveAllViews();
mostCurrent._pnl_bottom.LoadLayout("LY_barraGallery",mostCurrent.activityBA);
mostCurrent._img_marco.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelselfie.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._img_foto.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnl_flotanterotar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._seekbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_bottom.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._img_foto.SetLayout((int) (0),(int) (0),mostCurrent._panel1.getWidth(),mostCurrent._panel1.getHeight());
return "";
}
/**
 * Creates every wrapper and helper for this instance and sets the starting values.
 * afterFirstLayout raises it before activity_create, so views and helpers exist when the layout is
 * loaded.
 */
public static String  _globals() throws Exception{
mostCurrent._adview1 = new AdViewWrapper();
mostCurrent._rbmp = new RSImageProcessing();
mostCurrent._camex = new cameraexclass();
mostCurrent._pzpinch = new pinchzoomandmove();
mostCurrent._gallery = new PhotoGalleryViewActivity();
mostCurrent._mfimage = new mfimage.MF_Image();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._img_foto = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._img_marco = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._panelselfie = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl_bottom = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl_ad = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl_flotanterotar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._seekbar1 = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._lf1_btdcha1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lf1_btizda1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lf1_btcamara = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lf1_btgallery = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lf1_btgaleria = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lf2_bthome = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lf2_btizda = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lf2_bttakefoto = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lf2_btdcha = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lf3_bthome = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lf3_btizda = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lf3_btguardar = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lf3_btshare = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lf3_btfoto = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lf3_btdcha = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lf4_bthome = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lf4_btgallery = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lf4_btcolor = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lf4_bteffect = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lf4_btshare = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lc_btflipar = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lc_btrotar = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lc_btfit = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lc_btensanchar = new anywheresoftware.b4a.objects.ImageViewWrapper();
_nimagenes = 0;
_nimagenes = (int) (62);
_nposi = 0;
_nposi = (int) (0);
mostCurrent._sfileimg = "";
mostCurrent._sfileimg = "Postales";
_nef = 0;
_nef = (int) (0);
mostCurrent._sdir = "";
// The working photo and the composed card both live in the root of external storage.
mostCurrent._sdir = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal();
mostCurrent._sfilename = "";
mostCurrent._sfilename = "TmpFoto.png";
mostCurrent._bmp1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bcamarafront = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Runs the chooser result as a resumable routine. The first call goes up to the first Sleep, and
 * each Sleep later resumes it at the state saved in the object.
 */
public static void  _imgchooser1_result(boolean _success,String _dir,String _filename) throws Exception{
ResumableSub_imgChooser1_Result rsub = new ResumableSub_imgChooser1_Result(null,_success,_dir,_filename);
rsub.resume(processBA, null);
}
/**
 * Each pass of the loop runs the block for the current state. A Sleep stores the next state and
 * returns. If a block throws, catchState chooses the state to continue in, and 0 means the
 * exception propagates.
 */
public static class ResumableSub_imgChooser1_Result extends BA.ResumableSub {
public ResumableSub_imgChooser1_Result(com.Nordevio.MarcosAmor.imagenes parent,boolean _success,String _dir,String _filename) {
this.parent = parent;
this._success = _success;
this._dir = _dir;
this._filename = _filename;
}
com.Nordevio.MarcosAmor.imagenes parent;
boolean _success;
String _dir;
String _filename;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 12;
// A successful pick goes to state 3 to show the picture; a cancelled or failed one goes to state
// 11, which shows the NoImgSelect toast.
if (_success) { 
this.state = 3;
}else {
this.state = 11;
}
if (true) break;

case 3:
this.state = 4;
parent.mostCurrent._img_foto.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(_dir,_filename).getObject()));
anywheresoftware.b4a.keywords.Common.Log("CHOOSER_RESULT");
// Sleeping 0 ms ends this pass so the new bitmap can be drawn before the copy.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 13;
return;
case 13:
this.state = 4;
if (true) break;

case 4:
this.state = 9;
// From here until state 9, any exception jumps to state 8, which shows the NoWriteDisk message and
// then continues with the mode switch.
this.catchState = 8;
this.state = 6;
if (true) break;

case 6:
this.state = 9;
this.catchState = 8;
// Copying the chosen file over the working file lets rotate, flip and later reloads work on a
// local copy.
anywheresoftware.b4a.keywords.Common.File.Copy(_dir,_filename,parent.mostCurrent._sdir,parent.mostCurrent._sfilename);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 14;
return;
case 14:
this.state = 9;
parent.mostCurrent._img_foto.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 15;
return;
case 15:
this.state = 9;
if (true) break;

case 8:
this.state = 9;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(parent.mostCurrent._functions._lee_literal(mostCurrent.activityBA,parent.mostCurrent._main._sidioma,"NoWriteDisk")),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
if (true) break;

case 9:
this.state = 12;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (10));
this.state = 16;
return;
case 16:
this.state = 12;
// The picture-taken layout is used, with the frame over the photo and the floating tools shown,
// the same screen as after a camera shot.
parent.mostCurrent._pnl_bottom.RemoveAllViews();
parent.mostCurrent._pnl_bottom.LoadLayout("LY_barraPictureTaken",mostCurrent.activityBA);
parent.mostCurrent._pnl_flotanterotar.RemoveAllViews();
parent.mostCurrent._pnl_flotanterotar.LoadLayout("LY_FlotanteRotarImg",mostCurrent.activityBA);
parent.mostCurrent._img_marco.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._panelselfie.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._img_foto.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._pnl_flotanterotar.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._seekbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Log("GALERIA_CLICK");
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (10));
this.state = 17;
return;
case 17:
this.state = 12;
if (true) break;

case 11:
this.state = 12;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(parent.mostCurrent._functions._lee_literal(mostCurrent.activityBA,parent.mostCurrent._main._sidioma,"NoImgSelect")),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (100));
this.state = 18;
return;
case 18:
this.state = 12;
if (true) break;

case 12:
this.state = -1;
if (true) break;

            }
        }
        catch (Exception e) {
            // With no catch state active the exception leaves the routine. Otherwise the routine
            // records it and continues at the catch state.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Adds a smart banner along the bottom edge. Its height is 32 or 50 dip on screens under about 6
 * inches (landscape or portrait) and 50 or 90 dip on larger ones. Example: 1600 px tall portrait
 * phone at density 2 gives 100 px, top at 1500. It loads an ad only when main._bpubli is true.
 */
public static String  _init_admob() throws Exception{
double _btsize = 0;
mostCurrent._adview1.Initialize2(mostCurrent.activityBA,"Ad","ca-app-pub-0000000000000000/0000000000",mostCurrent._adview1.SIZE_SMART_BANNER);
_btsize = 0;
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<6) { 
// Landscape is detected by comparing full width to full height in pixels.
if (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)) { 
_btsize = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32));
 }else {
_btsize = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
 };
 }else {
if (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)) { 
_btsize = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
 }else {
_btsize = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90));
 };
 };
mostCurrent._activity.AddView((android.view.View)(mostCurrent._adview1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_btsize),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (_btsize));
if (mostCurrent._main._bpubli) { 
mostCurrent._adview1.LoadAd();};
return "";
}
/**
 * Opens the camera into panelselfie with event prefix "Camera1", so readiness and pictures come
 * back through _camera1_ready and _camera1_picturetaken. The front flag is then copied back from
 * camex.
 */
public static String  _initializecamera() throws Exception{
mostCurrent._camex._initialize(mostCurrent.activityBA,mostCurrent._panelselfie,_bcamarafront,getObject(),"Camera1");
_bcamarafront = mostCurrent._camex._front;
return "";
}
/**
 * Widens img_foto by 7% and moves its left edge back by half that, so it stays centered. Example:
 * left 0, width 400 gives left -14, width 428; the int casts truncate.
 */
public static String  _lc_btensanchar_click() throws Exception{
mostCurrent._img_foto.setLeft((int) (mostCurrent._img_foto.getLeft()-(mostCurrent._img_foto.getWidth()*0.035)));
mostCurrent._img_foto.setWidth((int) (mostCurrent._img_foto.getWidth()+(mostCurrent._img_foto.getWidth()*0.07)));
anywheresoftware.b4a.keywords.Common.DoEvents();
return "";
}
/**
 * Same as the widening step but vertical: height grows 7% and the top moves up 3.5% of the old
 * height.
 */
public static String  _lc_btfit_click() throws Exception{
mostCurrent._img_foto.setTop((int) (mostCurrent._img_foto.getTop()-(mostCurrent._img_foto.getHeight()*0.035)));
mostCurrent._img_foto.setHeight((int) (mostCurrent._img_foto.getHeight()+(mostCurrent._img_foto.getHeight()*0.07)));
anywheresoftware.b4a.keywords.Common.DoEvents();
return "";
}
/**
 * Mirrors the working file and reloads img_foto from disk, since _flip_bmp only changes the file.
 */
public static String  _lc_btflipar_click() throws Exception{
_flip_bmp(mostCurrent._sdir,mostCurrent._sfilename);
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._img_foto.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(mostCurrent._sdir,mostCurrent._sfilename).getObject()));
return "";
}
/**
 * Rotates the working file 90 degrees and reloads img_foto from it. Each press turns it a further
 * quarter.
 */
public static String  _lc_btrotar_click() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("boton rotar");
_rotar_bmp(mostCurrent._sdir,mostCurrent._sfilename);
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._img_foto.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(mostCurrent._sdir,mostCurrent._sfilename).getObject()));
return "";
}
/**
 * Switches to camera mode, with the frame over a visible preview and the zoom bar shown. It opens
 * the camera if camex was never initialized, otherwise restarts the preview and only logs a
 * failure.
 */
public static String  _lf1_btcamara_click() throws Exception{
mostCurrent._pnl_bottom.RemoveAllViews();
mostCurrent._pnl_bottom.LoadLayout("LY_barraCamara",mostCurrent.activityBA);
mostCurrent._img_marco.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelselfie.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._img_foto.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_flotanterotar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._seekbar1.setVisible(anywheresoftware.b4a.keywords.Common.True);
// DoEvents lets the new layout draw before the slower camera calls.
anywheresoftware.b4a.keywords.Common.DoEvents();
if (mostCurrent._camex.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_initializecamera();
anywheresoftware.b4a.keywords.Common.DoEvents();
 }else {
try {
mostCurrent._camex._startpreview();
anywheresoftware.b4a.keywords.Common.DoEvents();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log("salida btcamara falla startpreview");
 };
 };
return "";
}
/**
 * Advances to the next frame and wraps past _nimagenes back to 0. Example: 62 becomes 63, which
 * exceeds 62, so 0.
 */
public static String  _lf1_btdcha1_click() throws Exception{
_nposi = (int) (_nposi+1);
if (_nposi>_nimagenes) { 
_nposi = (int) (0);};
mostCurrent._img_marco.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fondo_"+BA.NumberToString(_nposi)+".png").getObject()));
return "";
}
/**
 * Opens the system content chooser for any image type. The pick arrives later in
 * _imgchooser1_result, and a failure to open it is only logged.
 */
public static String  _lf1_btgaleria_click() throws Exception{
try {
_chooser.Initialize("imgChooser1");
_chooser.Show(processBA,"image/*","Choose image");
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log("Falla abrir galería");
 };
return "";
}
/**
 * Loads the saved pictures folder (a fixed folder plus main._sapp under root external) into the
 * gallery view. A load error or an empty folder shows NoFotoSaved; otherwise the button bar is
 * hidden and the gallery is shown on top.
 */
public static String  _lf1_btgallery_click() throws Exception{
try {
mostCurrent._gallery.PopulateGallery(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"EkaneApps/"+mostCurrent._main._sapp);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._functions._lee_literal(mostCurrent.activityBA,mostCurrent._main._sidioma,"NoFotoSaved")),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
return "";
 };
if (mostCurrent._gallery.getLength()==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._functions._lee_literal(mostCurrent.activityBA,mostCurrent._main._sidioma,"NoFotoSaved")),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
 }else {
mostCurrent._pnl_bottom.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._gallery.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._gallery.BringToFront();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._functions._lee_literal(mostCurrent.activityBA,mostCurrent._main._sidioma,"Click")),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.keywords.Common.Log("gallery_click");
 };
return "";
}
/**
 * Steps to the previous frame and wraps below 0 to _nimagenes. Example: 0 becomes -1, so 62.
 */
public static String  _lf1_btizda1_click() throws Exception{
_nposi = (int) (_nposi-1);
if (_nposi<0) { 
_nposi = _nimagenes;};
mostCurrent._img_marco.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fondo_"+BA.NumberToString(_nposi)+".png").getObject()));
return "";
}
public static String  _lf2_btdcha_click() throws Exception{
_nposi = (int) (_nposi+1);
if (_nposi>_nimagenes) { 
_nposi = (int) (0);};
mostCurrent._img_marco.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fondo_"+BA.NumberToString(_nposi)+".png").getObject()));
return "";
}
/**
 * Returns to the start screen with only the frame visible and stops the preview, logging a failure
 * instead of raising it. The camera itself is not released here.
 */
public static String  _lf2_bthome_click() throws Exception{
mostCurrent._pnl_bottom.RemoveAllViews();
mostCurrent._pnl_bottom.LoadLayout("ly_iniciofoto",mostCurrent.activityBA);
mostCurrent._img_marco.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelselfie.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._img_foto.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_flotanterotar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._seekbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.DoEvents();
try {
mostCurrent._camex._stoppreview();
anywheresoftware.b4a.keywords.Common.DoEvents();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log("salida LF2_btHome_click falla stoppreview");
 };
return "";
}
public static String  _lf2_btizda_click() throws Exception{
_nposi = (int) (_nposi-1);
if (_nposi<0) { 
_nposi = _nimagenes;};
mostCurrent._img_marco.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fondo_"+BA.NumberToString(_nposi)+".png").getObject()));
return "";
}
/**
 * Requests a picture and switches at once to the picture-taken screen. The image itself arrives
 * later in _camera1_picturetaken, which saves and shows it.
 */
public static String  _lf2_bttakefoto_click() throws Exception{
mostCurrent._camex._takepicture();
mostCurrent._pnl_bottom.RemoveAllViews();
mostCurrent._pnl_bottom.LoadLayout("LY_barraPictureTaken",mostCurrent.activityBA);
mostCurrent._pnl_flotanterotar.RemoveAllViews();
mostCurrent._pnl_flotanterotar.LoadLayout("LY_Flotanterotarimg",mostCurrent.activityBA);
mostCurrent._img_marco.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelselfie.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._img_foto.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnl_flotanterotar.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._seekbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _lf3_btdcha_click() throws Exception{
_nposi = (int) (_nposi+1);
if (_nposi>_nimagenes) { 
_nposi = (int) (0);};
mostCurrent._img_marco.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fondo_"+BA.NumberToString(_nposi)+".png").getObject()));
return "";
}
/**
 * Same switch to camera mode as _lf1_btcamara_click, but it also resets img_foto to fill panel1 so
 * earlier zoom and stretch are dropped.
 */
public static String  _lf3_btfoto_click() throws Exception{
mostCurrent._pnl_bottom.RemoveAllViews();
mostCurrent._pnl_bottom.LoadLayout("LY_barraCamara",mostCurrent.activityBA);
mostCurrent._img_marco.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelselfie.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._img_foto.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_flotanterotar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._seekbar1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._img_foto.SetLayout((int) (0),(int) (0),mostCurrent._panel1.getWidth(),mostCurrent._panel1.getHeight());
anywheresoftware.b4a.keywords.Common.DoEvents();
if (mostCurrent._camex.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_initializecamera();
anywheresoftware.b4a.keywords.Common.DoEvents();
 }else {
try {
mostCurrent._camex._startpreview();
anywheresoftware.b4a.keywords.Common.DoEvents();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log("salida LF3_btfoto_click falla startpreview");
 };
 };
return "";
}
/**
 * Saves the composed card as a timestamped picture in the app's saved folder. It runs as a
 * resumable routine so the toast can appear during the 100 ms sleep before drawing.
 */
public static void  _lf3_btguardar_click() throws Exception{
ResumableSub_LF3_btGuardar_click rsub = new ResumableSub_LF3_btGuardar_click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_LF3_btGuardar_click extends BA.ResumableSub {
public ResumableSub_LF3_btGuardar_click(com.Nordevio.MarcosAmor.imagenes parent) {
this.parent = parent;
}
com.Nordevio.MarcosAmor.imagenes parent;
String _dt = "";
String _sdirectorio = "";
anywheresoftware.b4a.phone.Phone _phone = null;
anywheresoftware.b4a.objects.IntentWrapper _i = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(parent.mostCurrent._functions._lee_literal(mostCurrent.activityBA,parent.mostCurrent._main._sidioma,"CreatingPicture")),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (100));
this.state = 13;
return;
case 13:
this.state = 1;
parent._crear_tarjeta();
_dt = "";
_sdirectorio = "";
// Relative folder under root external. The gallery buttons read from the same folder, minus the
// trailing slash.
_sdirectorio = "EkaneApps/"+parent.mostCurrent._main._sapp+"/";
if (true) break;

case 1:
this.state = 6;
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 6;
this.catchState = 5;
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_sdirectorio);
if (true) break;

case 5:
this.state = 6;
this.catchState = 0;
// If the folder cannot be created, the folder becomes "" and the card copy lands directly in the
// root of external storage.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(parent.mostCurrent._functions._lee_literal(mostCurrent.activityBA,parent.mostCurrent._main._sidioma,"NoWriteDisk")),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (100));
this.state = 14;
return;
case 14:
this.state = 6;
_sdirectorio = "";
if (true) break;

case 6:
this.state = 7;
this.catchState = 0;
// This sets the date format used by DateTime.Date everywhere in the app, not only here. The
// 17-digit pattern runs down to milliseconds, so two saves rarely share a name.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyyMMddHHmmssSSS");
_dt = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
if (true) break;

case 7:
this.state = 12;
this.catchState = 11;
this.state = 9;
if (true) break;

case 9:
this.state = 12;
this.catchState = 11;
// The card just written by _crear_tarjeta is copied under the timestamp name. A failure goes to
// state 11 and its NoWriteDisk toast.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),parent.mostCurrent._sfileimg+".jpg",anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_sdirectorio,_dt+".jpg");
if (true) break;

case 11:
this.state = 12;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(parent.mostCurrent._functions._lee_literal(mostCurrent.activityBA,parent.mostCurrent._main._sidioma,"NoWriteDisk")),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (100));
this.state = 15;
return;
case 15:
this.state = 12;
if (true) break;

case 12:
this.state = -1;
this.catchState = 0;
// State 12 is reached in every case and asks the media scanner to index the new copy so it appears
// in gallery apps.
_phone = new anywheresoftware.b4a.phone.Phone();
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.MEDIA_SCANNER_SCAN_FILE","file://"+anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_sdirectorio,_dt+".jpg"));
_phone.SendBroadcastIntent((android.content.Intent)(_i.getObject()));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(parent.mostCurrent._functions._lee_literal(mostCurrent.activityBA,parent.mostCurrent._main._sidioma,"PictureSaved")),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_sdirectorio);
 if (true) break;

            }
        }
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Returns to the start screen and resets img_foto to fill panel1. Unlike _lf2_bthome_click it does
 * not touch the camera preview.
 */
public static String  _lf3_bthome_click() throws Exception{
mostCurrent._pnl_bottom.RemoveAllViews();
mostCurrent._pnl_bottom.LoadLayout("ly_iniciofoto",mostCurrent.activityBA);
mostCurrent._img_marco.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelselfie.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._img_foto.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_flotanterotar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._seekbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._img_foto.SetLayout((int) (0),(int) (0),mostCurrent._panel1.getWidth(),mostCurrent._panel1.getHeight());
return "";
}
public static String  _lf3_btizda_click() throws Exception{
_nposi = (int) (_nposi-1);
if (_nposi<0) { 
_nposi = _nimagenes;};
mostCurrent._img_marco.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fondo_"+BA.NumberToString(_nposi)+".png").getObject()));
return "";
}
/**
 * Shares the composed card and a store link through the system chooser. It runs resumable so the
 * CreatingPicture toast shows during a 100 ms sleep before drawing.
 */
public static void  _lf3_btshare_click() throws Exception{
ResumableSub_LF3_btShare_click rsub = new ResumableSub_LF3_btShare_click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_LF3_btShare_click extends BA.ResumableSub {
public ResumableSub_LF3_btShare_click(com.Nordevio.MarcosAmor.imagenes parent) {
this.parent = parent;
}
com.Nordevio.MarcosAmor.imagenes parent;
String _stexto = "";
anywheresoftware.b4a.objects.IntentWrapper _i = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
_stexto = "";
_stexto = _stexto+"https://play.google.com/store/apps/details?id=com.Nordevio."+parent.mostCurrent._main._sapp;
// Chr(10) and Chr(13) end the link text with a line break.
_stexto = _stexto+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(parent.mostCurrent._functions._lee_literal(mostCurrent.activityBA,parent.mostCurrent._main._sidioma,"CreatingPicture")),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (100));
this.state = 1;
return;
case 1:
this.state = -1;
parent._crear_tarjeta();
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.SEND","");
_i.SetType("text/*");
_i.PutExtra("android.intent.extra.TEXT",(Object)(_stexto));
_i.SetType("image/*");
// The stream extra is a URI built by functions._createuri for the card file in root external
// storage.
_i.PutExtra("android.intent.extra.STREAM",(Object)(parent.mostCurrent._functions._createuri(mostCurrent.activityBA,"file://"+anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),parent.mostCurrent._sfileimg+".jpg"))));
_i.WrapAsIntentChooser("Choose");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
if (true) break;

            }
        }
    }
}
/**
 * Each press shows the next color variant of _bmp1: sepia (32), grayscale, three channel swaps,
 * then the original, and advances _nef with wrap after 5. If the effect button left _nef at 5, it
 * cycles straight back to sepia.
 */
public static String  _lf4_btcolor_click() throws Exception{
switch (BA.switchObjectToInt(_nef,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5))) {
case 0: {
mostCurrent._img_foto.setBitmap(mostCurrent._mfimage.EffectSepia((android.graphics.Bitmap)(mostCurrent._bmp1.getObject()),(int) (32)));
 break; }
case 1: {
mostCurrent._img_foto.setBitmap(mostCurrent._mfimage.EffectGrayscale((android.graphics.Bitmap)(mostCurrent._bmp1.getObject())));
 break; }
case 2: {
mostCurrent._img_foto.setBitmap(mostCurrent._mfimage.EffectSwapGB((android.graphics.Bitmap)(mostCurrent._bmp1.getObject())));
 break; }
case 3: {
mostCurrent._img_foto.setBitmap(mostCurrent._mfimage.EffectSwapRB((android.graphics.Bitmap)(mostCurrent._bmp1.getObject())));
 break; }
case 4: {
mostCurrent._img_foto.setBitmap(mostCurrent._mfimage.EffectSwapRG((android.graphics.Bitmap)(mostCurrent._bmp1.getObject())));
 break; }
case 5: {
mostCurrent._img_foto.setBitmap((android.graphics.Bitmap)(mostCurrent._bmp1.getObject()));
 break; }
}
;
_nef = (int) (_nef+1);
if (_nef>5) { 
_nef = (int) (0);};
return "";
}
/**
 * Cycles the filters on _bmp1: emboss, Sobel, smooth, posterize (25), then the original, and wraps
 * _nef after 4. If the color button left _nef at 5, no case matches, nothing changes and _nef goes
 * back to 0.
 */
public static String  _lf4_bteffect_click() throws Exception{
switch (BA.switchObjectToInt(_nef,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4))) {
case 0: {
mostCurrent._img_foto.setBitmap(mostCurrent._mfimage.FilterEmboss((android.graphics.Bitmap)(mostCurrent._bmp1.getObject())));
 break; }
case 1: {
mostCurrent._img_foto.setBitmap(mostCurrent._mfimage.FilterSobel((android.graphics.Bitmap)(mostCurrent._bmp1.getObject())));
 break; }
case 2: {
mostCurrent._img_foto.setBitmap(mostCurrent._mfimage.FilterSmooth((android.graphics.Bitmap)(mostCurrent._bmp1.getObject())));
 break; }
case 3: {
mostCurrent._img_foto.setBitmap(mostCurrent._mfimage.EffectPosterize((android.graphics.Bitmap)(mostCurrent._bmp1.getObject()),(int) (25)));
 break; }
case 4: {
mostCurrent._img_foto.setBitmap((android.graphics.Bitmap)(mostCurrent._bmp1.getObject()));
 break; }
}
;
_nef = (int) (_nef+1);
if (_nef>4) { 
_nef = (int) (0);};
return "";
}
/**
 * Resumable form of the gallery button: a load error or an empty folder shows NoFotoSaved and ends
 * the routine; otherwise the gallery is shown with a Click toast.
 */
public static void  _lf4_btgallery_click() throws Exception{
ResumableSub_LF4_btGallery_click rsub = new ResumableSub_LF4_btGallery_click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_LF4_btGallery_click extends BA.ResumableSub {
public ResumableSub_LF4_btGallery_click(com.Nordevio.MarcosAmor.imagenes parent) {
this.parent = parent;
}
com.Nordevio.MarcosAmor.imagenes parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 6;
this.catchState = 5;
parent.mostCurrent._gallery.PopulateGallery(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"EkaneApps/"+parent.mostCurrent._main._sapp);
if (true) break;

case 5:
this.state = 6;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(parent.mostCurrent._functions._lee_literal(mostCurrent.activityBA,parent.mostCurrent._main._sidioma,"NoFotoSaved")),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
// Returning without setting a new state ends the routine after the message, so the gallery is not
// shown.
if (true) return ;

case 6:
this.state = 9;
this.catchState = 0;
if (parent.mostCurrent._gallery.getLength()==0) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(parent.mostCurrent._functions._lee_literal(mostCurrent.activityBA,parent.mostCurrent._main._sidioma,"NoFotoSaved")),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
return;

case 9:
this.state = -1;
parent.mostCurrent._pnl_bottom.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._gallery.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._gallery.BringToFront();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(parent.mostCurrent._functions._lee_literal(mostCurrent.activityBA,parent.mostCurrent._main._sidioma,"Click")),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (100));
this.state = 10;
return;
case 10:
this.state = -1;
anywheresoftware.b4a.keywords.Common.Log("gallery_click");
if (true) break;

            }
        }
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Same save sequence as _lf3_btguardar_click, but errors and the final confirmation use message
 * boxes, and the confirmation shows the target folder.
 */
public static void  _lf4_btguardar_click() throws Exception{
ResumableSub_LF4_btGuardar_click rsub = new ResumableSub_LF4_btGuardar_click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_LF4_btGuardar_click extends BA.ResumableSub {
public ResumableSub_LF4_btGuardar_click(com.Nordevio.MarcosAmor.imagenes parent) {
this.parent = parent;
}
com.Nordevio.MarcosAmor.imagenes parent;
String _dt = "";
String _sdirectorio = "";
anywheresoftware.b4a.phone.Phone _phone = null;
anywheresoftware.b4a.objects.IntentWrapper _i = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(parent.mostCurrent._functions._lee_literal(mostCurrent.activityBA,parent.mostCurrent._main._sidioma,"CreatingPicture")),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (100));
this.state = 13;
return;
case 13:
this.state = 1;
parent._crear_tarjeta();
_dt = "";
_sdirectorio = "";
_sdirectorio = "EkaneApps/"+parent.mostCurrent._main._sapp+"/";
if (true) break;

case 1:
this.state = 6;
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 6;
this.catchState = 5;
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_sdirectorio);
if (true) break;

case 5:
this.state = 6;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(parent.mostCurrent._functions._lee_literal(mostCurrent.activityBA,parent.mostCurrent._main._sidioma,"NoWriteDisk")),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
// When MakeDir fails the copy falls back to the root of external storage, and the confirmation
// shows that root.
_sdirectorio = "";
if (true) break;

case 6:
this.state = 7;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyyMMddHHmmssSSS");
_dt = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
if (true) break;

case 7:
this.state = 12;
this.catchState = 11;
this.state = 9;
if (true) break;

case 9:
this.state = 12;
this.catchState = 11;
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),parent.mostCurrent._sfileimg+".jpg",anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_sdirectorio,_dt+".jpg");
if (true) break;

case 11:
this.state = 12;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(parent.mostCurrent._functions._lee_literal(mostCurrent.activityBA,parent.mostCurrent._main._sidioma,"NoWriteDisk")),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
if (true) break;

case 12:
this.state = -1;
this.catchState = 0;
_phone = new anywheresoftware.b4a.phone.Phone();
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.MEDIA_SCANNER_SCAN_FILE","file://"+anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_sdirectorio,_dt+".jpg"));
_phone.SendBroadcastIntent((android.content.Intent)(_i.getObject()));
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("OK   "+parent.mostCurrent._functions._lee_literal(mostCurrent.activityBA,parent.mostCurrent._main._sidioma,"PictureSaved")+": "+anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_sdirectorio),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_sdirectorio);
 if (true) break;

            }
        }
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Returns to the start screen and resets img_foto to fill panel1.
 */
public static String  _lf4_bthome_click() throws Exception{
mostCurrent._pnl_bottom.RemoveAllViews();
mostCurrent._pnl_bottom.LoadLayout("ly_iniciofoto",mostCurrent.activityBA);
mostCurrent._img_marco.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelselfie.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._img_foto.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_flotanterotar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._seekbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._img_foto.SetLayout((int) (0),(int) (0),mostCurrent._panel1.getWidth(),mostCurrent._panel1.getHeight());
return "";
}
/**
 * Same sharing sequence as _lf3_btshare_click: draws the card, then sends the link text and the
 * card file through a chooser.
 */
public static void  _lf4_btshare_click() throws Exception{
ResumableSub_LF4_btShare_click rsub = new ResumableSub_LF4_btShare_click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_LF4_btShare_click extends BA.ResumableSub {
public ResumableSub_LF4_btShare_click(com.Nordevio.MarcosAmor.imagenes parent) {
this.parent = parent;
}
com.Nordevio.MarcosAmor.imagenes parent;
String _stexto = "";
anywheresoftware.b4a.objects.IntentWrapper _i = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
_stexto = "";
_stexto = _stexto+"https://play.google.com/store/apps/details?id=com.Nordevio."+parent.mostCurrent._main._sapp;
_stexto = _stexto+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(parent.mostCurrent._functions._lee_literal(mostCurrent.activityBA,parent.mostCurrent._main._sidioma,"CreatingPicture")),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (100));
this.state = 1;
return;
case 1:
this.state = -1;
parent._crear_tarjeta();
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.SEND","");
_i.SetType("text/*");
_i.PutExtra("android.intent.extra.TEXT",(Object)(_stexto));
_i.SetType("image/*");
_i.PutExtra("android.intent.extra.STREAM",(Object)(parent.mostCurrent._functions._createuri(mostCurrent.activityBA,"file://"+anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),parent.mostCurrent._sfileimg+".jpg"))));
_i.WrapAsIntentChooser("Choose");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
if (true) break;

            }
        }
    }
}
/**
 * Stops the preview and releases the camera. A failure, for example when camex was never opened,
 * is only logged so pause can continue.
 */
public static String  _liberarcamara() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("entrada LiberarCamara"+" "+BA.ObjectToString(mostCurrent._camex.IsInitialized()));
try {
mostCurrent._camex._stoppreview();
mostCurrent._camex._release();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log("Failed to camex release");
 };
return "";
}
/**
 * Logs the three focus distances and moves to the next supported flash mode, then commits it. When
 * camex returns an uninitialized list it only shows a toast.
 */
public static String  _lx_btflash_click() throws Exception{
float[] _v = null;
anywheresoftware.b4a.objects.collections.List _fmodes = null;
String _mode = "";
_v = mostCurrent._camex._getfocusdistances();
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_v[(int) (0)])+", "+BA.NumberToString(_v[(int) (1)])+", "+BA.NumberToString(_v[(int) (2)]));
_fmodes = new anywheresoftware.b4a.objects.collections.List();
_fmodes = mostCurrent._camex._getsupportedflashmodes();
if (_fmodes.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Flash not supported."),anywheresoftware.b4a.keywords.Common.False);
 }else {
// cycle to the next supported flash mode
_mode = BA.ObjectToString(_fmodes.Get((_fmodes.IndexOf((Object)(mostCurrent._camex._getflashmode()))+1)%_fmodes.getSize()));
mostCurrent._camex._setflashmode(_mode);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_mode),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._camex._commitparameters();
 };
return "";
}
/**
 * Releases the open camera before flipping the front flag, since the new camera is opened straight
 * away in _initializecamera.
 */
public static String  _lx_btfront_click() throws Exception{
mostCurrent._camex._release();
_bcamarafront = anywheresoftware.b4a.keywords.Common.Not(_bcamarafront);
_initializecamera();
return "";
}
/**
 * Returns a new mutable bitmap of the same size holding the input drawn flipped into the full
 * rectangle, with a null source meaning the whole bitmap. Exactly one of the two flags is true,
 * and they are passed to DrawBitmapFlipped in the order horizontal, vertical.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _mirror_bmp(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _in,boolean _horizontal) throws Exception{
boolean _vertical = false;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _result = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect = null;
_vertical = anywheresoftware.b4a.keywords.Common.Not(_horizontal);
_result = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_result.InitializeMutable(_in.getWidth(),_in.getHeight());
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_c.Initialize2((android.graphics.Bitmap)(_result.getObject()));
_rect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_rect.Initialize((int) (0),(int) (0),_in.getWidth(),_in.getHeight());
_c.DrawBitmapFlipped((android.graphics.Bitmap)(_in.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_rect.getObject()),_horizontal,_vertical);
return _result;
}
public static String  _process_globals() throws Exception{
// Runs once per process, so the chooser outlives activity recreations.
_chooser = new anywheresoftware.b4a.phone.Phone.ContentChooser();
return "";
}
/**
 * Copies the position and size computed by the pinch helper onto img_foto, keeping the view in
 * step with the gesture.
 */
public static String  _pz_change(pinchzoomandmove._layoutdata _newlayout) throws Exception{
mostCurrent._img_foto.SetLayout(_newlayout.Left,_newlayout.Top,_newlayout.Width,_newlayout.Height);
return "";
}
/**
 * Rotates the image file 90 degrees in place and saves it as JPEG quality 100. Width and height
 * swap, so a 1600x1200 shot becomes 1200x1600.
 */
public static String  _rotar_bmp(String _dir,String _filename) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bi = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bo = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
anywheresoftware.b4a.keywords.Common.Log("rotar_bmp");
_bi = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bo = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_bi.Initialize(_dir,_filename);
_bo.Initialize3((android.graphics.Bitmap)(_bi.getObject()));
_bo.setObject((android.graphics.Bitmap)(mostCurrent._rbmp.rotateBitmap((android.graphics.Bitmap)(_bi.getObject()),(float) (90))));
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_dir,_filename,anywheresoftware.b4a.keywords.Common.False);
_bo.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
_out.Close();
return "";
}
/**
 * Only user moves change the zoom, and only when the camera supports zoom. The bar value is scaled
 * as a percentage of the maximum zoom and committed. Example: value 50 with maximum 30 gives zoom
 * 15.
 */
public static String  _seekbar1_valuechanged(int _value,boolean _userchanged) throws Exception{
if (_userchanged && mostCurrent._camex._iszoomsupported()) { 
mostCurrent._camex._setzoom((int) (_value/(double)100*mostCurrent._camex._getmaxzoom()));
mostCurrent._camex._commitparameters();
 };
return "";
}
}
