package com.brabelor.mvc.pojo.sysinit;

/**
 * Stands in for the platform's list column head, a row of T_S_LIST_HEAD.
 */
public class HeadKey {
    private String C_HEAD_KEY;
    private String C_HEAD_NAME;

    public void setC_HEAD_KEY(String key) {
        C_HEAD_KEY = key;
    }

    public void setC_HEAD_NAME(String name) {
        C_HEAD_NAME = name;
    }
}
