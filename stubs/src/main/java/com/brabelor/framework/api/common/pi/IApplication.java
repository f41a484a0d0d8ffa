package com.brabelor.framework.api.common.pi;

/**
 * Stands in for the platform's application interface.
 */
public interface IApplication {
    String getAppCode();
}
