/*
 * Builds a two-level report tree from the flat function list returned by the IFunDataService found
 * through ServiceInstance. Each function whose parent code is "BB" becomes a catalogue node. Each
 * function whose parent code equals that node's code becomes a leaf under it. The systemCode
 * argument is not read. Any caught exception is printed and turns into a null result, and so does
 * an empty tree.
 */
package com.brabelor.report.integrate.report.service.impl;

import com.brabelor.framework.api.common.co.SysFun;
import com.brabelor.framework.api.dataservice.IFunDataService;
import com.brabelor.framework.protocol.http.HttpRequester;
import com.brabelor.mvc.service.ServiceInstance;
import com.brabelor.report.integrate.report.pojo.Report;
import com.brabelor.report.integrate.report.service.IReportDataService;

import java.util.ArrayList;
import java.util.List;

public class ReportDataService implements IReportDataService {


    private HttpRequester request = new HttpRequester();

    @Override
    public List<Report> getAllReportBySystemCode(String systemCode) {
        try {
            IFunDataService baseService = null;
            try {
                // If this lookup throws, baseService stays null and the next call throws, which
                // the outer catch turns into a null result.
                baseService = (IFunDataService) ServiceInstance.getInstance(IFunDataService.class.getSimpleName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            List<SysFun> list = baseService.getReportFromView();
            List<Report> reportList = new ArrayList<Report>();
            Report rp = null;
            // The inner loop rescans the whole list for each catalogue. A function with a null
            // parent code makes the equals call throw, and the method then returns null.
            for(SysFun sysFun : list){
                if("BB".equals(sysFun.getC_FUN_CODE_P())){ // 这里持定数据
                    List<Report> children = new ArrayList<Report>();
                    rp = new Report();
                    rp.setCatalogId(sysFun.getC_FUN_CODE());
                    rp.setCatalogName(sysFun.getC_FUN_NAME());
                    boolean hasChildren = false;
                    for(SysFun fun : list){
                        if(fun.getC_FUN_CODE_P().equals(sysFun.getC_FUN_CODE())){
                            Report report = new Report();
                            report.setReportCode(fun.getC_FUN_CODE());
                            report.setReportName(fun.getC_FUN_NAME());
                            report.setLeaf(true);
                            children.add(report);
                            hasChildren = true;
                        }
                    }
                    // A catalogue with no reports keeps its children unset rather than empty, yet
                    // is still added to the tree.
                    if(hasChildren){
                        rp.setChildren(children);
                    }
                    reportList.add(rp);
                }
            }

            // An empty tree comes back as null rather than an empty list, so callers must check
            // for null.
            if(reportList!=null&&reportList.size()>0){
                return reportList;
            }else{
                return null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
