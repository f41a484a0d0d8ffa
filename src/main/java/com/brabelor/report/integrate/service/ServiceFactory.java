/*
 * Maps a service name to a new Service instance and passes any given arguments to initArgs. Only
 * "getAllPortList" is recognised, so any other name, or null, yields null.
 */
package com.brabelor.report.integrate.service;

import com.brabelor.report.integrate.service.impl.AllPortListService;

public class ServiceFactory {

    public static <T extends Service> T getService(String serviceName) {
        // Passing null as the varargs array leaves objects null, so initArgs is skipped.
        return getService(serviceName, null);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Service> T getService(String serviceName, Object... objects) {
        Service service = null;
        if (serviceName == null) {
            return null;
        }
        if (serviceName.equals("getAllPortList")) {
            service = new AllPortListService();
        }
        if (service != null && objects != null) {
            service.initArgs(objects);
        }
        return (T) service;
    }

}
