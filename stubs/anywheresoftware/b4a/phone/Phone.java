// Stand-in for B4A's Phone library: sending a broadcast intent, and ContentChooser, which lets the
// user pick a content item (ACTION_GET_CONTENT) and raises <EventName>_Result with what was chosen.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class Phone {
    public void SendBroadcastIntent(Intent intent) {
        BA.applicationContext.sendBroadcast(intent);
    }

    public static class ContentChooser {
        private String eventName;

        public void Initialize(String eventName) {
            this.eventName = eventName.toLowerCase(BA.cul);
        }

        /** Raises eventName_result(success, "ContentDir", uri string) on ba, or (false, "", "") when nothing was chosen. */
        public void Show(final BA ba, String mimeType, String title) {
            Intent get = new Intent(Intent.ACTION_GET_CONTENT);
            get.setType(mimeType);
            get.addCategory(Intent.CATEGORY_OPENABLE);
            final String event = eventName + "_result";
            ba.startActivityForResult(new BA.IOnActivityResult() {
                public void ResultArrived(int resultCode, Intent intent) {
                    if (resultCode == Activity.RESULT_OK && intent != null && intent.getData() != null)
                        ba.raiseEvent(null, event, true, "ContentDir", intent.getData().toString());
                    else
                        ba.raiseEvent(null, event, false, "", "");
                }
            }, Intent.createChooser(get, title));
        }
    }
}
