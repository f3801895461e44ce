/*
 * Holds the signed-in user as parsed from the response: the session token and mobile, the profile
 * name and avatar, master, personal and company auth flags, and three membership groups. Sign-in
 * reads only token, mobile, authMasterStatus and authMasterType; the rest are plain fields with
 * getters and setters and no checks. Numeric fields are ints, so any the parser leaves unset read
 * as 0, and unset strings read as null.
 */
package master.ppk.ui.login.bean;

import java.io.Serializable;

/**
 * The signed-in user, from sign-in and getUserInfo.
 */
public class LoginBean implements Serializable {
    /**
     * The session token that sign-in saves to preferences.
     */
    private String token;
    private String mobile;
    private String nickname;
    private String avatar;
    /**
     * Status and type of the master auth; sign-in saves both as plain ints.
     */
    private int authMasterStatus;
    private int authMasterType;
    /**
     * Personal and company auth as int flags, like the ones on HumanPersonBean and
     * HumanHomeListBean.
     */
    private int authTypePersonal;
    private int authTypeCompany;
    /**
     * Master membership: a flag, its type name, the days left and a receive count.
     */
    private int isMasterVip;
    private String vipTypeName;
    private int vipLastDay;
    private int receiveNumber;
    /**
     * Release membership: a flag, the days left and a release count.
     */
    private int isReleaseVip;
    private int vipReleaseLastDay;
    private int releaseNumber;
    /**
     * Top membership: a flag, the days left and a top count, in the same shape as the two groups
     * above.
     */
    private int isTopVip;
    private int vipTopLastDay;
    private int topNumber;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public int getAuthMasterStatus() {
        return authMasterStatus;
    }

    public void setAuthMasterStatus(int authMasterStatus) {
        this.authMasterStatus = authMasterStatus;
    }

    public int getAuthMasterType() {
        return authMasterType;
    }

    public void setAuthMasterType(int authMasterType) {
        this.authMasterType = authMasterType;
    }

    public int getAuthTypePersonal() {
        return authTypePersonal;
    }

    public void setAuthTypePersonal(int authTypePersonal) {
        this.authTypePersonal = authTypePersonal;
    }

    public int getAuthTypeCompany() {
        return authTypeCompany;
    }

    public void setAuthTypeCompany(int authTypeCompany) {
        this.authTypeCompany = authTypeCompany;
    }

    public int getIsMasterVip() {
        return isMasterVip;
    }

    public void setIsMasterVip(int isMasterVip) {
        this.isMasterVip = isMasterVip;
    }

    public String getVipTypeName() {
        return vipTypeName;
    }

    public void setVipTypeName(String vipTypeName) {
        this.vipTypeName = vipTypeName;
    }

    public int getVipLastDay() {
        return vipLastDay;
    }

    public void setVipLastDay(int vipLastDay) {
        this.vipLastDay = vipLastDay;
    }

    public int getReceiveNumber() {
        return receiveNumber;
    }

    public void setReceiveNumber(int receiveNumber) {
        this.receiveNumber = receiveNumber;
    }

    public int getIsReleaseVip() {
        return isReleaseVip;
    }

    public void setIsReleaseVip(int isReleaseVip) {
        this.isReleaseVip = isReleaseVip;
    }

    public int getVipReleaseLastDay() {
        return vipReleaseLastDay;
    }

    public void setVipReleaseLastDay(int vipReleaseLastDay) {
        this.vipReleaseLastDay = vipReleaseLastDay;
    }

    public int getReleaseNumber() {
        return releaseNumber;
    }

    public void setReleaseNumber(int releaseNumber) {
        this.releaseNumber = releaseNumber;
    }

    public int getIsTopVip() {
        return isTopVip;
    }

    public void setIsTopVip(int isTopVip) {
        this.isTopVip = isTopVip;
    }

    public int getVipTopLastDay() {
        return vipTopLastDay;
    }

    public void setVipTopLastDay(int vipTopLastDay) {
        this.vipTopLastDay = vipTopLastDay;
    }

    public int getTopNumber() {
        return topNumber;
    }

    public void setTopNumber(int topNumber) {
        this.topNumber = topNumber;
    }
}
