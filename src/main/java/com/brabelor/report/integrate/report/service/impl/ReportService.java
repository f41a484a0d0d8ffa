/*
 * Implements the report service bus. One method lists the reports for the logged-in user's post
 * together with column headers, and the other builds an external link to a report page. The
 * IFunDataService is resolved once in the constructor, which passes any lookup failure on to the
 * caller. The link is assembled from the first AppLink of the application coded REPORTCENTER in
 * the current context, plus the static product code and the current user code.
 */
package com.brabelor.report.integrate.report.service.impl;

import com.brabelor.framework.api.app.ApplicationWrapper;
import com.brabelor.framework.api.common.co.AppLink;
import com.brabelor.framework.api.common.co.Application;
import com.brabelor.framework.api.common.co.BasePojo;
import com.brabelor.framework.api.common.pi.IApplication;
import com.brabelor.framework.api.context.AppContext;
import com.brabelor.framework.api.context.Context;
import com.brabelor.framework.api.dataservice.IFunDataService;
import com.brabelor.framework.api.mvc.biz.ServiceBus;
import com.brabelor.framework.api.servlet.pojo.QueryRes;
import com.brabelor.framework.context.ContextFactory;
import com.brabelor.framework.util.PojoUtils;
import com.brabelor.mvc.pojo.sysinit.HeadKey;
import com.brabelor.mvc.pojo.sysinit.ListHeadDtl;
import com.brabelor.mvc.service.ServiceInstance;
import com.brabelor.report.integrate.report.service.IReportService;

import java.util.Iterator;
import java.util.List;

public class ReportService extends ServiceBus<ReportService> implements IReportService {


    /**
     * Set once by the constructor and used by getReportListByUserAndPost.
     */
    private IFunDataService baseService = null;
    public ReportService() throws Exception {
        baseService = (IFunDataService) ServiceInstance.
                getInstance(PojoUtils.getPojoShortName(IFunDataService.class));
    }

    @Override
    public QueryRes getReportListByUserAndPost() {
        // Failures never propagate. The result carries "Fault" as its status, along with whatever
        // was set before the exception.
        QueryRes queryRes = new QueryRes();
        try {
            List<BasePojo> dataList = baseService.getReportListByUserAndPost();
            queryRes.setDataList(dataList);
            // Column headers come from the list-head definition registered under "fun". A null
            // definition makes the next line throw, so the result reports Fault.
            ListHeadDtl listHeadInfo = AppContext.getInstance()
                    .getListHeadMap("fun");
            List<HeadKey> headKeyList = listHeadInfo.getHeadKeyList();

            queryRes.setHeadKeyList(headKeyList);
            queryRes.setOperRes("Success");
            queryRes.setMenuId(menuId);
        } catch (Exception ex) {
            ex.printStackTrace();
            queryRes.setOperRes("Fault");
        }
        return queryRes;
    }

    @Override
    public String createURLByReportCode(String reportCode) {
        Context context = ContextFactory.getContext();
        List<IApplication> list = context.getApps();
        Iterator<IApplication> it = list.iterator();
        IApplication iapp = null;
        // Starting from an empty AppLink means the URL is still built, from the link's unset
        // values, when no REPORTCENTER application or no link is found.
        AppLink appLink = new AppLink();
        while (it.hasNext()) {
            iapp = it.next();
            // Only the first application with this code is used, and the loop stops there even if
            // that application has no links.
            if (!"REPORTCENTER".equals(iapp.getAppCode())) {
                continue;
            }
            // Assumes the context wraps each application in ApplicationWrapper. Any other
            // implementation throws ClassCastException.
            ApplicationWrapper wrapper = (ApplicationWrapper)iapp;
            Application app = wrapper.getNativeApplication();
            List<AppLink> linkList = app.getAppLinkList();
            if (linkList != null && linkList.size() > 0) {
                appLink = linkList.get(0);
            }
            break;
        }

        // The context must be an AppContext to supply the user code, or the cast throws.
        AppContext appContext = (AppContext) ContextFactory.getContext();
        String userName = appContext.getUserCode();
        StringBuffer buf = new StringBuffer();
        buf.append(appLink.getLinkType() + "://");

        buf.append(appLink.getIp() + ":");
        buf.append(appLink.getPort() + "/");
        buf.append(appLink.getWebContent());
        buf.append("/showReport.ctrl");
        buf.append("?systemCode=");
        buf.append(systemCode);
        buf.append("&reportCode=");
        buf.append(reportCode);
        buf.append("&userName=");
        buf.append(userName);
        buf.append("&_externalLogin=true");
        return buf.toString();
    }

    /**
     * Static, so one product code is shared by every instance and sent as systemCode in each URL
     * built above.
     */
    public static String systemCode = "YSSUCO";//产品编号
}
