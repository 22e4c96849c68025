// Stand-in for the B4A core runtime's ServiceHelper: this app has no starter service.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        /** With no starter service to wait for, the activity goes on at once. */
        public static boolean startFromActivity(BA ba, Runnable waitForLayout, boolean useDelayedRunnable) {
            return true;
        }
    }
}
