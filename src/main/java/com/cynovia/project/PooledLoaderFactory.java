/*
 * Keeps a bounded queue of reusable Poolable objects. obtain takes one from the queue or builds a
 * fresh one via newItem, and recycle puts one back only while fewer than 20 are held. Subclasses
 * supply newItem, and teardown does nothing.
 */
package com.cynovia.project;

import com.bumptech.glide.load.model.FileLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.util.ArrayDeque;
import java.util.Queue;

public abstract class PooledLoaderFactory implements ModelLoaderFactory {

    public final Object pool;

    /**
     * The pool passed here has to be a Queue, because obtain and recycle cast it to one.
     */
    public PooledLoaderFactory(Object pool) {
        this.pool = pool;
    }

    public PooledLoaderFactory() {
        this.pool = new ArrayDeque(20);
    }

    /**
     * 对象池构造 Poolable 对象并返回.
     */
    public abstract Poolable newItem();

    /**
     * 从对象池获取对象, 池为空时新建.
     */
    public final Poolable obtain() {

        Poolable obtain = (Poolable) ((Queue) this.pool).poll();

        if (obtain == null) {
            obtain = newItem();
        }
        return obtain;
    }

    /**
     * 生成 Loader.
     *
     * @param multiModelLoaderFactory Loader 注册器
     * @return 返回一个加载实体, 该实体可以用于转换 file 实例
     */
    public final ModelLoader build(MultiModelLoaderFactory multiModelLoaderFactory) {
        return new FileLoader((FileLoader.FileOpener) this.pool);
    }

    @Override
    public final void teardown() {
    }

    /**
     * 回收当前实例, 池中已有 20 个时丢弃.
     *
     * @param entry 需要回收的实例
     */
    public final void recycle(Poolable entry) {
        Queue queue = (Queue) this.pool;
        // With 20 entries already queued, the returned object is dropped, so recycle never grows
        // the queue past 20.
        if (queue.size() < 20) {
            queue.offer(entry);
        }
    }
}
