package com.brabelor.framework.api.common.co;

/**
 * Stands in for the platform's function pojo, a row of T_S_FUN.
 */
public class SysFun extends BasePojo {
    private String C_FUN_CODE;
    private String C_FUN_NAME;
    private String C_FUN_CODE_P;

    public String getC_FUN_CODE() {
        return C_FUN_CODE;
    }

    public void setC_FUN_CODE(String code) {
        C_FUN_CODE = code;
    }

    public String getC_FUN_NAME() {
        return C_FUN_NAME;
    }

    public void setC_FUN_NAME(String name) {
        C_FUN_NAME = name;
    }

    public String getC_FUN_CODE_P() {
        return C_FUN_CODE_P;
    }

    public void setC_FUN_CODE_P(String code) {
        C_FUN_CODE_P = code;
    }
}
