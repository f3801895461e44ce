/*
 * Holds a master's authentication record as Gson fills it from JSON, with one String field per key
 * named in its SerializedName annotation. Each field has a plain getter and setter. No method
 * checks or converts a value: setters overwrite, and getters return what was stored, null
 * included.
 */
package master.ppk.ui.master.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 功能描述：师傅认证信息
 */
public class AuthInfoBean {

    /**
     * Each annotation's key matches its field's name, so a Java field can be renamed without
     * changing the JSON key it reads, as long as the annotation stays.
     */
    @SerializedName("age")
    private String age;
    @SerializedName("auditMasterOpinion")
    private String auditMasterOpinion;
    /**
     * Status, type and flag values are kept as raw strings, so callers compare them as text, not
     * as numbers.
     */
    @SerializedName("authMasterStatus")
    private String authMasterStatus;
    @SerializedName("authMasterType")
    private String authMasterType;
    @SerializedName("authMobile")
    private String authMobile;
    @SerializedName("avatar")
    private String avatar;
    /**
     * backCardId, cardId, frontCardId and handCardId are separate keys; nothing here links or
     * checks them against one another.
     */
    @SerializedName("backCardId")
    private String backCardId;
    @SerializedName("cardId")
    private String cardId;
    @SerializedName("delAuditOptions")
    private String delAuditOptions;
    @SerializedName("delFlag")
    private String delFlag;
    @SerializedName("delReason")
    private String delReason;
    @SerializedName("delStatus")
    private String delStatus;
    @SerializedName("delType")
    private String delType;
    @SerializedName("frontCardId")
    private String frontCardId;
    @SerializedName("handCardId")
    private String handCardId;
    /**
     * id is a String too, so Gson stores a numeric id from the JSON in its text form, e.g. 1024
     * becomes "1024".
     */
    @SerializedName("id")
    private String id;
    /**
     * isMasterVip is not a boolean; Gson stores a JSON true or false here as the string "true" or
     * "false".
     */
    @SerializedName("isMasterVip")
    private String isMasterVip;
    /**
     * masterClassifyNames holds one string, not a list; a JSON array under this key makes Gson
     * throw instead of joining the names.
     */
    @SerializedName("masterClassifyNames")
    private String masterClassifyNames;
    @SerializedName("masterType")
    private String masterType;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("receiveNumber")
    private String receiveNumber;
    @SerializedName("sex")
    private String sex;
    @SerializedName("username")
    private String username;
    /**
     * vipLastDay is stored unparsed, so any parsing of it happens outside this class.
     */
    @SerializedName("vipLastDay")
    private String vipLastDay;
    @SerializedName("vipTypeName")
    private String vipTypeName;
    /**
     * No field has an initializer, so an instance built with new instead of by Gson starts with
     * every value null.
     */
    @SerializedName("workYear")
    private String workYear;

    /**
     * Getters return the stored value with no default, so a key absent from the JSON reads back as
     * null.
     */
    public String getAge() {
        return age;
    }

    /**
     * Setters do no validation or trimming; whatever is passed, null included, replaces the
     * current value.
     */
    public void setAge(String age) {
        this.age = age;
    }

    public String getAuditMasterOpinion() {
        return auditMasterOpinion;
    }

    public void setAuditMasterOpinion(String auditMasterOpinion) {
        this.auditMasterOpinion = auditMasterOpinion;
    }

    public String getAuthMasterStatus() {
        return authMasterStatus;
    }

    public void setAuthMasterStatus(String authMasterStatus) {
        this.authMasterStatus = authMasterStatus;
    }

    public String getAuthMasterType() {
        return authMasterType;
    }

    public void setAuthMasterType(String authMasterType) {
        this.authMasterType = authMasterType;
    }

    public String getAuthMobile() {
        return authMobile;
    }

    public void setAuthMobile(String authMobile) {
        this.authMobile = authMobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBackCardId() {
        return backCardId;
    }

    public void setBackCardId(String backCardId) {
        this.backCardId = backCardId;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getDelAuditOptions() {
        return delAuditOptions;
    }

    public void setDelAuditOptions(String delAuditOptions) {
        this.delAuditOptions = delAuditOptions;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getDelReason() {
        return delReason;
    }

    public void setDelReason(String delReason) {
        this.delReason = delReason;
    }

    public String getDelStatus() {
        return delStatus;
    }

    public void setDelStatus(String delStatus) {
        this.delStatus = delStatus;
    }

    public String getDelType() {
        return delType;
    }

    public void setDelType(String delType) {
        this.delType = delType;
    }

    public String getFrontCardId() {
        return frontCardId;
    }

    public void setFrontCardId(String frontCardId) {
        this.frontCardId = frontCardId;
    }

    public String getHandCardId() {
        return handCardId;
    }

    public void setHandCardId(String handCardId) {
        this.handCardId = handCardId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsMasterVip() {
        return isMasterVip;
    }

    public void setIsMasterVip(String isMasterVip) {
        this.isMasterVip = isMasterVip;
    }

    public String getMasterClassifyNames() {
        return masterClassifyNames;
    }

    public void setMasterClassifyNames(String masterClassifyNames) {
        this.masterClassifyNames = masterClassifyNames;
    }

    public String getMasterType() {
        return masterType;
    }

    public void setMasterType(String masterType) {
        this.masterType = masterType;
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

    public String getReceiveNumber() {
        return receiveNumber;
    }

    public void setReceiveNumber(String receiveNumber) {
        this.receiveNumber = receiveNumber;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getVipLastDay() {
        return vipLastDay;
    }

    public void setVipLastDay(String vipLastDay) {
        this.vipLastDay = vipLastDay;
    }

    public String getVipTypeName() {
        return vipTypeName;
    }

    public void setVipTypeName(String vipTypeName) {
        this.vipTypeName = vipTypeName;
    }

    public String getWorkYear() {
        return workYear;
    }

    public void setWorkYear(String workYear) {
        this.workYear = workYear;
    }
}
