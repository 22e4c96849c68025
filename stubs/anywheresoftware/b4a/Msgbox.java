// Stand-in for the B4A core runtime's Msgbox: the message dialog that Common.Msgbox shows.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.Context;

public class Msgbox {
    public static boolean isDismissing;
    private static AlertDialog visible;

    public static void show(Context context, CharSequence message, CharSequence title) {
        dismiss(false);
        visible = new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton("OK", null).create();
        visible.show();
        isDismissing = false;
    }

    /** Closes the dialog still shown, as an activity pauses. */
    public static void dismiss(boolean includeToasts) {
        if (visible != null && visible.isShowing()) {
            isDismissing = true;
            visible.dismiss();
        }
        visible = null;
    }
}
