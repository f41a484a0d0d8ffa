package com.brabelor.framework.api.common.co;

/**
 * Stands in for the platform's asset type pojo, a row of T_S_STOCK_TYPE.
 */
public class StockType extends BasePojo {
    private String c_DA_CODE;
    private String c_DA_NAME;
    private String c_DA_CODE_P;

    public String getc_DA_CODE() {
        return c_DA_CODE;
    }

    public void setc_DA_CODE(String code) {
        c_DA_CODE = code;
    }

    public String getc_DA_NAME() {
        return c_DA_NAME;
    }

    public void setc_DA_NAME(String name) {
        c_DA_NAME = name;
    }

    public String getc_DA_CODE_P() {
        return c_DA_CODE_P;
    }

    public void setc_DA_CODE_P(String code) {
        c_DA_CODE_P = code;
    }
}
