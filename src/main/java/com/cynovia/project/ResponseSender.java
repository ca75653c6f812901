package com.cynovia.project;

import org.json.JSONObject;

/**
 * Sends a reply to the Alipay H5 page that asked for it (the page's JS callback).
 */
public interface ResponseSender {

    void send(JSONObject reply);
}
