/*
 * Skeleton for Service tasks. call() wraps the subclass's getData() result in a ResultDto. Any
 * exception becomes a failed result: it is logged, given a message built from getFuncName(), and
 * given the exception's detail. initArgs does nothing unless a subclass overrides it.
 */
package com.brabelor.report.integrate.service;

import com.brabelor.framework.api.logger.LogManager;
import com.brabelor.framework.api.logger.Logger;
import com.brabelor.report.integrate.entity.ResultDto;

public abstract class BaseService implements Service {

    private Logger logger = LogManager.getLogger(getClass());

    @Override
    public void initArgs(Object... args) {
    }

    @Override
    public ResultDto call() throws Exception {
        ResultDto rd = new ResultDto();
        try {
            rd.setData(getData());
        } catch (Exception e) {
            logger.log(e.getMessage(), e);
            rd.setSuccess(false);
            rd.setMessage("获取" + getFuncName() + "信息失败！");
            rd.setDetailMessage(e);
        }
        return rd;
    }

    /**
     * The empty default leaves nothing between the failure message's fixed prefix and suffix.
     */
    protected String getFuncName() {
        return "";
    }
}
