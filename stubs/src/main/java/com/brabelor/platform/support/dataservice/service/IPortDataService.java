package com.brabelor.platform.support.dataservice.service;

import com.brabelor.framework.api.common.co.BasePojo;
import com.brabelor.framework.api.common.co.Port;

import java.util.List;

/**
 * Stands in for the platform's port and asset type data service.
 */
public interface IPortDataService {
    List<BasePojo> getAllDataList();

    List<BasePojo> getPortTreeList();

    /**
     * Ports with a PORT right of the user under one of the comma-separated posts, or under any of
     * the user's posts when none is given.
     */
    List<BasePojo> getPortListByUserAndPost(String userCode, String postCodes);

    List<BasePojo> getStockTypeList();

    List<BasePojo> getStockTypeList(String userCode);

    /**
     * byUser: the ports of the context's user and posts, else every port; a trCode that is not
     * blank keeps only the ports of that C_TR_CODE.
     */
    List<Port> PortFilter_ReportCenter(boolean byUser, String a, String b, String trCode);
}
