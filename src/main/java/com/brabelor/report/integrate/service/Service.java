/*
 * Callable task that produces a ResultDto. Arguments are handed in through initArgs before call,
 * and getData supplies the payload.
 */
package com.brabelor.report.integrate.service;

import com.brabelor.report.integrate.entity.ResultDto;

import java.util.concurrent.Callable;

public interface Service extends Callable<ResultDto> {

    public void initArgs(Object... objects);

    Object getData() throws Exception;

}
