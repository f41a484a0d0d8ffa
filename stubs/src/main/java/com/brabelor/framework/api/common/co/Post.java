package com.brabelor.framework.api.common.co;

/**
 * Stands in for the platform's post pojo: a post of a user, from T_S_USER_POST.
 */
public class Post extends BasePojo {
    private String C_POST_CODE;
    private String C_POST_NAME;

    public void setC_POST_CODE(String code) {
        C_POST_CODE = code;
    }

    public void setC_POST_NAME(String name) {
        C_POST_NAME = name;
    }
}
