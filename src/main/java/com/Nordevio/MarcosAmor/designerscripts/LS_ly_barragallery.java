/*
 * Places six square buttons across a bar in three pairs, each button centered vertically and sized
 * from the width. At 1000 wide the pairs span 10 to 208, 380 to 578 and 725 to 958, with a gap of
 * 10 inside each pair.
 */
package com.Nordevio.MarcosAmor.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

@SuppressWarnings("all")
public class LS_ly_barragallery{


public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.300);
 // Each button's width is set first, its height copies that width, and its top subtracts half that
 // height from half the bar height, so the three calls depend on this order.
 views.get("lf4_bthome").vw.setLeft((int)(0.01*width));
 views.get("lf4_bthome").vw.setWidth((int)(0.094*width));
 views.get("lf4_bthome").vw.setHeight((int)(views.get("lf4_bthome").vw.getWidth()));
 views.get("lf4_bthome").vw.setTop((int)(height*0.5 - (views.get("lf4_bthome").vw.getHeight()/2)));
  views.get("lf4_btgallery").vw.setLeft((int)(0.114*width));
 views.get("lf4_btgallery").vw.setWidth((int)(0.094*width));
 views.get("lf4_btgallery").vw.setHeight((int)(views.get("lf4_btgallery").vw.getWidth()));
 views.get("lf4_btgallery").vw.setTop((int)(height*0.5 - (views.get("lf4_btgallery").vw.getHeight()/2)));
  views.get("lf4_btcolor").vw.setLeft((int)(0.38*width));
 views.get("lf4_btcolor").vw.setWidth((int)(0.094*width));
 views.get("lf4_btcolor").vw.setHeight((int)(views.get("lf4_btcolor").vw.getWidth()));
 views.get("lf4_btcolor").vw.setTop((int)(height*0.5 - (views.get("lf4_btcolor").vw.getHeight()/2)));
  views.get("lf4_bteffect").vw.setLeft((int)(0.484*width));
 views.get("lf4_bteffect").vw.setWidth((int)(0.094*width));
 views.get("lf4_bteffect").vw.setHeight((int)(views.get("lf4_bteffect").vw.getWidth()));
 views.get("lf4_bteffect").vw.setTop((int)(height*0.5 - (views.get("lf4_bteffect").vw.getHeight()/2)));
  views.get("lf4_btguardar").vw.setLeft((int)(0.725*width));
 views.get("lf4_btguardar").vw.setWidth((int)(0.094*width));
 views.get("lf4_btguardar").vw.setHeight((int)(views.get("lf4_btguardar").vw.getWidth()));
 views.get("lf4_btguardar").vw.setTop((int)(height*0.5 - (views.get("lf4_btguardar").vw.getHeight()/2)));
   views.get("lf4_btshare").vw.setLeft((int)(0.833*width));
 // The share button is 0.125 of the width rather than the 0.094 the others use; at 1000 wide it is
 // 125 square.
 views.get("lf4_btshare").vw.setWidth((int)(0.125*width));
 views.get("lf4_btshare").vw.setHeight((int)(views.get("lf4_btshare").vw.getWidth()));
  views.get("lf4_btshare").vw.setTop((int)(height*0.5 - (views.get("lf4_btshare").vw.getHeight()/2)));
}
}
