/*
 * Service-bus contract with two report operations: list the reports visible to the current user's
 * post, and build the URL that opens one report by its code.
 */
package com.brabelor.report.integrate.report.service;

import com.brabelor.framework.api.mvc.biz.IServiceBus;
import com.brabelor.framework.api.servlet.pojo.QueryRes;

public interface IReportService extends IServiceBus {

    /**
     * 根据当前用户和登录的岗位获取当前岗位的报表
     */
    public QueryRes getReportListByUserAndPost();


    /**
     * 根据报表代码组建跳转URL
     */
    public String createURLByReportCode(String reportCode);
}
