package com.brabelor.platform.support.dataservice.service;

import com.brabelor.framework.api.common.co.User;
import com.brabelor.framework.api.context.UCOSession;
import com.brabelor.framework.api.exception.YssException;

import javax.servlet.http.HttpSession;

/**
 * Stands in for the platform's login data service.
 */
public interface ILoginDataService {
    /**
     * The stored user as JSON, password left out; an unknown user throws with 001 in the message,
     * a wrong password with 002.
     */
    String validate(User user, HttpSession session, UCOSession ucoSession) throws YssException;
}
