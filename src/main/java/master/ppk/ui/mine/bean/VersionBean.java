/*
 * Holds a release's version, its update text and its download address as plain fields. It is
 * Serializable, so it can travel in a Bundle.
 */
package master.ppk.ui.mine.bean;

import java.io.Serializable;

public class VersionBean implements Serializable {
    private String version;
    private String upContent;
    private String downloadUrl;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUpContent() {
        return upContent;
    }

    public void setUpContent(String upContent) {
        this.upContent = upContent;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
