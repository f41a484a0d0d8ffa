package com.brabelor.framework.api.context;

/**
 * Stands in for the platform's log info: who works in this thread, under which posts.
 */
public class LoggingInfo {
    private String loggingUserName;
    private String loggingUserCode;
    private String loggingPostCode;

    public String getLoggingUserName() {
        return loggingUserName;
    }

    public void setLoggingUserName(String loggingUserName) {
        this.loggingUserName = loggingUserName;
    }

    public String getLoggingUserCode() {
        return loggingUserCode;
    }

    public void setLoggingUserCode(String loggingUserCode) {
        this.loggingUserCode = loggingUserCode;
    }

    public String getLoggingPostCode() {
        return loggingPostCode;
    }

    public void setLoggingPostCode(String loggingPostCode) {
        this.loggingPostCode = loggingPostCode;
    }
}
