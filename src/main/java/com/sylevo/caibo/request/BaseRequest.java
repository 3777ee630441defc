package com.sylevo.caibo.request;

/**
 * The base of the request holders (a handler and a request type, see RequestHolder).
 */
public class BaseRequest {
}
