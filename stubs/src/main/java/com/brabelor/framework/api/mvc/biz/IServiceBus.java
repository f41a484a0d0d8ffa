package com.brabelor.framework.api.mvc.biz;

/**
 * Stands in for the platform's marker of services that its MVC layer calls.
 */
public interface IServiceBus {
}
