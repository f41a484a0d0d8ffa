/*
 * Serves report-support HTTP calls, choosing the action from the "method" request parameter and
 * writing each result back as JSON text; POST requests take the same path as GET. The "userName"
 * parameter is split into an account and a list of post codes before dispatch. Tree lookups can be
 * narrowed by the "_" parameter through the recursive filter and isInclude pair. setUser records
 * the logged-in account in the session and the AppContext, and getUser reads it back in a fixed
 * order. Any exception yields an "A401" header of "error" and a reset buffer instead of a body.
 */
package com.brabelor.report.integrate.servlet;

import com.brabelor.framework.api.common.co.User;
import com.brabelor.framework.api.context.AppContext;
import com.brabelor.framework.api.context.LoggingInfo;
import com.brabelor.framework.api.logger.LogManager;
import com.brabelor.framework.api.logger.Logger;
import com.brabelor.framework.api.util.JsonUtil;
import com.brabelor.framework.context.ContextFactory;
import com.brabelor.report.integrate.Pinyin4jUtil;
import com.brabelor.report.integrate.PropertyConstant;
import com.brabelor.report.integrate.admin.ADM_R_SUPPORT;
import com.brabelor.report.integrate.entity.ResultDto;
import com.brabelor.report.integrate.pojo.BEN_R_TREE_NODE;
import com.brabelor.report.integrate.service.Service;
import com.brabelor.report.integrate.service.ServiceFactory;
import com.brabelor.report.integrate.service.impl.LoginService;
import com.brabelor.report.integrate.service.impl.SendFaxReportService;
import com.brabelor.report.integrate.service.impl.SendMailReportService;
import com.brabelor.report.integrate.service.impl.SendReportService;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * this is an http server ,it is a servlet to listen http requests
 *
 */
public class ReportSupportServer extends HttpServlet {
	
	private static Logger logger = LogManager.getLogger(ReportSupportServer.class);
	
	private static final long serialVersionUID = 7400747556336256075L;

	/**
	 * implements HttpServlet 'doGet' method
	 * send httpresponse to client base on different http request
	 */
	public void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		// Stays empty when no branch produces a result, so the client then gets an empty body.
		String retInfo = ""; //http response message
		PrintWriter pw = null;
		String method = ""; //http request type
		String userName = ""; //user account
		String pwd = "";

		String reportCode = "";

		// A fresh support object is built for every request; nothing is shared between calls.
		ADM_R_SUPPORT support = new ADM_R_SUPPORT();

