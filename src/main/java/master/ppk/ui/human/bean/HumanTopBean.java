/*
 * Holds the response of the top request: a list of notices, each with a title and content, and the
 * service phone number. HumanPersonFragment shows the phone, hands the notices to the marquee only
 * when the list is non-null, and dials the phone on tap.
 */
package master.ppk.ui.human.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The top of the recruiting home: its notices and the customer service phone.
 */
public class HumanTopBean implements Serializable {
    private List<MessageVODTO> messageVO;
    private String servicePhone;

    public List<MessageVODTO> getMessageVO() {
        return messageVO;
    }

    public void setMessageVO(List<MessageVODTO> messageVO) {
        this.messageVO = messageVO;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    /**
     * Static nested class, so it can be built without an outer instance; one notice line.
     */
    public static class MessageVODTO implements Serializable {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
