package com.cynovia.project;

/**
 * The kind of an SDK task, and the type of the message it answers with.
 */
public enum TaskType {
    /** Query the trade status of an order. */
    QUERY_RESULT,
    /** Place an order with the pay server. */
    ORDER_REQUEST,
    /** A permission the task needs is missing. */
    permissionNotice,
    /** The server knows no trade for the order. */
    ORDER_NOT_FOUND,
    /** The task failed: transport, server answer, signature or an exception. */
    SERVER_ERROR
}
