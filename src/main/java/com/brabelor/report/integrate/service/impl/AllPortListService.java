/*
 * Service task that fetches every port record through an HTTP-backed IPortDataService proxy.
 * BaseService.call() wraps the returned list, or a failure labelled with this task's name, in a
 * ResultDto.
 */
package com.brabelor.report.integrate.service.impl;

import com.brabelor.framework.api.service.HttpServiceFactory;
import com.brabelor.platform.support.dataservice.service.IPortDataService;
import com.brabelor.report.integrate.service.BaseService;
import com.brabelor.report.integrate.service.Service;

public class AllPortListService extends BaseService implements Service {

    @Override
    protected String getFuncName() {
        return "所有组合";
    }

    @Override
    public Object getData() {
        // A new proxy is created on each call rather than kept between calls.
        IPortDataService service =
            HttpServiceFactory.getInstance().createService(IPortDataService.class);
        return service.getAllDataList();
    }
}
