package com.brabelor.platform.support.dataservice.service;

import com.brabelor.framework.api.common.co.Post;

import java.util.List;

/**
 * Stands in for the platform's post data service.
 */
public interface IPostDataService {
    List<Post> getByUser(String userCode);
}
