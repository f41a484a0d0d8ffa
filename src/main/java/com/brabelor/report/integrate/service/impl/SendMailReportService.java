/*
 * Mail variant that inherits request parsing from SendReportService but answers every
 * sendReport(ReportVo) with a failed result saying the feature is unsupported.
 */
package com.brabelor.report.integrate.service.impl;

import com.brabelor.report.integrate.entity.ReportVo;
import com.brabelor.report.integrate.entity.ResultDto;
import com.brabelor.report.integrate.service.ISendReportService;

public class SendMailReportService extends SendReportService implements ISendReportService {

    @Override
    public ResultDto sendReport(ReportVo rv) throws Exception {
        ResultDto rd = new ResultDto();
        rd.setMessage("暂不支持导出并发送邮件功能！");
        rd.setSuccess(false);
        return rd;
    }

}
