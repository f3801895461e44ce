/*
 * Lays out adapter positions in three bands. Saved items come first, from 0 to savedCount() - 1.
 * Then come the picked LocalMedia, and last the add cell. savedCount() is 1 whenever a video cover
 * path is set, and this hides any saved photo paths. Otherwise it is the number of saved paths. A
 * delete click edits mPhotoUrl, mVideoUrl or mList in place and redraws the whole grid. The host
 * reads what is left through getmPhotoUrl, getVideoUrl and its own picked list.
 */
package master.ppk.ui.mine.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.uni.commoncore.utils.ImageUtils;
import com.uni.commoncore.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import master.ppk.MyApplication;
import master.ppk.R;
import master.ppk.api.NetUrlUtils;

/**
 * The pictures of a form: those already on the server (or one video's cover), then those picked
 * here, then an add cell while fewer than the most are there. Each picture has a delete mark.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    /**
     * Inflates the cells and gives the image loads their context.
     */
    private final Activity mContext;
    private final onAddPicClickListener mOnAddPicClickListener;
    /**
     * After setList this is the caller's own list, so deleting a picked cell also removes the
     * entry there.
     */
    private List<LocalMedia> mList = new ArrayList<>();
    private List<String> mPhotoUrl = new ArrayList<>();
    private String mVideoUrl;
    /**
     * The add cell shows only while saved plus picked stays below this.
     */
    private int mSelectMax = 9;

    public GridImageAdapter(Activity context, onAddPicClickListener listener) {
        mContext = context;
        mOnAddPicClickListener = listener;
    }

    public void setSelectMax(int selectMax) {
        mSelectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        mList = list;
    }

    /** Server paths of pictures the form already has. */
    public void setPhotoUrl(List<String> photoUrl) {
        // A copy, so deleting a saved photo leaves the caller's list as it was. A null argument
        // throws here.
        mPhotoUrl = new ArrayList<>(photoUrl);
    }

    public List<String> getmPhotoUrl() {
        return mPhotoUrl;
    }

    /** The server path of a video's cover the form already has. */
    public void setVideoUrl(String videoUrl) {
        mVideoUrl = videoUrl;
    }

    public String getVideoUrl() {
        return mVideoUrl;
    }

    private int savedCount() {
        // A set video cover counts as the single saved item. For example, a video path with three
        // photo paths gives 1.
        return StringUtils.isEmpty(mVideoUrl) ? mPhotoUrl.size() : 1;
    }

    @Override
    public int getItemCount() {
        int count = savedCount() + mList.size();
        // With a max of 9, 2 saved and 3 picked give 5 < 9, so there are 6 cells and the last one
        // adds. With 4 saved and 5 picked the count is 9, so there is no add cell.
        return count < mSelectMax ? count + 1 : count;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int saved = savedCount();
        // The position just past all items can only be the add cell, since getItemCount appends it
        // only below the max.
        if (position == saved + mList.size()) {
            holder.ivImg.setImageResource(R.mipmap.ms_add_photo);
            holder.ivDel.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            return;
        }
        // Holders are recycled, so a cell that was once the add cell must drop its click and show
        // the delete mark again.
        holder.itemView.setOnClickListener(null);
        holder.ivDel.setVisibility(View.VISIBLE);
        if (position < saved) {
            // Saved position: the photo path at that index, or the video cover path when one is
            // set.
            String path = StringUtils.isEmpty(mVideoUrl) ? mPhotoUrl.get(position) : mVideoUrl;
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(path), holder.ivImg, mContext, R.mipmap.ic_default_wide);
        } else {
            // Picked band, offset by the saved count. With 2 saved, position 3 shows mList index
            // 1.
            ImageUtils.getPic(MyApplication.selectPhotoShow(mContext, mList.get(position - saved)), holder.ivImg, mContext, R.mipmap.ic_default_wide);
        }
        // The lambda captures this bind's position and saved count. Because each delete triggers a
        // full rebind, no stale position outlives the next click.
        holder.ivDel.setOnClickListener(v -> {
            if (position < saved) {
                if (StringUtils.isEmpty(mVideoUrl)) mPhotoUrl.remove(position);
                else mVideoUrl = null;
            } else {
                mList.remove(position - saved);
            }
            // Every later position shifts, and the add cell may need to come back, so the whole
            // grid redraws.
            notifyDataSetChanged();
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivImg;
        final ImageView ivDel;

        ViewHolder(View view) {
            super(view);
            ivImg = view.findViewById(R.id.iv_img);
            ivDel = view.findViewById(R.id.iv_del);
        }
    }

    /**
     * Fired only by the add cell; the host decides what to open.
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }
}
