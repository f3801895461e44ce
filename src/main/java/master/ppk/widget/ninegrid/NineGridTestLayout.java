/*
 * setUrlList builds one center-cropped ImageView for each path, up to nine, and loads each one's
 * photo URL with a default mipmap. Measuring makes the cells square: a third of the width, less
 * two gaps. The height fits the rows, and layout places the cells row by row. A tap passes its
 * index, together with the path and cell lists, to the one listener if one is set.
 */
package master.ppk.widget.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.uni.commoncore.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

import master.ppk.R;
import master.ppk.api.NetUrlUtils;

/**
 * Up to nine pictures from server paths in a grid of three columns; a tap reports the tapped index
 * with all paths and the cell views.
 */
public class NineGridTestLayout extends ViewGroup {
    private static final int COLUMNS = 3;
    private final List<String> urlList = new ArrayList<>();
    private final List<View> cells = new ArrayList<>();
    private ImageLoaderListener listener;
    private final int gap;

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 4dp gap in pixels, used both between columns and between rows.
        gap = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public void setUrlList(List<String> urls) {
        urlList.clear();
        urlList.addAll(urls);
        removeAllViews();
        cells.clear();
        // urlList keeps every path, even past nine, so the listener can receive more paths than
        // there are cells.
        for (int i = 0; i < Math.min(urls.size(), 9); i++) {
            ImageView cell = new ImageView(getContext());
            cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
            final int index = i;
            cell.setOnClickListener(v -> {
                // The listener is read when the tap happens, so one set after the cells are built
                // still gets taps. The lists passed are the fields themselves, which the next
                // setUrlList refills.
                if (listener != null) listener.onLoadImgList(index, urlList, cells);
            });
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(urls.get(i)), cell, getContext(), R.mipmap.ic_default_wide);
            cells.add(cell);
            addView(cell);
        }
        requestLayout();
    }

    public void setOnImageLoaderListener(ImageLoaderListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // For example, width 300 px with 12 px gaps gives cells of (300 - 24) / 3 = 92 px. Five
        // children make two rows, so the height is 2 * 92 + 12 = 196.
        int cell = (width - gap * (COLUMNS - 1)) / COLUMNS;
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, rows == 0 ? 0 : rows * cell + (rows - 1) * gap);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Position comes only from the index and starts at the view's own edge. Index 4 lands
            // in column 1 of row 1.
            int left = (i % COLUMNS) * (child.getMeasuredWidth() + gap);
            int top = (i / COLUMNS) * (child.getMeasuredHeight() + gap);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    public interface ImageLoaderListener {
        void onLoadImgList(int index, List<String> urlList, List<View> viewList);
    }
}
