package com.brabelor.framework.api.context;

import com.brabelor.framework.api.app.ApplicationWrapper;
import com.brabelor.framework.api.common.co.AppLink;
import com.brabelor.framework.api.common.co.Application;
import com.brabelor.framework.api.common.pi.IApplication;
import com.brabelor.framework.db.DbPoolFactory;
import com.brabelor.mvc.pojo.sysinit.HeadKey;
import com.brabelor.mvc.pojo.sysinit.ListHeadDtl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the platform's context: one for the process, with the log info kept per thread;
 * list heads and apps are read from T_S_LIST_HEAD and T_S_APP_LINK.
 */
public class AppContext implements Context {
    private static final AppContext INSTANCE = new AppContext();
    private final ThreadLocal<LoggingInfo> logInfo = new ThreadLocal<LoggingInfo>();

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public LoggingInfo getLogInfo() {
        if (logInfo.get() == null) {
            logInfo.set(new LoggingInfo());
        }
        return logInfo.get();
    }

    public void setLocalLogInfo(LoggingInfo info) {
        logInfo.set(info);
    }

    public String getUserCode() {
        return getLogInfo().getLoggingUserCode();
    }

    @Override
    public boolean isUserGlobalCache() {
        return false;
    }

    public ListHeadDtl getListHeadMap(String listCode) {
        List<HeadKey> keys = DbPoolFactory.getInstance().query(HeadKey.class,
                "SELECT * FROM T_S_LIST_HEAD WHERE C_LIST_CODE = ?", listCode);
        return keys.isEmpty() ? null : new ListHeadDtl(keys);
    }

    @Override
    public List<IApplication> getApps() {
        Map<String, Application> apps = new LinkedHashMap<String, Application>();
        for (AppLink link : DbPoolFactory.getInstance().query(AppLink.class, "SELECT * FROM T_S_APP_LINK")) {
            if (!apps.containsKey(link.getAppCode())) {
                apps.put(link.getAppCode(), new Application(link.getAppCode()));
            }
            apps.get(link.getAppCode()).getAppLinkList().add(link);
        }
        List<IApplication> list = new ArrayList<IApplication>();
        for (Application app : apps.values()) {
            list.add(new ApplicationWrapper(app));
        }
        return list;
    }
}
