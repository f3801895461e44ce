/*
 * Adds a job post's own fields to the inherited worker card fields, so one list row carries both.
 * HumanPersonFragment parses the records array into it when the job list is on, and opens the work
 * detail with the inherited id.
 */
package master.ppk.ui.human.bean;

/**
 * A job post in a list: a worker card's fields, with its title, text, contact and company badge.
 */
public class HumanHomeListBean extends HumanPersonBean {
    private String workTitle;
    private String workContent;
    private String contactsMobile;
    /**
     * An int flag, not a boolean; it reads as 0 if the parser leaves it unset.
     */
    private int authTypeCompany;

    public String getWorkTitle() {
        return workTitle;
    }

    public void setWorkTitle(String workTitle) {
        this.workTitle = workTitle;
    }

    public String getWorkContent() {
        return workContent;
    }

    public void setWorkContent(String workContent) {
        this.workContent = workContent;
    }

    public String getContactsMobile() {
        return contactsMobile;
    }

    public void setContactsMobile(String contactsMobile) {
        this.contactsMobile = contactsMobile;
    }

    public int getAuthTypeCompany() {
        return authTypeCompany;
    }

    public void setAuthTypeCompany(int authTypeCompany) {
        this.authTypeCompany = authTypeCompany;
    }
}
