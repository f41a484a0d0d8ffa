/*
 * Runs ReportService and ReportDataService against the database reached through DbPoolFactory,
 * checking the report list's JSON, a report URL and the catalog tree. One test hides the 'fun'
 * list head and expects the list to answer Fault, and restores the rows in a finally block so
 * later tests still find them.
 */
package com.brabelor.report.integrate.report.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brabelor.framework.api.context.AppContext;
import com.brabelor.framework.api.context.LoggingInfo;
import com.brabelor.framework.api.util.JsonUtil;
import com.brabelor.framework.db.DbPoolFactory;
import com.brabelor.report.integrate.report.pojo.Report;

import java.util.List;

import org.apache.commons.dbutils.QueryRunner;
import org.junit.Before;
import org.junit.Test;

/**
 * Creates the services as the example does, with U1 working under post P1.
 */
public class ReportServiceTest {

    /**
     * AppContext keeps log info per thread, so it is set again before each test on the runner's
     * thread, where the services read it through AppContext.
     */
    @Before
    public void setContext() {
        LoggingInfo info = new LoggingInfo();
        info.setLoggingUserCode("U1");
        info.setLoggingPostCode("P1");
        AppContext.getInstance().setLocalLogInfo(info);
    }

    @Test
    public void reportListHoldsUsersFunctionsAndFaultsWithoutHeads() throws Exception {
        String list = JsonUtil.toString(new ReportService().getReportListByUserAndPost());
        assertTrue(list.startsWith("{\"dataList\":[{\"C_FUN_CODE\":\"BB0101\""));
        assertTrue(list.contains("\"headKeyList\":[{\"C_HEAD_KEY\":\"C_FUN_CODE\""));
        assertTrue(list.contains("\"operRes\":\"Success\""));
        // Renaming the list code leaves no T_S_LIST_HEAD rows for 'fun', so getListHeadMap returns
        // null for it and the service is expected to answer Fault.
        QueryRunner db = new QueryRunner(DbPoolFactory.getInstance().getPool());
        db.update("UPDATE T_S_LIST_HEAD SET C_LIST_CODE = 'hidden' WHERE C_LIST_CODE = 'fun'");
        try {
            assertTrue(JsonUtil.toString(new ReportService().getReportListByUserAndPost()).contains("\"operRes\":\"Fault\""));
        } finally {
            // Runs even when the assertion fails; without it the head stays hidden in the shared
            // database and the first half of this test fails on every later run.
            db.update("UPDATE T_S_LIST_HEAD SET C_LIST_CODE = 'fun' WHERE C_LIST_CODE = 'hidden'");
        }
    }

    @Test
    public void urlUsesFirstLinkOfReportCenter() throws Exception {
        // R1 appears as reportCode and the thread's user U1 as userName; host, port and path come
        // from the T_S_APP_LINK rows already in the database.
        assertEquals("http://localhost:8081/report/showReport.ctrl?systemCode=YSSUCO&reportCode=R1&userName=U1"
                + "&_externalLogin=true", new ReportService().createURLByReportCode("R1"));
    }

    @Test
    public void catalogsHoldTheirDirectChildren() {
        List<Report> catalogs = new ReportDataService().getAllReportBySystemCode("YSSUCO");
        assertEquals(2, catalogs.size());
        assertEquals("BB01", catalogs.get(0).getCatalogId());
        assertEquals("BB0102", catalogs.get(0).getChildren().get(1).getReportCode());
        assertTrue(catalogs.get(0).getChildren().get(1).getLeaf());
        // The second catalog never had children set, so its list is null, not empty.
        assertNull(catalogs.get(1).getChildren());
    }
}
