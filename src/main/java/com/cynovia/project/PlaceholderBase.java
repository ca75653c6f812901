package com.cynovia.project;

/**
 * 占位符基类
 */
public abstract class PlaceholderBase {
}
