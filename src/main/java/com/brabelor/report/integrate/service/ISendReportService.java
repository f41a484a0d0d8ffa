/*
 * Contract for sending a generated report. The report is parsed from a request or a JSON map into
 * a ReportVo, and that ReportVo is then delivered. The constants are the keys read from the
 * report's params map, plus the data and page-count keys.
 */
package com.brabelor.report.integrate.service;

import com.brabelor.report.integrate.entity.ReportVo;
import com.brabelor.report.integrate.entity.ResultDto;

import java.io.Serializable;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public interface ISendReportService {

    public final static String SYS_REPORT_CODE = "SYS_REPORT_CODE";
    public final static String DATA = "data";
    public final static String SYS_USER_ID = "SYS_USER_ID";
    public final static String SYS_USER_NAME = "SYS_USER_NAME";
    /**
     * Both port keys may hold the port list. SendReportService prefers fsetcode and falls back to
     * c_port_code.
     */
    public final static String PORT_CODE = "c_port_code";
    public final static String FSETCODE = "fsetcode";
    public final static String START_DATE = "start_date";
    public final static String PAGE_COUNT = "PAGE_COUNT";
    public final static String SYS_REPORT_NAME = "SYS_REPORT_NAME";


    /**
     * 发送报表
     *
     * @param request
     * @throws Exception
     */
    public ResultDto sendReport(HttpServletRequest request, String userCode) throws Exception;

    public ReportVo convertToReportVo(Map<String, Serializable> report, String defaultUserCode) throws Exception;

    public ResultDto sendReport(ReportVo rv) throws Exception;

}
