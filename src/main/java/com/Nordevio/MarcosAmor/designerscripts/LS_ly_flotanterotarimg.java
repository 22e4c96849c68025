/*
 * Stacks four square buttons in a column, each as wide as the parent, with a gap of 1% of the
 * height above the first and between each pair.
 */
package com.Nordevio.MarcosAmor.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

@SuppressWarnings("all")
public class LS_ly_flotanterotarimg{


public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.300);
 views.get("lc_btflipar").vw.setWidth((int)(100*width/100));
 views.get("lc_btflipar").vw.setHeight((int)(views.get("lc_btflipar").vw.getWidth()));
 views.get("lc_btflipar").vw.setTop((int)(0.01*height));
 // Since the width equals the parent's width, this centering formula gives a left of 0.
 views.get("lc_btflipar").vw.setLeft((int)(width*0.5 - views.get("lc_btflipar").vw.getWidth()/2));
 views.get("lc_btrotar").vw.setWidth((int)(100*width/100));
 views.get("lc_btrotar").vw.setHeight((int)(views.get("lc_btrotar").vw.getWidth()));
 // Tops are derived from the first button's height rather than read from the previous button; for
 // a 90 by 460 parent the side is 90 and the tops come out as 4, 99, 198 and 297.
 views.get("lc_btrotar").vw.setTop((int)(views.get("lc_btflipar").vw.getHeight() + height*0.02));
 views.get("lc_btrotar").vw.setLeft((int)(width*0.5 - views.get("lc_btrotar").vw.getWidth()/2));
 views.get("lc_btfit").vw.setWidth((int)(100*width/100));
 views.get("lc_btfit").vw.setHeight((int)(views.get("lc_btrotar").vw.getWidth()));
 views.get("lc_btfit").vw.setTop((int)(views.get("lc_btflipar").vw.getHeight()*2 + height*0.04));
 views.get("lc_btfit").vw.setLeft((int)(width*0.5 - views.get("lc_btfit").vw.getWidth()/2));
 views.get("lc_btensanchar").vw.setWidth((int)(100*width/100));
 views.get("lc_btensanchar").vw.setHeight((int)(views.get("lc_btrotar").vw.getWidth()));
 views.get("lc_btensanchar").vw.setTop((int)(views.get("lc_btflipar").vw.getHeight()*3 + height*0.06));
 views.get("lc_btensanchar").vw.setLeft((int)(width*0.5 - views.get("lc_btensanchar").vw.getWidth()/2));
}
}
