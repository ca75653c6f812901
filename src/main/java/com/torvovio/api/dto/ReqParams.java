package com.torvovio.api.dto;

import java.io.Serializable;

/**
 * A payment request. PayApi checks every field for emptiness and hands the whole object to the pay
 * activities in the intent extra "payParams".
 */
public class ReqParams implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The merchant's transaction number. */
    public String orderNo;

    /** The payment link, URI or order string, read according to payType. */
    public String payData;

    /** "1" H5 page, "2" app URI, "3" Alipay SDK order string. */
    public String payType;

    /** A {@link com.torvovio.api.enums.PayChannels} code. */
    public String payChannel;
}
