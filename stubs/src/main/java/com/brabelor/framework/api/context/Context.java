package com.brabelor.framework.api.context;

import com.brabelor.framework.api.common.pi.IApplication;

import java.util.List;

/**
 * Stands in for the platform's context interface.
 */
public interface Context {
    boolean isUserGlobalCache();

    List<IApplication> getApps();
}
