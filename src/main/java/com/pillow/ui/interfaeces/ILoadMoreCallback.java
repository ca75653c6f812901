package com.pillow.ui.interfaeces;

/**
 * 列表加载更多回调
 */
public interface ILoadMoreCallback {

    void callLoadMore();
}
