package com.brabelor.framework.api.context;

import javax.servlet.http.HttpServletRequest;

/**
 * Stands in for the platform's session in the global user cache. The stand-in's context keeps
 * no such cache (isUserGlobalCache is false), so the callers never ask for one.
 */
public class UCOSession {
    public static UCOSession getInstance(HttpServletRequest request) {
        return new UCOSession();
    }
}
