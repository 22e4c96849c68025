/*
 * Places six square buttons across a bar, each centered vertically and sized from the width. At
 * 1000 wide their left edges fall at 10, 360, 505, 613, 750 and 900.
 */
package com.Nordevio.MarcosAmor.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

@SuppressWarnings("all")
public class LS_ly_barrapicturetaken{


public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.300);
 views.get("lf3_bthome").vw.setLeft((int)(0.01*width));
 views.get("lf3_bthome").vw.setWidth((int)(0.094*width));
 // Height copies the width set just above, and the top then reads that height, so the three calls
 // for each button must stay in this order.
 views.get("lf3_bthome").vw.setHeight((int)(views.get("lf3_bthome").vw.getWidth()));
 // At 1000 by 100 a button 94 square gets a top of 50 - 47 = 3.
 views.get("lf3_bthome").vw.setTop((int)(height*0.5 - (views.get("lf3_bthome").vw.getHeight()/2)));
 views.get("lf3_btizda").vw.setLeft((int)(0.36*width));
 views.get("lf3_btizda").vw.setWidth((int)(0.094*width));
 views.get("lf3_btizda").vw.setHeight((int)(views.get("lf3_btizda").vw.getWidth()));
 views.get("lf3_btizda").vw.setTop((int)(height*0.5 - (views.get("lf3_btizda").vw.getHeight()/2)));
 views.get("lf3_btguardar").vw.setLeft((int)(0.505*width));
 views.get("lf3_btguardar").vw.setWidth((int)(0.094*width));
 views.get("lf3_btguardar").vw.setHeight((int)(views.get("lf3_btguardar").vw.getWidth()));
 views.get("lf3_btguardar").vw.setTop((int)(height*0.5 - (views.get("lf3_btguardar").vw.getHeight()/2)));
 views.get("lf3_btshare").vw.setLeft((int)(0.613*width));
 // Only the share button uses 0.125 of the width instead of 0.094; at 1000 wide it spans 613 to
 // 738, leaving 12 before the next button.
 views.get("lf3_btshare").vw.setWidth((int)(0.125*width));
 views.get("lf3_btshare").vw.setHeight((int)(views.get("lf3_btshare").vw.getWidth()));
 views.get("lf3_btshare").vw.setTop((int)(height*0.5 - (views.get("lf3_btshare").vw.getHeight()/2)));
 views.get("lf3_btfoto").vw.setLeft((int)(0.75*width));
 views.get("lf3_btfoto").vw.setWidth((int)(0.094*width));
 views.get("lf3_btfoto").vw.setHeight((int)(views.get("lf3_btfoto").vw.getWidth()));
 views.get("lf3_btfoto").vw.setTop((int)(height*0.5 - (views.get("lf3_btfoto").vw.getHeight()/2)));
 views.get("lf3_btdcha").vw.setLeft((int)(0.9*width));
 views.get("lf3_btdcha").vw.setWidth((int)(0.094*width));
 views.get("lf3_btdcha").vw.setHeight((int)(views.get("lf3_btdcha").vw.getWidth()));
 views.get("lf3_btdcha").vw.setTop((int)(height*0.5 - (views.get("lf3_btdcha").vw.getHeight()/2)));

}
}
