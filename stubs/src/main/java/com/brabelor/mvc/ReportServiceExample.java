package com.brabelor.mvc;

import com.brabelor.framework.api.context.AppContext;
import com.brabelor.framework.api.context.LoggingInfo;
import com.brabelor.framework.api.util.JsonUtil;
import com.brabelor.report.integrate.report.service.impl.ReportDataService;
import com.brabelor.report.integrate.report.service.impl.ReportService;

/**
 * Stands in for the platform's MVC layer, and only for its part here: it sets the context's user
 * and post, creates the report services and prints what their calls return.
 * Arguments: USER POST REPORT_CODE [SYSTEM_CODE].
 */
public class ReportServiceExample {
    public static void main(String[] args) throws Exception {
        LoggingInfo info = AppContext.getInstance().getLogInfo();
        info.setLoggingUserCode(args[0]);
        info.setLoggingPostCode(args[1]);
        ReportService reportService = new ReportService();
        System.out.println("getReportListByUserAndPost: " + JsonUtil.toString(reportService.getReportListByUserAndPost()));
        System.out.println("createURLByReportCode: " + reportService.createURLByReportCode(args[2]));
        System.out.println("getAllReportBySystemCode: "
                + JsonUtil.toString(new ReportDataService().getAllReportBySystemCode(args.length > 3 ? args[3] : "")));
    }
}
