package com.cynovia.project;

/**
 * Categories of the errors the payment module reports.
 */
public enum ErrorType {
    NotSupportTransType,
    JSONException,
    ActivityNotFound,
    SignCheckException,
    TaskException
}
