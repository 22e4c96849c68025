/*
 * Splits the height into a title band from 0 to 9.3%, a web view from 9.3% to 92%, and a bottom
 * strip holding a centered exit button and a square home button to its left.
 */
package com.Nordevio.MarcosAmor.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

@SuppressWarnings("all")
public class LS_ly_autopubli{


public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.300);
 views.get("lb_titulo").vw.setTop((int)(0*height/100));
 views.get("lb_titulo").vw.setHeight((int)(0.09300000000000001*height));
 views.get("lb_titulo").vw.setLeft((int)(0*width));
 views.get("lb_titulo").vw.setWidth((int)(100*width/100));
 views.get("webview1").vw.setLeft((int)(0*width));
 views.get("webview1").vw.setWidth((int)(100*width/100));
 // The web view starts where the title ends; at 1280 high the title is 119 tall and the view 1058,
 // ending at 1177, which is also the exit button's top.
 views.get("webview1").vw.setTop((int)(0.09300000000000001*height));
 views.get("webview1").vw.setHeight((int)(0.8270000000000001*height));
 views.get("bt_exit").vw.setLeft((int)(0.34*width));
 views.get("bt_exit").vw.setWidth((int)(0.33*width));
 views.get("bt_exit").vw.setTop((int)(0.92*height));
 views.get("bt_exit").vw.setHeight((int)(0.08*height));
 views.get("bt_home").vw.setLeft((int)(0.2*width));
 views.get("bt_home").vw.setHeight((int)(0.07*height));
 views.get("bt_home").vw.setWidth((int)(views.get("bt_home").vw.getHeight()));
 views.get("bt_home").vw.setTop((int)(0.925*height));
}
}
