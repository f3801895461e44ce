/*
 * Holds one row of the worker list as parsed from a records array: identity and profile text,
 * media, place and time, counters and flags, plus advert fields for rows that are adverts. It has
 * only plain getters and setters. Numeric flags are ints, while distance and createTime stay
 * strings as received. Subclasses extend it for job posts and for the detail page, and the
 * fragment opens the detail with getId.
 */
package master.ppk.ui.human.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A worker card in a list; an advert row has adTitle, adPicture and adContent instead.
 */
public class HumanPersonBean implements Serializable {
    /**
     * Text id; the fragment sends it as the id extra to the person detail page.
     */
    private String id;
    private String nickname;
    private String avatar;
    private String selfIntroduce;
    /**
     * Tags shown on the card; null if the parser leaves it unset, so readers should check it
     * before iterating.
     */
    private List<String> keywords;
    private String workCity;
    private String picture;
    /**
     * An int flag for whether the row has a video, paired with videoPath and videoPicture; it
     * reads as 0 when unset.
     */
    private int isVideo;
    private String videoPath;
    private String videoPicture;
    private String createTime;
    /**
     * Distance arrives as text and is not computed in this class.
     */
    private String distance;
    /**
     * isTop, watchNumber and authTypePersonal are ints and read as 0 when unset.
     */
    private int isTop;
    private int watchNumber;
    private int authTypePersonal;
    /**
     * Only advert rows fill these three fields; a worker row leaves them null.
     */
    private String adTitle;
    private String adPicture;
    private String adContent;
    /**
     * A selection mark, false until setSelect is called unless the parsed data sets it.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSelfIntroduce() {
        return selfIntroduce;
    }

    public void setSelfIntroduce(String selfIntroduce) {
        this.selfIntroduce = selfIntroduce;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public String getWorkCity() {
        return workCity;
    }

    public void setWorkCity(String workCity) {
        this.workCity = workCity;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public int getIsVideo() {
        return isVideo;
    }

    public void setIsVideo(int isVideo) {
        this.isVideo = isVideo;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoPicture() {
        return videoPicture;
    }

    public void setVideoPicture(String videoPicture) {
        this.videoPicture = videoPicture;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public int getWatchNumber() {
        return watchNumber;
    }

    public void setWatchNumber(int watchNumber) {
        this.watchNumber = watchNumber;
    }

    public int getAuthTypePersonal() {
        return authTypePersonal;
    }

    public void setAuthTypePersonal(int authTypePersonal) {
        this.authTypePersonal = authTypePersonal;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public String getAdPicture() {
        return adPicture;
    }

    public void setAdPicture(String adPicture) {
        this.adPicture = adPicture;
    }

    public String getAdContent() {
        return adContent;
    }

    public void setAdContent(String adContent) {
        this.adContent = adContent;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
