package com.brabelor.framework.api.common.co;

/**
 * Stands in for the platform's base of all row pojos.
 */
public class BasePojo {
}
