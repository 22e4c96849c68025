/*
 * Lays out the start screen from the parent's size: a square button on the right, a settings bar
 * along the bottom with a square button near its left end, and an info panel whose top sits at the
 * parent's full height, just past the bottom edge.
 */
package com.Nordevio.MarcosAmor.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

@SuppressWarnings("all")
public class LS_layout_inicio{


public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.300);
BA.NumberToString(0.39*width);
// The side length goes through a string and back with Double.parseDouble before use; at 1280 high
// it is 243.2, truncated to 243 for both sides.
String _altocap=BA.NumberToString(0.19*height);
 views.get("b_1").vw.setLeft((int)(0.67*width));
 views.get("b_1").vw.setTop((int)(0.36*height));
 views.get("b_1").vw.setWidth((int)(Double.parseDouble(_altocap)));
 views.get("b_1").vw.setHeight((int)(Double.parseDouble(_altocap)));
 views.get("pnl_settings").vw.setTop((int)(0.92*height));
 views.get("pnl_settings").vw.setHeight((int)(0.08*height));
 views.get("pnl_settings").vw.setLeft((int)(0*width));
 views.get("pnl_settings").vw.setWidth((int)(100*width/100));
 views.get("pnl_info").vw.setTop((int)(100*height/100));
 views.get("pnl_info").vw.setHeight((int)(0.35*height));
 views.get("pnl_info").vw.setLeft((int)(0*width));
 views.get("pnl_info").vw.setWidth((int)(100*width/100));
 views.get("bt_settings").vw.setHeight((int)(0.08*height));
 views.get("bt_settings").vw.setTop((int)(0.91*height));
 views.get("bt_settings").vw.setLeft((int)(0.04*width));
 views.get("bt_settings").vw.setWidth((int)(views.get("bt_settings").vw.getHeight()));
}
}
