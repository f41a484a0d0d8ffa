package com.brabelor.framework.api.logger;

import java.util.logging.Level;

/**
 * Stands in for the platform's logger, over java.util.logging.
 */
public class Logger {
    private final java.util.logging.Logger logger;

    Logger(java.util.logging.Logger logger) {
        this.logger = logger;
    }

    public void log(String message) {
        logger.info(message);
    }

    public void log(String message, Throwable t) {
        logger.log(Level.SEVERE, message, t);
    }

    public void debug(String message) {
        logger.fine(message);
    }

    public void error(String message) {
        logger.severe(message);
    }

    public void warn(String message, Throwable t) {
        logger.log(Level.WARNING, message, t);
    }
}
