package com.pillow.request.models;

/**
 * How a request ended: the envelope said success, the envelope said failure, the exchange itself
 * failed (connection, TLS, HTTP status), or the answer was not an envelope.
 */
public enum RequestCode {
    SUCCESS,
    FAILED,
    NETWORK_ERROR,
    DATA_ERROR
}
