/*
 * Holds one cancel reason's id and text, plus a checked flag that CancleOrderTypeListPopup sets on
 * a tap and reads on submit. It is Serializable, so it can be put in a Bundle or Intent.
 */
package master.ppk.pop.bean;

import java.io.Serializable;

public class CancleReasonBean implements Serializable {
    private String id;
    private String content;
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
