// Stand-in for the B4A core runtime's LayoutBuilder: loads res/layout/<name>.xml into an activity
// or panel, gives it the layout's own background, binds each view with an id to the "_id" field of the BA's target under the id as its
// event name, then runs the layout's designer script with the parent's size.
package anywheresoftware.b4a.keywords;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

@SuppressWarnings("deprecation")
public class LayoutBuilder {
    public static class ViewWrapperAndAnchor {
        public final ConcreteViewWrapper vw = new ConcreteViewWrapper();
    }

    /** The scripts compute every size themselves, so the rate changes nothing here. */
    public static void setScaleRate(double rate) {
    }

    public static void addView(ViewGroup parent, View view, int left, int top, int width, int height) {
        parent.addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
    }

    /**
     * This stub inflates an Android XML layout, unlike B4A, which loads its .bal layout files from
     * the assets.
     */
    public static void loadLayout(String name, BA ba, ViewGroup parent, int width, int height) throws Exception {
        String file = name.toLowerCase(BA.cul);
        int id = ba.context.getResources().getIdentifier(file, "layout", ba.context.getPackageName());
        if (id == 0)
            throw new RuntimeException("Layout not found: " + name);
        ViewGroup root = (ViewGroup) LayoutInflater.from(ba.context).inflate(id, new BALayout(ba.context), false);
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        if (root.getBackground() != null)
            parent.setBackground(root.getBackground());
        while (root.getChildCount() > 0) {
            View v = root.getChildAt(0);
            root.removeViewAt(0);
            parent.addView(v);
            bind(ba, v, views);
        }
        String pkg = ba.className.substring(0, ba.className.lastIndexOf('.'));
        Class.forName(pkg + ".designerscripts.LS_" + file).getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                .invoke(null, views, width, height, BALayout.getDeviceScale());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void bind(BA ba, View v, LinkedHashMap<String, ViewWrapperAndAnchor> views) throws Exception {
        if (v.getId() != View.NO_ID) {
            String name = v.getResources().getResourceEntryName(v.getId()).toLowerCase(BA.cul);
            ViewWrapperAndAnchor a = new ViewWrapperAndAnchor();
            a.vw.setObject(v);
            views.put(name, a);
            Object target = ba.getLayoutTarget();
            Field f = null;
            try {
                f = target == null ? null : target.getClass().getField("_" + name);
            } catch (NoSuchFieldException e) {
                // no field: the view still raises its events
            }
            ViewWrapper w = f != null && ViewWrapper.class.isAssignableFrom(f.getType())
                    ? (ViewWrapper) f.getType().newInstance() : new ConcreteViewWrapper();
            w.setObject(v);
            w.innerInitialize(ba, name, true);
            if (f != null)
                f.set(target, w);
        }
        if (v instanceof BALayout) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++)
                bind(ba, g.getChildAt(i), views);
        }
    }
}
