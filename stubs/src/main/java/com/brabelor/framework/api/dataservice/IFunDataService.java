package com.brabelor.framework.api.dataservice;

import com.brabelor.framework.api.common.co.BasePojo;
import com.brabelor.framework.api.common.co.SysFun;

import java.util.List;

/**
 * Stands in for the platform's function data service.
 */
public interface IFunDataService {
    List<SysFun> getReportFromView();

    /**
     * The functions with a FUN right of the context's user under its posts (any of the user's
     * posts when none is set).
     */
    List<BasePojo> getReportListByUserAndPost();
}
