package com.brabelor.framework.api.common.co;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the platform's application: an app code and its links.
 */
public class Application {
    private final String appCode;
    private final List<AppLink> appLinkList = new ArrayList<AppLink>();

    public Application(String appCode) {
        this.appCode = appCode;
    }

    public String getAppCode() {
        return appCode;
    }

    public List<AppLink> getAppLinkList() {
        return appLinkList;
    }
}
