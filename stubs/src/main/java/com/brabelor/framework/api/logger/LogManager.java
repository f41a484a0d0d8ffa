package com.brabelor.framework.api.logger;

/**
 * Stands in for the platform's log manager.
 */
public class LogManager {
    public static Logger getLogger(Class<?> type) {
        return new Logger(java.util.logging.Logger.getLogger(type.getName()));
    }
}
