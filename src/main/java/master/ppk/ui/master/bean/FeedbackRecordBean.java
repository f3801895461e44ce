/*
 * Carries one past feedback entry: its id, avatar, chosen types, text, pictures, contact, the
 * reply and the creation time. It has plain getters and setters with no checks and is Serializable
 * for passing between screens.
 */
package master.ppk.ui.master.bean;

import java.io.Serializable;
import java.util.List;

public class FeedbackRecordBean implements Serializable {
    private String id;
    private String avatar;
    /**
     * Here the types are a list, whereas FeedbackActivity sends them as one comma-joined string.
     */
    private List<String> typeContents;
    private String content;
    /**
     * A single string, like the imgArray value FeedbackActivity sends, which is the upload reply's
     * data string unchanged.
     */
    private String imgArray;
    private String contact;
    private String replyContent;
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public List<String> getTypeContents() {
        return typeContents;
    }

    public void setTypeContents(List<String> typeContents) {
        this.typeContents = typeContents;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgArray() {
        return imgArray;
    }

    public void setImgArray(String imgArray) {
        this.imgArray = imgArray;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
