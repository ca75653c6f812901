/*
 * One-method interface: callLoadMore takes nothing and returns nothing.
 */
package com.pillow.ui.interfaeces;

public interface ILoadMoreCallback {

    void callLoadMore();
}