		// The request encoding must be set before any parameter is read for it to apply.
		request.setCharacterEncoding("UTF-8");
		response.setCharacterEncoding("UTF-8");
		response.setContentType("text/html; UTF-8");
		response.setHeader("Access-Control-Allow-Origin", "*");
		String amsClient = request.getHeader(PropertyConstant.AMS_CLIENT);
		// Only the exact header value "true" marks the caller as an AMS client.
		boolean isAmsClient = amsClient != null && "true".equals(amsClient);
		response.setHeader("Access-Control-Allow-Headers", "Origin, No-Cache, X-Requested-With, If-Modified-Since, Pragma, Last-Modified, Cache-Control, Expires, Content-Type, X-E4M-With");
        try {
			// userName parameter has the form "user$post1@post2..."
			String[] names = (request.getParameter("userName") == null ? "" : request.getParameter("userName")).split("\\$");
			String authorizationType = request.getParameter("authorizationType");
			String amsUser = request.getParameter("amsUser");
			// Defaults are "0" for authorizationType and "false" for amsUser, so
			// ignoreAuthorization is false unless the caller asks otherwise.
			if (authorizationType == null) {
				authorizationType = "0";
			}
			if (amsUser == null) {
				amsUser = "false";
			}
			// This value survives only when no account is given; otherwise it is replaced by the
			// part after "$".
			String postCode = request.getParameter("postCodes");
			if (names != null && names.length > 0 && !"".equals(names[0])) {
				userName = names[0];
				String postCodes = null;
				if (names.length > 1) {
					postCodes = names[1];
				}
				if (postCodes == null || "".equals(postCodes)) {
					postCode = "";
				} else {
					// "P1@P2" becomes "P1,P2".
					postCode = postCodes.replace("@", ",");
				}
			}else {
				// With no account and authorizationType "0", the method returns before a writer is
				// obtained, so only the A401 header is sent.
				if (authorizationType.equals("0")) {
					response.setHeader("A401", "用户名参数为空.");
					return;
				}
			}
			if (postCode == null) {
				postCode = "";
			}
			pw = response.getWriter();
			method = request.getParameter("method");
			if (method.equals("login")) {
				pwd = request.getParameter("password");				
				Object result = support.login(userName, pwd, request);
				setUser(request,userName);
                retInfo = JsonUtil.toString(result);
			} else if (method.equals("portTree")){
                // A userName starting with "{" is swapped for the session's user; getUser throws
                // when none is found, which lands in the catch block.
                if (userName.startsWith("{")){
                    userName = getUser(request);
                }
				reportCode = request.getParameter("reportCode");
				List<BEN_R_TREE_NODE> result = null;
				logger.log("isAmsClient:"+isAmsClient+", amsUser:"+amsUser);
				// When authorization is ignored, a null user is passed so the tree is built
				// without a per-user restriction.
				if (ignoreAuthorization(isAmsClient, authorizationType, amsUser)) {
					result = support.portTree(null, reportCode, postCode);
				} else  {
					result = support.portTree(userName, reportCode, postCode);
				}
				// The "_" value is matched case-insensitively; a blank value leaves the tree
				// unfiltered.
				String condition = request.getParameter("_");
				if (condition != null && !condition.trim().equals("")) {
					condition = condition.toLowerCase();
					List<BEN_R_TREE_NODE> filter = new ArrayList();
					this.filter(condition, filter, result);
					result = filter;
				}
                retInfo = JsonUtil.toString(result);
			} else if (method.equals("portTree_A") || method.equals("portTree_fixed")) {
                if (userName.startsWith("{")){
                    userName = getUser(request);
                }
				reportCode = request.getParameter("reportCode");
				String sFunCode = request.getParameter("funCode");
				List<BEN_R_TREE_NODE> result = null;
				if (ignoreAuthorization(isAmsClient, authorizationType, amsUser)) {
					result = support.getPortTree_A(null, reportCode, postCode, sFunCode);
				} else {
					result = support.getPortTree_A(userName, reportCode, postCode, sFunCode);
				}
				String condition = request.getParameter("_");
				if (condition != null && !condition.trim().equals("")) {
					condition = condition.toLowerCase();
					List<BEN_R_TREE_NODE> filter = new ArrayList();
					this.filter(condition, filter, result);
					result = filter;
				}
	                retInfo = JsonUtil.toString(result);
			} else if (method.equals("stockTypeTree")) {
				List<BEN_R_TREE_NODE> result = null;
				if (ignoreAuthorization(isAmsClient, authorizationType, amsUser)) {
					result = support.stockTypeTree(null);
				} else {
					result = support.stockTypeTree(userName);
				}
				String condition = request.getParameter("_");
				if (condition != null && !condition.trim().equals("")) {
					condition = condition.toLowerCase();
					List<BEN_R_TREE_NODE> filter = new ArrayList();
					this.filter(condition, filter, result);
					result = filter;
				}
                retInfo = JsonUtil.toString(result);
			} else {
                // Left null when no service matches, in which case retInfo stays empty.
                ResultDto rd = null;
				if (method.equals("sendMail")) { // 发送邮件
					SendReportService service = new SendMailReportService();
                    rd = service.sendReport(request, userName);
				} else if (method.equals("sendFax")) { // 发送传真
					SendReportService service = new SendFaxReportService();
                    rd = service.sendReport(request, userName);
				} else if (method.equals("getPostsByUser")) {
					LoginService service = new LoginService();
                    rd = service.getPostsByUser(userName);
				} else if (method.equals("logout")) {
					LoginService service = new LoginService();
                    rd = service.logout(userName, request);
				} else if (method.equals("reportLogin")) { // 报表查询登录
					LoginService service = new LoginService();
					String password = request.getParameter("password");
                    rd = service.reportLogin(userName, password, postCode, request);

					// The session user is recorded only when the login returned user data.
					User user = rd.getData();
					if (user != null) {
						setUser(request, userName);
					}
				} else {
                    // Any other method name is resolved through the factory; an unknown name
                    // yields a null service and an empty body.
                    Service service = ServiceFactory.getService(method);
                    if (service != null){
                        rd = service.call();
                    }
                }
				if (rd != null){
				    retInfo = JsonUtil.toString(rd);
                }
			}
			
			
			pw.write(retInfo);
			pw.flush();
			pw.close();
		} catch (Exception ye) {
			ye.printStackTrace();
			response.setHeader("A401", "error");
			response.resetBuffer();
		}


	}

	/**
	 * Returns true only for a non-AMS caller (header absent, amsUser not "true") that sends
	 * authorizationType "1"; for example amsUser "false", no header and type "1" gives true.
	 */
	private boolean ignoreAuthorization(boolean isAmsClient, String authorizationType, String amsUser) {
		if (!amsUser.equals("true") && !isAmsClient && authorizationType.equals("1")) {
			return true;
		}
		return false;
	}

	/**
	 * Appends matching nodes to filter with their children untouched. For a non-matching inner
	 * node it filters the children recursively, and if any match it replaces the node's own
	 * children with that subset, marks it expanded and appends it. The original nodes are mutated.
	 * Returns whether anything was appended at this level. Example: root "A" (no match) with
	 * leaves "B" (match) and "C" becomes "A" holding only "B", expanded.
	 */
	private boolean filter(String condition, List<BEN_R_TREE_NODE> filter, List<BEN_R_TREE_NODE> trees) {
        boolean hasChildren = false;
        for (BEN_R_TREE_NODE o : trees) {
            boolean include = isInclude(condition, o);
            if (include) {
                hasChildren = true;
                filter.add(o);
            }
            if (!o.getLeaf()) {
                List<BEN_R_TREE_NODE> children = new ArrayList();
                boolean b = this.filter(condition, children, o.getChildren());
                if (b && !include) {
                    o.setChildren(children);
                    o.setExpanded(true);
                    filter.add(o);
                    hasChildren = true;
                }
            }
        }
        return hasChildren;
    }

    /**
     * Matches when the lowercased id or name contains the condition, or when the first-letter
     * spelling from Pinyin4jUtil of the lowercased name does; callers pass an already lowercased
     * condition.
     */
    private boolean isInclude(String condition, BEN_R_TREE_NODE o) {
        String name = o.getName().toLowerCase();
        if (o.getId().toLowerCase().indexOf(condition) > -1 || name.indexOf(condition) > -1) {
            return true;
        } else {
            String spell = Pinyin4jUtil.converterToFirstSpell(name);
            return spell.contains(condition);
        }
    }

	/**
	 * Stores the name both as a plain session attribute and inside a LoggingInfo that is put in
	 * the session and set as the AppContext's local log info.
	 */
	private void setUser(HttpServletRequest request, String userName) {
		request.getSession().setAttribute("ReoprtTempUser", userName);
		LoggingInfo loggingInfo = new LoggingInfo();
		loggingInfo.setLoggingUserName(userName);
		AppContext context = AppContext.getInstance();
		context.setLocalLogInfo(loggingInfo);
		request.getSession().setAttribute("user_loggin_info", loggingInfo);
	}

	/**
	 * Looks in three places in order: the context's user code, the session LoggingInfo, then the
	 * plain session attribute. It throws IllegalStateException only when all three are empty.
	 */
	private String getUser(HttpServletRequest request) {
		String userName = "";
		AppContext context = (AppContext) ContextFactory.getContext();
		userName = context.getUserCode();
		if (userName == null || userName.trim().length() == 0) {
			Object u = request.getSession().getAttribute("user_loggin_info");
			if (u != null) {
				userName = ((LoggingInfo) u).getLoggingUserName();
			}
			if (userName == null || userName.trim().length() == 0) {
				Object o = request.getSession().getAttribute("ReoprtTempUser");
				if (o != null) {
					userName = o.toString();
				} else {
					throw new IllegalStateException("用户未登录。");
				}
			}
		}
		return userName;
	}

	/**
	 * implements HttpServlet 'doPost' method
	 */
	public void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		// POST parameters are handled exactly like GET.
		doGet(request, response);
	}
}
