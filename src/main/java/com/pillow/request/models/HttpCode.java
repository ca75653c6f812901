/*
 * Two outcomes an IHttpCallback reports: success or failure.
 */
package com.pillow.request.models;

public enum HttpCode {
    REQUEST_SUCCESS,
    REQUEST_FAILED
}
