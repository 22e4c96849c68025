/*
 * Places four square buttons in a row across a bar, each centered vertically; their sizes come
 * from the width, so the bar's height only sets their vertical position.
 */
package com.Nordevio.MarcosAmor.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

@SuppressWarnings("all")
public class LS_ly_barracamara{


public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.300);
 views.get("lf2_bthome").vw.setLeft((int)(0.05*width));
 views.get("lf2_bthome").vw.setWidth((int)(0.094*width));
 // Height copies the width set just above, and the next line reads that height, so these steps
 // must stay in this order.
 views.get("lf2_bthome").vw.setHeight((int)(views.get("lf2_bthome").vw.getWidth()));
 views.get("lf2_bthome").vw.setTop((int)(height*0.5 - (views.get("lf2_bthome").vw.getHeight()/2)));
 views.get("lf2_btizda").vw.setLeft((int)(0.35*width));
 views.get("lf2_btizda").vw.setWidth((int)(0.094*width));
 views.get("lf2_btizda").vw.setHeight((int)(views.get("lf2_btizda").vw.getWidth()));
  views.get("lf2_btizda").vw.setTop((int)(height*0.5 - (views.get("lf2_btizda").vw.getHeight()/2)));
 views.get("lf2_bttakefoto").vw.setLeft((int)(0.585*width));
 // At 1000 by 100 this button is 125 square, taller than the bar, and its top is 50 - 62.5,
 // truncated to -12, so it overhangs both edges.
 views.get("lf2_bttakefoto").vw.setWidth((int)(0.125*width));
 views.get("lf2_bttakefoto").vw.setHeight((int)(views.get("lf2_bttakefoto").vw.getWidth()));
 views.get("lf2_bttakefoto").vw.setTop((int)(height*0.5 - (views.get("lf2_bttakefoto").vw.getHeight()/2)));
  views.get("lf2_btdcha").vw.setLeft((int)(0.85*width));
 views.get("lf2_btdcha").vw.setWidth((int)(0.094*width));
 views.get("lf2_btdcha").vw.setHeight((int)(views.get("lf2_btdcha").vw.getWidth()));
 views.get("lf2_btdcha").vw.setTop((int)(height*0.5 - (views.get("lf2_btdcha").vw.getHeight()/2)));

}
}
