package com.brabelor.framework.exception;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Stands in for the platform's exception support.
 */
public class ExceptionSupport {
    public static String getDetailMessage(Throwable t) {
        StringWriter text = new StringWriter();
        t.printStackTrace(new PrintWriter(text));
        return text.toString();
    }
}
