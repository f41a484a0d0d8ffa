package com.brabelor.framework.api.servlet.pojo;

import com.brabelor.framework.api.common.co.BasePojo;
import com.brabelor.mvc.pojo.sysinit.HeadKey;

import java.util.List;

/**
 * Stands in for the platform's query result: rows, column heads, outcome and menu.
 */
public class QueryRes {
    private List<BasePojo> dataList;
    private List<HeadKey> headKeyList;
    private String operRes;
    private String menuId;

    public void setDataList(List<BasePojo> dataList) {
        this.dataList = dataList;
    }

    public void setHeadKeyList(List<HeadKey> headKeyList) {
        this.headKeyList = headKeyList;
    }

    public void setOperRes(String operRes) {
        this.operRes = operRes;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }
}
