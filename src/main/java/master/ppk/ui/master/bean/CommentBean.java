/*
 * Carries one comment for display: the writer's nickname and avatar, a star count, the text, a
 * picture string and the creation time as a string. It is Serializable, so it can go into an
 * Intent or Bundle, and its getters and setters do no checks.
 */
package master.ppk.ui.master.bean;

import java.io.Serializable;

public class CommentBean implements Serializable {
    private String id;
    private String nickname;
    private String avatar;
    /**
     * Whole stars only; no range is enforced here.
     */
    private int starNum;
    private String content;
    private String picture;
    private String createTime;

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

    public int getStarNum() {
        return starNum;
    }

    public void setStarNum(int starNum) {
        this.starNum = starNum;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
