package com.brabelor.framework.api.service;

import com.brabelor.platform.support.dataservice.service.impl.PlatformDataService;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the platform's service factory: it hands out the stand-in implementation of a
 * data service interface, found by the interface's simple name.
 */
public class HttpServiceFactory {
    private static final HttpServiceFactory INSTANCE = new HttpServiceFactory();
    private final Map<String, Object> services = new HashMap<String, Object>();

    private HttpServiceFactory() {
        PlatformDataService dataService = new PlatformDataService();
        for (Class<?> type : PlatformDataService.class.getInterfaces()) {
            services.put(type.getSimpleName(), dataService);
        }
    }

    public static HttpServiceFactory getInstance() {
        return INSTANCE;
    }

    public <T> T createService(Class<T> type) {
        return type.cast(createService(type.getSimpleName()));
    }

    public Object createService(String name) {
        Object service = services.get(name);
        if (service == null) {
            throw new IllegalArgumentException("no service " + name);
        }
        return service;
    }
}
