/*
 * A plain bean with no logic: every field is read and written only through its own getter and
 * setter, and nothing is checked or defaulted, so each field starts as null until it is set.
 */
package com.brabelor.report.integrate.entity;

import java.util.List;

/**
 * A report to send: its name and code, the ports it covers, the exported file and the user.
 */
public class ReportVo {
    private String reportName;
    private String reportCode;
    /**
     * The getter returns this same list and the setter keeps the caller's list, not a copy, so a
     * change made through either reference shows in the report.
     */
    private List<String> portList;
    /**
     * The same holds for the file bytes: writing into the array after setData changes what getData
     * returns.
     */
    private byte[] data;
    private String userCode;

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public String getReportCode() {
        return reportCode;
    }

    public void setReportCode(String reportCode) {
        this.reportCode = reportCode;
    }

    public List<String> getPortList() {
        return portList;
    }

    public void setPortList(List<String> portList) {
        this.portList = portList;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
