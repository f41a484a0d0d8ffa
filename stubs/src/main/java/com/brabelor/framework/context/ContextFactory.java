package com.brabelor.framework.context;

import com.brabelor.framework.api.context.AppContext;
import com.brabelor.framework.api.context.Context;

/**
 * Stands in for the platform's context factory: it hands out the one AppContext.
 */
public class ContextFactory {
    public static Context getContext() {
        return AppContext.getInstance();
    }
}
