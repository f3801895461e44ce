/*
 * Holds a master's summary: nickname, avatar, an order count as an int and a score as a double. It
 * has plain getters and setters and is Serializable, so it can travel in an Intent or Bundle.
 */
package master.ppk.ui.master.bean;

import java.io.Serializable;

public class OrderMasterBean implements Serializable {
    private String nickname;
    private String avatar;
    private int orderNums;
    private double score;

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

    public int getOrderNums() {
        return orderNums;
    }

    public void setOrderNums(int orderNums) {
        this.orderNums = orderNums;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }
}
