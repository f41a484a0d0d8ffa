package com.brabelor.framework.api.common.co;

/**
 * Stands in for the platform's application link, a row of T_S_APP_LINK.
 */
public class AppLink extends BasePojo {
    private String C_APP_CODE;
    private String C_LINK_TYPE;
    private String C_IP;
    private String C_PORT;
    private String C_WEB_CONTENT;

    public String getAppCode() {
        return C_APP_CODE;
    }

    public void setC_APP_CODE(String code) {
        C_APP_CODE = code;
    }

    public String getLinkType() {
        return C_LINK_TYPE;
    }

    public void setC_LINK_TYPE(String type) {
        C_LINK_TYPE = type;
    }

    public String getIp() {
        return C_IP;
    }

    public void setC_IP(String ip) {
        C_IP = ip;
    }

    public String getPort() {
        return C_PORT;
    }

    public void setC_PORT(String port) {
        C_PORT = port;
    }

    public String getWebContent() {
        return C_WEB_CONTENT;
    }

    public void setC_WEB_CONTENT(String webContent) {
        C_WEB_CONTENT = webContent;
    }
}
