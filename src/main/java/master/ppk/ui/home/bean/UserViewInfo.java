/*
 * Pairs a picture URL with an optional on-screen Rect for the preview library's IThumbViewInfo,
 * and is Parcelable so entries can be passed between screens.
 */
package master.ppk.ui.home.bean;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * One picture for the full-screen preview, with where its thumbnail sits on screen.
 */
public class UserViewInfo implements IThumbViewInfo {
    private final String url;
    private Rect mBounds;

    public UserViewInfo(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Rect getBounds() {
        return mBounds;
    }

    public void setBounds(Rect bounds) {
        mBounds = bounds;
    }

    @Override
    public String getVideoUrl() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        // Write order is url then bounds, and createFromParcel reads in the same order; changing
        // one side alone breaks the other. A null mBounds is written as a null parcelable and
        // reads back as null.
        dest.writeParcelable(mBounds, flags);
    }

    public static final Parcelable.Creator<UserViewInfo> CREATOR = new Parcelable.Creator<UserViewInfo>() {
        @Override
        public UserViewInfo createFromParcel(Parcel source) {
            UserViewInfo info = new UserViewInfo(source.readString());
            // url is final and set through the constructor, so only the bounds are assigned
            // afterwards, read with Rect's class loader.
            info.mBounds = source.readParcelable(Rect.class.getClassLoader());
            return info;
        }

        @Override
        public UserViewInfo[] newArray(int size) {
            return new UserViewInfo[size];
        }
    };
}
