/*
 * Plain holder for two login flags, kept as strings, with getters and setters that do no checks or
 * conversion.
 */
package com.brabelor.report.integrate.pojo;

public class BEN_R_LOGIN {
    private String allowLogin;
    private String isAdmin;

    public String getAllowLogin() {
        return allowLogin;
    }

    public void setAllowLogin(String allowLogin) {
        this.allowLogin = allowLogin;
    }

    public String getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(String isAdmin) {
        this.isAdmin = isAdmin;
    }
}
