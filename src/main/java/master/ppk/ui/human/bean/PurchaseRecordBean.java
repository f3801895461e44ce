/*
 * Holds one balance record row: id, title, sign, amount and time, all kept as strings as received.
 */
package master.ppk.ui.human.bean;

import java.io.Serializable;

public class PurchaseRecordBean implements Serializable {
    private String id;
    private String title;
    /**
     * Sign and amount are separate text fields; nothing here combines them or checks that
     * changeMoney is numeric.
     */
    private String sign;
    private String changeMoney;
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getChangeMoney() {
        return changeMoney;
    }

    public void setChangeMoney(String changeMoney) {
        this.changeMoney = changeMoney;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
