package com.brabelor.mvc.pojo.sysinit;

import java.util.List;

/**
 * Stands in for the platform's list definition: the column heads of one list.
 */
public class ListHeadDtl {
    private final List<HeadKey> headKeyList;

    public ListHeadDtl(List<HeadKey> headKeyList) {
        this.headKeyList = headKeyList;
    }

    public List<HeadKey> getHeadKeyList() {
        return headKeyList;
    }
}
