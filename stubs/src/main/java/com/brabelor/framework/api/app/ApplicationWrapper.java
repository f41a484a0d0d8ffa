package com.brabelor.framework.api.app;

import com.brabelor.framework.api.common.co.Application;
import com.brabelor.framework.api.common.pi.IApplication;

/**
 * Stands in for the platform's wrapper of an application in the context's app list.
 */
public class ApplicationWrapper implements IApplication {
    private final Application application;

    public ApplicationWrapper(Application application) {
        this.application = application;
    }

    @Override
    public String getAppCode() {
        return application.getAppCode();
    }

    public Application getNativeApplication() {
        return application;
    }
}
