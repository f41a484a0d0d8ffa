package com.brabelor.framework.api.mvc.biz;

/**
 * Stands in for the platform's base of MVC services; the MVC layer sets the menu that is called.
 */
public class ServiceBus<T> {
    protected String menuId;
}
