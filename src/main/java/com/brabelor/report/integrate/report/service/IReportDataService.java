/*
 * Contract for loading a system's report catalogue as a list of Report entries, given the system's
 * code.
 */
package com.brabelor.report.integrate.report.service;

import com.brabelor.report.integrate.report.pojo.Report;

import java.util.List;

public interface IReportDataService {
    List<Report> getAllReportBySystemCode(String systemCode);
}
