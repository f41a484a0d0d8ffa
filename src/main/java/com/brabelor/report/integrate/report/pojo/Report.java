/*
 * A mutable bean used both for a catalog and for a report inside it, told apart only by which
 * fields are filled; nothing here enforces that a catalog has no report code or that a leaf has no
 * children.
 */
package com.brabelor.report.integrate.report.pojo;

import java.util.List;

/**
 * A report catalog (catalogId, catalogName, children) or a report in it (reportCode, reportName,
 * leaf).
 */
public class Report {
    private String catalogId;
    private String catalogName;
    private String reportCode;
    private String reportName;
    /**
     * Primitive, so it reads false until set; the data service test expects true on a report
     * inside a catalog.
     */
    private boolean leaf;
    /**
     * No initial list, so a catalog whose children were never set returns null rather than an
     * empty list, as the data service test checks for its second catalog.
     */
    private List<Report> children;

    public String getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public String getReportCode() {
        return reportCode;
    }

    public void setReportCode(String reportCode) {
        this.reportCode = reportCode;
    }

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public boolean getLeaf() {
        return leaf;
    }

    public void setLeaf(boolean leaf) {
        this.leaf = leaf;
    }

    public List<Report> getChildren() {
        return children;
    }

    public void setChildren(List<Report> children) {
        this.children = children;
    }
}
