/*
 * Login contract: validate a user for a post, clear session state on logout, and list a user's
 * posts, each answering with a ResultDto.
 */
package com.brabelor.report.integrate.service;

import com.brabelor.report.integrate.entity.ResultDto;

import javax.servlet.http.HttpServletRequest;

public interface ILoginService {

    ResultDto reportLogin(String userName, String password, String postCode, HttpServletRequest request);

    ResultDto logout(String userCode, HttpServletRequest request);

    ResultDto getPostsByUser(String userCode);

}
