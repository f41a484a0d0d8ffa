package com.brabelor.mvc.service;

import com.brabelor.framework.api.service.HttpServiceFactory;

/**
 * Stands in for the platform MVC layer's service lookup by interface simple name.
 */
public class ServiceInstance {
    public static Object getInstance(String name) {
        return HttpServiceFactory.getInstance().createService(name);
    }
}
