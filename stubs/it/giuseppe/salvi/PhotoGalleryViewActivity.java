// Stand-in for the PhotoGalleryView library (Giuseppe Salvi): a horizontal gallery of the image
// files of a folder, one thumbnail (and optionally the file name) per item; tapping an item raises
// <EventName>_ItemClick(index, full path).
package it.giuseppe.salvi;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class PhotoGalleryViewActivity extends ViewWrapper<HorizontalScrollView> {
    /** Decoded thumbnails of every named cache, kept for the process: cache name + path + date. */
    private static final HashMap<String, Bitmap> thumbnails = new HashMap<String, Bitmap>();

    private LinearLayout strip;
    private final ArrayList<File> files = new ArrayList<File>();
    private String cacheName;
    private int textSize = 14, textColor = 0xFFFFFFFF, itemWidth, itemHeight, spacing;
    private boolean showText = true;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        HorizontalScrollView view = new HorizontalScrollView(ba.context);
        view.setFillViewport(true);
        strip = new LinearLayout(ba.context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        strip.setGravity(Gravity.CENTER_VERTICAL);
        view.addView(strip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setObject(view);
        itemWidth = itemHeight = (int) (150 * ba.context.getResources().getDisplayMetrics().density);
    }

    /** Lists the .jpg, .jpeg and .png files of dir/folder, sorted by name; throws when the folder is missing. */
    public void PopulateGallery(String dir, String folder) throws FileNotFoundException {
        File[] list = new File(dir, folder).listFiles();
        if (list == null)
            throw new FileNotFoundException(new File(dir, folder).toString());
        Arrays.sort(list);
        files.clear();
        for (File f : list) {
            String n = f.getName().toLowerCase(BA.cul);
            if (f.isFile() && (n.endsWith(".jpg") || n.endsWith(".jpeg") || n.endsWith(".png")))
                files.add(f);
        }
        buildItems();
    }

    public int getLength() {
        return files.size();
    }

    public String GetItem(int index) {
        return files.get(index).getAbsolutePath();
    }

    private void buildItems() {
        strip.removeAllViews();
        for (int i = 0; i < files.size(); i++) {
            final int index = i;
            final String path = files.get(i).getAbsolutePath();
            LinearLayout item = new LinearLayout(ba.context);
            item.setOrientation(LinearLayout.VERTICAL);
            ImageView image = new ImageView(ba.context);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setImageBitmap(thumbnail(files.get(i)));
            item.addView(image, new LinearLayout.LayoutParams(itemWidth, itemHeight));
            if (showText) {
                TextView text = new TextView(ba.context);
                text.setText(files.get(i).getName());
                text.setTextSize(textSize);
                text.setTextColor(textColor);
                text.setGravity(Gravity.CENTER_HORIZONTAL);
                item.addView(text, new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            item.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ba.raiseEvent(v, eventName + "_itemclick", index, path);
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = i == 0 ? 0 : spacing;
            strip.addView(item, lp);
        }
    }

    /** The file decoded at a power-of-two scale no smaller than the item size, from the cache when named. */
    private Bitmap thumbnail(File f) {
        String key = cacheName == null ? null : cacheName + "|" + f.getAbsolutePath() + "|" + f.lastModified();
        Bitmap b = key == null ? null : thumbnails.get(key);
        if (b != null)
            return b;
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(f.getAbsolutePath(), o);
        o.inJustDecodeBounds = false;
        o.inSampleSize = 1;
        int w = Math.max(1, itemWidth), h = Math.max(1, itemHeight);
        while (o.outWidth / (o.inSampleSize * 2) >= w && o.outHeight / (o.inSampleSize * 2) >= h)
            o.inSampleSize *= 2;
        b = BitmapFactory.decodeFile(f.getAbsolutePath(), o);
        if (key != null && b != null)
            thumbnails.put(key, b);
        return b;
    }

    public void setCreateCache(String name) {
        cacheName = name;
    }

    public void setTextSize(int size) {
        textSize = size;
        buildItems();
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setTextColor(int color) {
        textColor = color;
        buildItems();
    }

    public void setShowText(boolean show) {
        showText = show;
        buildItems();
    }

    public void setItemWidth(int width) {
        itemWidth = width;
        buildItems();
    }

    public void setItemHeight(int height) {
        itemHeight = height;
        buildItems();
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
        buildItems();
    }
}
