package com.brabelor.framework.api.common.co;

/**
 * Stands in for the platform's user pojo, a row of T_S_USER.
 */
public class User extends BasePojo {
    private String C_USER_CODE;
    private String C_USER_NAME;
    private String C_USER_PWD;

    public String getC_USER_CODE() {
        return C_USER_CODE;
    }

    public void setC_USER_CODE(String code) {
        C_USER_CODE = code;
    }

    public void setC_USER_NAME(String name) {
        C_USER_NAME = name;
    }

    public String getC_USER_PWD() {
        return C_USER_PWD;
    }

    public void setC_USER_PWD(String pwd) {
        C_USER_PWD = pwd;
    }
}
