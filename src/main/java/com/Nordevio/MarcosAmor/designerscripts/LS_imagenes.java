/*
 * Places the photo screen's views as fractions of the parent's width and height. Four views share
 * one full-width area over the top 79% of the height, a bar sits just below it, another bar is
 * pinned to the bottom edge, a narrow column hugs the right side and a slider crosses the stacked
 * area.
 */
package com.Nordevio.MarcosAmor.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

@SuppressWarnings("all")
public class LS_imagenes{


/**
 * Each name looked up must be a key in views, or reading vw from the null result throws a
 * NullPointerException.
 */
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.300);
        views.get("panel1").vw.setHeight((int)(0.79*height));
        views.get("panel1").vw.setTop((int)((0)*(height)/(double)100));
        views.get("panel1").vw.setWidth((int)((100)*(width)/(double)100));
        views.get("panel1").vw.setLeft((int)((0)*(width)/(double)100));
        views.get("panelselfie").vw.setHeight((int)(0.79*height));
        views.get("panelselfie").vw.setTop((int)((0)*(height)/(double)100));
        views.get("panelselfie").vw.setWidth((int)((100)*(width)/(double)100));
        views.get("panelselfie").vw.setLeft((int)((0)*(width)/(double)100));
        views.get("img_foto").vw.setHeight((int)(0.79*height));
        views.get("img_foto").vw.setTop((int)((0)*(height)/(double)100));
        views.get("img_foto").vw.setWidth((int)((100)*(width)/(double)100));
        views.get("img_foto").vw.setLeft((int)((0)*(width)/(double)100));
        views.get("img_marco").vw.setHeight((int)(0.79*height));
        views.get("img_marco").vw.setTop((int)((0)*(height)/(double)100));
        views.get("img_marco").vw.setWidth((int)((100)*(width)/(double)100));
        views.get("img_marco").vw.setLeft((int)((0)*(width)/(double)100));
         views.get("pnl_ad").vw.setHeight((int)(0.1042*height));
         // Reads back the height set just above, so the order matters: at 1280 high the bar is 133
         // tall and its top is 1147, touching the bottom edge.
         views.get("pnl_ad").vw.setTop((int)(height*1.0 - views.get("pnl_ad").vw.getHeight()));
         views.get("pnl_ad").vw.setWidth((int)(100*width/100));
         views.get("pnl_ad").vw.setLeft((int)(width*0.0));
         views.get("pnl_bottom").vw.setHeight((int)(0.0834*height));
         views.get("pnl_bottom").vw.setTop((int)(0.8*height));
         views.get("pnl_bottom").vw.setWidth((int)(100*width/100));
         views.get("pnl_bottom").vw.setLeft((int)(width*0.0));
         views.get("pnl_flotanterotar").vw.setHeight((int)(0.36*height));
         views.get("pnl_flotanterotar").vw.setTop((int)(0.27*height));
         views.get("pnl_flotanterotar").vw.setWidth((int)(0.125*width));
         // At 720 wide the column is 90 wide and its left is 705.6 - 90, truncated to 615, which
         // leaves a 2% right margin.
         views.get("pnl_flotanterotar").vw.setLeft((int)(0.98*width - views.get("pnl_flotanterotar").vw.getWidth()));
        views.get("seekbar1").vw.setTop((int)(0.73*height));
        views.get("seekbar1").vw.setWidth((int)((100)*(width)/(double)100));
        views.get("seekbar1").vw.setLeft((int)((0)*(width)/(double)100));
    
}
}
