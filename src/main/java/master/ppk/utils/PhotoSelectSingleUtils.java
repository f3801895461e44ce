/*
 * Each public method fixes a media type, a maximum and a request code. It then hands these to
 * open, which builds one PictureSelector gallery call. That call shows the given picks as already
 * selected and returns through forResult to the activity's onActivityResult. The same Glide-based
 * ImageEngine serves every call and loads the gallery's thumbnails, album covers and previews.
 */
package master.ppk.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Opens PictureSelector's gallery; the picked media come back to the activity's onActivityResult.
 */
public class PhotoSelectSingleUtils {
    /** Up to max pictures, keeping those already picked; the result comes with request 188. */
    public static void selectPhoto(Activity activity, List<LocalMedia> selected, int max) {
        // Passing the current picks keeps them selected when the gallery opens.
        open(activity, SelectMimeType.ofImage(), selected, max, PictureConfig.CHOOSE_REQUEST);
    }

    /** Up to max videos; the result comes with request 188. */
    public static void selectVideo(Activity activity, List<LocalMedia> selected, int max) {
        open(activity, SelectMimeType.ofVideo(), selected, max, PictureConfig.CHOOSE_REQUEST);
    }

    /** One picture; the result comes with the given request code. */
    public static void selectSinglePhoto(Activity activity, List<LocalMedia> selected, int requestCode) {
        // A maximum of 1 makes open pick single mode.
        open(activity, SelectMimeType.ofImage(), selected, 1, requestCode);
    }

    /**
     * The maximum chooses the mode: above 1 gives multiple selection, and 1 or less gives single.
     */
    private static void open(Activity activity, int mimeType, List<LocalMedia> selected, int max, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(mimeType)
                .setImageEngine(GLIDE)
                .setSelectionMode(max > 1 ? SelectModeConfig.MULTIPLE : SelectModeConfig.SINGLE)
                .setMaxSelectNum(max)
                .setSelectedData(selected)
                .forResult(requestCode);
    }

    /**
     * One shared, stateless engine, so it needs no activity to be held.
     */
    private static final ImageEngine GLIDE = new ImageEngine() {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
            // Loads at the given size limits, so large originals are not decoded in full for
            // previews.
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
        }

        @Override
        public void loadAlbumCover(Context context, String url, ImageView imageView) {
            // Album covers and grid cells are center-cropped to fill their square views.
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void pauseRequests(Context context) {
            // Glide holds new loads for this context until resumeRequests. The selector decides
            // when to call these.
            Glide.with(context).pauseRequests();
        }

        @Override
        public void resumeRequests(Context context) {
            Glide.with(context).resumeRequests();
        }
    };
}
