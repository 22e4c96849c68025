/*
 * Fills the parent with one label and places a square close button over its bottom-right corner,
 * inset 1% of the width and 2% of the height.
 */
package com.Nordevio.MarcosAmor.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

@SuppressWarnings("all")
public class LS_ly_info{


public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.300);
String _sizeboton=BA.NumberToString(0.1*width);
 views.get("lb_info2").vw.setLeft((int)(0*width));
 views.get("lb_info2").vw.setTop((int)(0*height));
 views.get("lb_info2").vw.setWidth((int)(100*width/100));
 views.get("lb_info2").vw.setHeight((int)(100*height/100));
 // At 1000 by 1600 the side is 100, the left is 1000 - 100 - 10 = 890 and the top is 1568 - 100 =
 // 1468.
 views.get("bt_salir2").vw.setLeft((int)(width*1.0-Double.parseDouble(_sizeboton)-0.01*width));
 views.get("bt_salir2").vw.setWidth((int)(Double.parseDouble(_sizeboton)));
 views.get("bt_salir2").vw.setHeight((int)(Double.parseDouble(_sizeboton)));
 views.get("bt_salir2").vw.setTop((int)(0.98*height-Double.parseDouble(_sizeboton)));
}
}
