package com.brabelor.platform.support.dataservice.service.impl;

import com.brabelor.framework.api.common.co.BasePojo;
import com.brabelor.framework.api.common.co.Port;
import com.brabelor.framework.api.common.co.Post;
import com.brabelor.framework.api.common.co.StockType;
import com.brabelor.framework.api.common.co.SysFun;
import com.brabelor.framework.api.common.co.User;
import com.brabelor.framework.api.context.AppContext;
import com.brabelor.framework.api.context.LoggingInfo;
import com.brabelor.framework.api.context.UCOSession;
import com.brabelor.framework.api.dataservice.IFunDataService;
import com.brabelor.framework.api.exception.YssException;
import com.brabelor.framework.api.util.JsonUtil;
import com.brabelor.framework.db.DbPoolFactory;
import com.brabelor.platform.support.dataservice.service.ILoginDataService;
import com.brabelor.platform.support.dataservice.service.IPortDataService;
import com.brabelor.platform.support.dataservice.service.IPostDataService;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.servlet.http.HttpSession;

/**
 * Stands in for the platform's data services (login, post, port, function) over the stand-in's
 * tables; a right in T_S_RIGHT lets a user, under a post, see one code of a type.
 */
public class PlatformDataService implements ILoginDataService, IPostDataService, IPortDataService, IFunDataService {
    private static final String PORTS = "SELECT * FROM T_P_AB_PORT X";
    private static final String STOCK_TYPES = "SELECT * FROM T_S_STOCK_TYPE X";
    private static final String FUNS = "SELECT * FROM T_S_FUN X";

    @Override
    public String validate(User user, HttpSession session, UCOSession ucoSession) throws YssException {
        List<User> users = query(User.class, "SELECT * FROM T_S_USER WHERE C_USER_CODE = ?", user.getC_USER_CODE());
        if (users.isEmpty()) {
            throw new YssException("001：用户不存在！");
        }
        User stored = users.get(0);
        if (!Objects.equals(stored.getC_USER_PWD(), user.getC_USER_PWD())) {
            throw new YssException("002：用户密码不正确！");
        }
        stored.setC_USER_PWD(null);
        return JsonUtil.toString(stored);
    }

    @Override
    public List<Post> getByUser(String userCode) {
        return query(Post.class, "SELECT * FROM T_S_USER_POST WHERE C_USER_CODE = ?", userCode);
    }

    @Override
    public List<BasePojo> getAllDataList() {
        return getPortTreeList();
    }

    @Override
    public List<BasePojo> getPortTreeList() {
        return query(Port.class, PORTS);
    }

    @Override
    public List<BasePojo> getPortListByUserAndPost(String userCode, String postCodes) {
        return byRight(Port.class, PORTS, "PORT", "X.C_PORT_CODE", userCode, postCodes);
    }

    @Override
    public List<BasePojo> getStockTypeList() {
        return query(StockType.class, STOCK_TYPES);
    }

    @Override
    public List<BasePojo> getStockTypeList(String userCode) {
        return byRight(StockType.class, STOCK_TYPES, "DA", "X.C_DA_CODE", userCode, "");
    }

    @Override
    public List<Port> PortFilter_ReportCenter(boolean byUser, String a, String b, String trCode) {
        LoggingInfo info = AppContext.getInstance().getLogInfo();
        List<Port> ports = byUser
                ? byRight(Port.class, PORTS, "PORT", "X.C_PORT_CODE", info.getLoggingUserCode(), info.getLoggingPostCode())
                : query(Port.class, PORTS);
        if (trCode == null || trCode.trim().isEmpty()) {
            return ports;
        }
        List<Port> kept = new ArrayList<Port>();
        for (Port port : ports) {
            if (trCode.trim().equals(port.getC_TR_CODE())) {
                kept.add(port);
            }
        }
        return kept;
    }

    @Override
    public List<SysFun> getReportFromView() {
        return query(SysFun.class, FUNS);
    }

    @Override
    public List<BasePojo> getReportListByUserAndPost() {
        LoggingInfo info = AppContext.getInstance().getLogInfo();
        return byRight(SysFun.class, FUNS, "FUN", "X.C_FUN_CODE", info.getLoggingUserCode(), info.getLoggingPostCode());
    }

    /**
     * The rows of a table whose code column holds a right of the type for the user under one of
     * the comma-separated posts, or under any post when they are empty.
     */
    private static <T> List<T> byRight(Class<?> type, String select, String rightType, String codeColumn,
            String userCode, String postCodes) {
        String posts = postCodes == null ? "" : postCodes;
        return query(type, select + " WHERE EXISTS (SELECT 1 FROM T_S_RIGHT R WHERE R.C_RIGHT_TYPE = ?"
                + " AND R.C_RIGHT_CODE = " + codeColumn + " AND R.C_USER_CODE = ?"
                + " AND (? = '' OR LOCATE(',' || R.C_POST_CODE || ',', ',' || ? || ',') > 0))",
                rightType, userCode, posts, posts);
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> query(Class<?> type, String sql, Object... params) {
        return (List<T>) DbPoolFactory.getInstance().query(type, sql, params);
    }
}
