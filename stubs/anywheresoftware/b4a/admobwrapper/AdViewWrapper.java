// Stand-in for B4A's AdMob wrapper: the ad service is not rebuilt. The view is a grey placeholder
// that marks the banner's place; it requests nothing and shows no ad, only the word "Ad" once
// LoadAd was called.
package anywheresoftware.b4a.admobwrapper;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
    public static final String SIZE_SMART_BANNER = "SMART_BANNER";

    public void Initialize2(BA ba, String eventName, String adUnitId, Object size) {
        TextView view = new TextView(ba.context);
        view.setBackgroundColor(Color.LTGRAY);
        view.setTextColor(Color.DKGRAY);
        view.setTextSize(14);
        view.setGravity(Gravity.CENTER);
        setObject(view);
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    /** Requests nothing: the placeholder only shows that an ad was asked for. */
    public void LoadAd() {
        ((TextView) getObject()).setText("Ad");
    }
}
