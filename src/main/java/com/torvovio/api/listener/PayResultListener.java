package com.torvovio.api.listener;

import com.torvovio.api.dto.RespParams;

/**
 * Receives the result of a payment started with PayApi.toPay.
 */
public interface PayResultListener {

    void onPayResult(RespParams result);
}
