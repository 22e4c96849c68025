// Stand-in for the B4A core runtime's keywords (Common): the built-in constants, dialogs, toasts,
// activity starts, timing (Sleep, DoEvents) and screen units that B4A code calls.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.reflect.Field;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    /**
     * Fixed at 1 in this stub and not tied to BALayout.setDeviceScale, which DipToCurrent uses; in
     * B4A's runtime, Density is the device's display scale.
     */
    public static float Density = 1;
    public static final File File = new File();
    public static final Colors Colors = new Colors();
    public static final Gravity Gravity = new Gravity();
    public static final anywheresoftware.b4a.keywords.constants.KeyCodes KeyCodes = new anywheresoftware.b4a.keywords.constants.KeyCodes();
    public static final DateTime DateTime = new DateTime();

    /**
     * Holds only Black and Yellow and rgb, far fewer than the named colours of B4A's Colors.
     */
    public static class Colors {
        public static final int Black = 0xFF000000;
        public static final int Yellow = 0xFFFFFF00;

        public static int rgb(int r, int g, int b) {
            return android.graphics.Color.rgb(r, g, b);
        }
    }

    public static class Gravity {
        public static final int FILL = android.view.Gravity.FILL;
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static void Log(String message) {
        Log.i("B4A", message);
    }

    /** Runs the main thread's messages that are already due, as B4A's DoEvents does. */
    public static void DoEvents() {
        if (Looper.myLooper() != Looper.getMainLooper())
            return;
        try {
            MessageQueue queue = Looper.myQueue();
            Field head = MessageQueue.class.getDeclaredField("mMessages");
            Field next = Message.class.getDeclaredField("next");
            Field target = Message.class.getDeclaredField("target");
            head.setAccessible(true);
            next.setAccessible(true);
            target.setAccessible(true);
            for (int i = 0; i < 100; i++) {
                Message m;
                synchronized (queue) {
                    m = (Message) head.get(queue);
                    if (m == null || m.getTarget() == null || m.getWhen() > SystemClock.uptimeMillis())
                        return;
                    head.set(queue, next.get(m));
                    next.set(m, null);
                }
                m.getTarget().dispatchMessage(m);
            }
        } catch (ReflectiveOperationException e) {
            Log.w("B4A", e);
        }
    }

    /** Goes on with the resumable sub on the main thread after the given milliseconds. */
    public static void Sleep(final BA ba, final BA.ResumableSub sub, int milliseconds) {
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                try {
                    sub.resume(ba, null);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }, milliseconds);
    }

    /**
     * Returns at once in this stub, whereas B4A's Msgbox is modal and returns only after the user
     * closes it.
     */
    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        anywheresoftware.b4a.Msgbox.show(ba.currentActivity(), message, title);
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** Starts an Intent, or the activity of a module given by its class or name. */
    public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
        Activity a = ba.currentActivity();
        Intent i;
        if (activity instanceof Intent)
            i = (Intent) activity;
        else if (activity instanceof Class)
            i = new Intent(a, (Class<?>) activity);
        else
            i = new Intent(a, Class.forName(BA.applicationContext.getPackageName() + "." + String.valueOf(activity).toLowerCase(BA.cul)));
        a.startActivity(i);
    }

    /** Calls a sub of a module (an activity class, or an instance of a B4A class) with one argument. */
    public static Object CallSubNew2(BA mine, Object component, String sub, Object argument) {
        BA ba;
        if (component instanceof Class) {
            try {
                ba = (BA) ((Class<?>) component).getField("processBA").get(null);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        } else
            ba = ((B4AClass.ImplB4AClass) component).ba;
        return ba.raiseEvent2(null, true, sub, false, argument);
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.Initialize(dir, fileName);
        return b;
    }

    public static int DipToCurrent(int length) {
        return (int) (length * BALayout.getDeviceScale());
    }

    public static int PerXToCurrent(float percentage, BA ba) {
        return (int) (percentage / 100 * ba.vg.getWidth());
    }

    public static int PerYToCurrent(float percentage, BA ba) {
        return (int) (percentage / 100 * ba.vg.getHeight());
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        return new LayoutValues(ba.context.getResources().getDisplayMetrics());
    }

    public static class LayoutValues {
        private final DisplayMetrics dm;

        LayoutValues(DisplayMetrics dm) {
            this.dm = dm;
        }

        /** The screen's diagonal in inches. */
        public double getApproximateScreenSize() {
            return Math.hypot(dm.widthPixels / dm.xdpi, dm.heightPixels / dm.ydpi);
        }
    }
}
