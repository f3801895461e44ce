/*
 * Stand-in for com.previewlibrary.enitity.IThumbViewInfo of the GPreview picture-preview library,
 * which no registry serves: one picture to preview and where its thumbnail sits on screen.
 */
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {
    String getUrl();

    Rect getBounds();

    String getVideoUrl();
}
