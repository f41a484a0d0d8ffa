/*
 * Response envelope that keeps a success flag, payload, paging figures and messages as entries of
 * a string-keyed map, under keys taken from PropertyConstant, so a result serializes as a plain
 * key-value structure. Every constructor marks the result successful first. On failure, callers
 * call setSuccess(false) and add messages. Each getter casts the stored entry and returns null
 * when the key is absent.
 */
package com.brabelor.report.integrate.entity;

import com.brabelor.framework.exception.ExceptionSupport;
import com.brabelor.report.integrate.PropertyConstant;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class ResultDto extends HashMap<String,Object> implements Serializable,PropertyConstant {

    private static final long serialVersionUID = 1L;

    public ResultDto() {
        setSuccess(true);
    }

    public <E> ResultDto(List<E> datas) {
        setSuccess(true);
        setData(datas);
    }

    /**
     * Both data constructors store the argument the same way. A List argument binds to the List
     * overload, and any other value binds to this one.
     */
    public <E> ResultDto(E data) {
        setSuccess(true);
        setData(data);
    }

    /**
     * Reports failure only when an explicit false is stored, so an absent entry counts as success.
     */
    public boolean isSuccess() {
        Boolean success = (Boolean) get(SUCCESS);
        if(success != null && success == false) {
            return false;
        }
        return true;
    }

    public void setSuccess(boolean success) {
        put(SUCCESS,success);
    }

    /**
     * The cast is unchecked. A caller asking for the wrong type gets its ClassCastException at its
     * own assignment, not here.
     */
    @SuppressWarnings("unchecked")
    public <E> E getData() {
        return (E) get(DATA);
    }

    public <E> void setData(E data) {
        put(DATA,data);
    }

    /**
     *操作方式
     */
    public String getOperate() {
        return (String) get(OPERATE);
    }

    public void setOperate(String operate) {
        put(OPERATE,operate);
    }

    public Integer getPageNo() {
        return (Integer) get(PAGE_NO);
    }

    public void setPageNo(Integer pageNo) {
        put(PAGE_NO,pageNo);
    }

    /**
     * The stored value must have been put as a Long, because an Integer under this key fails the
     * cast.
     */
    public Long getTotalRecord() {
        return (Long) get(TOTAL_RECORD);
    }

    public void setTotalRecord(Long totalRecord) {
        put(TOTAL_RECORD,totalRecord);
    }

    public Integer getTotalPage() {
       return (Integer) get(TOTAL_PAGE);
    }

    public void setTotalPage(Integer totalPage) {
        put(TOTAL_PAGE,totalPage);
    }

    public Integer getPageSize() {
        return (Integer) get(PAGE_SIZE);
    }

    public void setPageSize(Integer pageSize) {
        put(PAGE_SIZE,pageSize);
    }

    public String getMessage() {
        return (String) get(MESSAGE);
    }

    public void setMessage(String message) {
        put(MESSAGE,message);
    }

    public String getDetailMessage() {
        return (String) get(DETAIL_MESSAGE);
    }

    public void setDetailMessage(String detailMessage) {
        put(DETAIL_MESSAGE , detailMessage);
    }

    /**
     * Stores the text that ExceptionSupport derives from the throwable under the same key as the
     * String overload, so it replaces any earlier detail.
     */
    public void setDetailMessage(Throwable e) {
        String detailMessage = ExceptionSupport.getDetailMessage(e);
        put(DETAIL_MESSAGE , detailMessage);
    }

}
