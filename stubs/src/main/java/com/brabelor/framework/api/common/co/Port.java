package com.brabelor.framework.api.common.co;

/**
 * Stands in for the platform's port pojo, a row of T_P_AB_PORT.
 */
public class Port extends BasePojo {
    private String C_PORT_CODE;
    private String C_PORT_NAME;
    private String C_PORT_NAME_ST;
    private String C_PORT_CODE_P;
    private String C_TR_CODE;

    public String getC_PORT_CODE() {
        return C_PORT_CODE;
    }

    public void setC_PORT_CODE(String code) {
        C_PORT_CODE = code;
    }

    public String getC_PORT_NAME() {
        return C_PORT_NAME;
    }

    public void setC_PORT_NAME(String name) {
        C_PORT_NAME = name;
    }

    public String getC_PORT_NAME_ST() {
        return C_PORT_NAME_ST;
    }

    public void setC_PORT_NAME_ST(String name) {
        C_PORT_NAME_ST = name;
    }

    public String getC_PORT_CODE_P() {
        return C_PORT_CODE_P;
    }

    public void setC_PORT_CODE_P(String code) {
        C_PORT_CODE_P = code;
    }

    public String getC_TR_CODE() {
        return C_TR_CODE;
    }

    public void setC_TR_CODE(String code) {
        C_TR_CODE = code;
    }
}
