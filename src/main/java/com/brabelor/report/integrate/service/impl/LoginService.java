/*
 * Implements login, logout and post lookup through remote data services created by
 * HttpServiceFactory, reporting every outcome as a ResultDto instead of throwing. Login sends the
 * code and password to ILoginDataService.validate with the HTTP session. When the context uses a
 * global user cache, it also sends a UCOSession. The JSON reply is parsed back into a User and
 * compared by code. Logout clears two session attributes and the local login info held by
 * AppContext.
 */
package com.brabelor.report.integrate.service.impl;

import com.brabelor.framework.api.common.co.Post;
import com.brabelor.framework.api.common.co.User;
import com.brabelor.framework.api.context.AppContext;
import com.brabelor.framework.api.context.UCOSession;
import com.brabelor.framework.api.logger.LogManager;
import com.brabelor.framework.api.logger.Logger;
import com.brabelor.framework.api.service.HttpServiceFactory;
import com.brabelor.framework.api.util.JsonUtil;
import com.brabelor.framework.context.ContextFactory;
import com.brabelor.platform.support.dataservice.service.ILoginDataService;
import com.brabelor.platform.support.dataservice.service.IPostDataService;
import com.brabelor.report.integrate.entity.ResultDto;
import com.brabelor.report.integrate.service.ILoginService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

public class LoginService implements ILoginService {

	/**
	 * Log entries from this class are attributed to SendReportService.
	 */
	private static Logger logger = LogManager.getLogger(SendReportService.class);

	@Override
	public ResultDto reportLogin(String userName, String password, String postCode,
			HttpServletRequest request) {
		User user = new User();
		user.setC_USER_CODE(userName);
		user.setC_USER_PWD(password);
		ResultDto rd = new ResultDto();
		String valResult = "";
		try {
			// A UCOSession is passed only when users are cached globally, and validate receives
			// null otherwise.
			boolean userRedis = ContextFactory.getContext().isUserGlobalCache();
			UCOSession ucoSession = null;
			if (userRedis) {
				ucoSession = UCOSession.getInstance(request);
			}
			ILoginDataService safety = HttpServiceFactory.getInstance()
					.createService(ILoginDataService.class);
			valResult = safety.validate(user, request.getSession(), ucoSession);
			User validUser = JsonUtil.toBean(valResult, User.class);
			// On a match, the payload is the User built from the arguments, not the parsed
			// validUser.
			if (validUser.getC_USER_CODE().equals(userName)) {
				rd.setData(user);
			} else {
				rd.setMessage("用户不存在！");
				rd.setSuccess(false);
			}
		} catch (Exception e) {
			String message = e.getMessage();
			// Messages containing "002" are shown as a wrong-password message. Others, including a
			// null message, are passed through unchanged.
			if (message != null && message.contains("002")) {
				rd.setMessage("登录失败：用户密码不正确！");
			} else {
				rd.setMessage(message);
			}
			rd.setDetailMessage(e);
			rd.setSuccess(false);
		}
		return rd;
	}

	@Override
	public ResultDto logout(String userName, HttpServletRequest request) {
		ResultDto rd = new ResultDto();
		try {
			// Clears this session's user; the user argument is unused.
			request.getSession().setAttribute("ReoprtTempUser", null);
			AppContext context = AppContext.getInstance();
			context.setLocalLogInfo(null);
			request.getSession().setAttribute("user_loggin_info", null);
		} catch (Exception e) {
			logger.log(e.getMessage(), e);
			// A failed logout sets no message, so only the flag and the log show it.
			rd.setSuccess(false);
		}
		return rd;
	}

	@Override
	public ResultDto getPostsByUser(String userCode) {
		ResultDto rd = new ResultDto();
		try {
			// Posts are fetched for the code as given. Any exception becomes a failed result with
			// a fixed message and the exception's detail.
			IPostDataService service = HttpServiceFactory.getInstance().createService(IPostDataService.class);
			List<Post> posts = service.getByUser(userCode);
			rd.setData(posts);
		} catch (Exception e) {
			logger.log(e.getMessage(), e);
			rd.setSuccess(false);
			rd.setMessage("获取岗位信息失败！");
			rd.setDetailMessage(e);
		}
		return rd;
	}

}
