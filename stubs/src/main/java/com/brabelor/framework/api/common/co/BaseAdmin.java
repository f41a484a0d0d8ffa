package com.brabelor.framework.api.common.co;

import com.brabelor.framework.api.context.AppContext;

/**
 * Stands in for the platform's base of admin classes: it hands them the context.
 */
public class BaseAdmin {
    protected AppContext context = AppContext.getInstance();
}
