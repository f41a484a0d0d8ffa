/*
 * Declares string constants, implicitly public static final as interface fields, naming keys for
 * parameters, success, data, messages, paging figures, records and operations.
 */
package com.brabelor.report.integrate;

public interface PropertyConstant {
	String PARAMETER = "parameter";
	String SUCCESS = "success";
	String AMS_CLIENT = "AMS-CLIENT";
	String IS_AMS_CLIENT = "amsClient";
	String DATA = "data";
	String DATAS = "datas";
	String MESSAGE = "message";
	String DETAIL_MESSAGE = "detailMessage";
	String PAGE = "page";
	String PAGE_NO = "pageNo";
	String TOTAL_RECORD = "totalRecord";
	String TOTAL_PAGE = "totalPage";
	String PAGE_SIZE = "pageSize";
	String RECORD = "record";
	String OPERATE = "operate";
}
