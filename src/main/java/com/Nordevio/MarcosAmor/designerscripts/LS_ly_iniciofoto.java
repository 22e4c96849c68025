/*
 * Places five square buttons across a bar, all 0.094 of the width and centered vertically. At 1000
 * wide they span 50 to 144, 350 to 444, 540 to 634, 660 to 754 and 850 to 944.
 */
package com.Nordevio.MarcosAmor.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

@SuppressWarnings("all")
public class LS_ly_iniciofoto{


public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.300);
 views.get("lf1_btgallery").vw.setLeft((int)(0.05*width));
 views.get("lf1_btgallery").vw.setWidth((int)(0.094*width));
 // Height copies the width set just above, and the next line's top uses that height, so the order
 // of the three calls matters.
 views.get("lf1_btgallery").vw.setHeight((int)(views.get("lf1_btgallery").vw.getWidth()));
 // At 1000 by 100 the top is 50 - 47 = 3, leaving 3 above and below the button, which is 94 high.
 views.get("lf1_btgallery").vw.setTop((int)(height*0.5 - (views.get("lf1_btgallery").vw.getHeight()/2)));
 views.get("lf1_btizda1").vw.setLeft((int)(0.35*width));
 views.get("lf1_btizda1").vw.setWidth((int)(0.094*width));
 views.get("lf1_btizda1").vw.setHeight((int)(views.get("lf1_btizda1").vw.getWidth()));
 views.get("lf1_btizda1").vw.setTop((int)(height*0.5 - (views.get("lf1_btizda1").vw.getHeight()/2)));
 views.get("lf1_btgaleria").vw.setLeft((int)(0.54*width));
 views.get("lf1_btgaleria").vw.setWidth((int)(0.094*width));
 views.get("lf1_btgaleria").vw.setHeight((int)(views.get("lf1_btgaleria").vw.getWidth()));
 views.get("lf1_btgaleria").vw.setTop((int)(height*0.5 - (views.get("lf1_btgaleria").vw.getHeight()/2)));
 views.get("lf1_btcamara").vw.setLeft((int)(0.66*width));
 views.get("lf1_btcamara").vw.setWidth((int)(0.094*width));
 views.get("lf1_btcamara").vw.setHeight((int)(views.get("lf1_btcamara").vw.getWidth()));
 views.get("lf1_btcamara").vw.setTop((int)(height*0.5 - (views.get("lf1_btcamara").vw.getHeight()/2)));
 views.get("lf1_btdcha1").vw.setLeft((int)(0.85*width));
 views.get("lf1_btdcha1").vw.setWidth((int)(0.094*width));
 views.get("lf1_btdcha1").vw.setHeight((int)(views.get("lf1_btdcha1").vw.getWidth()));
 views.get("lf1_btdcha1").vw.setTop((int)(height*0.5 - (views.get("lf1_btdcha1").vw.getHeight()/2)));
  

}
}
