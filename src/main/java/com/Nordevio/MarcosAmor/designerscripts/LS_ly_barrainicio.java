/*
 * Places six buttons along the top of a bar, all the same height and 1% of the height down, at
 * fixed fractions of the width from left to right.
 */
package com.Nordevio.MarcosAmor.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

@SuppressWarnings("all")
public class LS_ly_barrainicio{


public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.300);
// One side length, 9% of the width, is kept as a string and parsed back with Double.parseDouble at
// each use; at 1000 wide it is 90.
String _sizeboton=BA.NumberToString(0.09*width);
 views.get("bt_idioma").vw.setTop((int)(0.01*height));
 views.get("bt_idioma").vw.setHeight((int)(Double.parseDouble(_sizeboton)));
 views.get("bt_idioma").vw.setLeft((int)(0.02*width));
 views.get("bt_idioma").vw.setWidth((int)(Double.parseDouble(_sizeboton)));
 views.get("bt_musica").vw.setTop((int)(0.01*height));
 views.get("bt_musica").vw.setHeight((int)(Double.parseDouble(_sizeboton)));
 views.get("bt_musica").vw.setLeft((int)(0.14*width));
 views.get("bt_musica").vw.setWidth((int)(Double.parseDouble(_sizeboton)));
 views.get("bt_info").vw.setTop((int)(0.01*height));
 views.get("bt_info").vw.setHeight((int)(Double.parseDouble(_sizeboton)));
 views.get("bt_info").vw.setLeft((int)(0.4*width));
 // This button and bt_misapps are 3% of the width narrower than they are tall; at 1000 wide they
 // are 60 wide and 90 high.
 views.get("bt_info").vw.setWidth((int)(Double.parseDouble(_sizeboton)-(width*0.03)));
 views.get("bt_compartir").vw.setTop((int)(0.01*height));
 views.get("bt_compartir").vw.setHeight((int)(Double.parseDouble(_sizeboton)));
 views.get("bt_compartir").vw.setLeft((int)(0.5*width));
 views.get("bt_compartir").vw.setWidth((int)(Double.parseDouble(_sizeboton)));
 views.get("bt_misapps").vw.setTop((int)(0.01*height));
 views.get("bt_misapps").vw.setHeight((int)(Double.parseDouble(_sizeboton)));
 views.get("bt_misapps").vw.setLeft((int)(0.62*width));
 views.get("bt_misapps").vw.setWidth((int)(Double.parseDouble(_sizeboton)-(width*0.03)));
 views.get("bt_salir1").vw.setTop((int)(0.01*height));
 views.get("bt_salir1").vw.setHeight((int)(Double.parseDouble(_sizeboton)));
 // At 1000 wide the last button spans 880 to 970, leaving a right margin of 30.
 views.get("bt_salir1").vw.setLeft((int)(0.88*width));
 views.get("bt_salir1").vw.setWidth((int)(Double.parseDouble(_sizeboton)));
}
}
