/*
 * Stand-in for com.youth.banner.loader.ImageLoader of the Banner 1.x library, which no registry
 * serves: the app's way of putting one banner item into an ImageView.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
