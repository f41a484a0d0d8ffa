package com.brabelor.framework.context;

import com.brabelor.framework.api.context.AppContext;

import javax.servlet.ServletRequestEvent;
import javax.servlet.ServletRequestListener;

/**
 * Stands in for the platform's per-request set-up of the context: each request starts with a
 * fresh log info, so that a pooled thread keeps no user of an earlier request.
 */
public class ContextRequestListener implements ServletRequestListener {
    @Override
    public void requestInitialized(ServletRequestEvent event) {
        AppContext.getInstance().setLocalLogInfo(null);
    }

    @Override
    public void requestDestroyed(ServletRequestEvent event) {
        // Jetty 9.4 serves Servlet 3.1, whose listener has no default for this method.
    }
}
