package com.brabelor.framework.protocol.http;

/**
 * Stands in for the platform's HTTP requester; nothing here sends a request through it.
 */
public class HttpRequester {
}
