/*
 * Process-wide dispatcher: register scans an object's class chain for public @Subscribe methods
 * that take one BaseMessageEvent subtype and stores a Subscription for each, and postMessage
 * invokes every subscription whose event type matches the message, by reflection. MAIN
 * subscriptions posted from another thread are queued to the main Looper; the rest run on the
 * posting thread. register and unregister are synchronized; postMessage takes no lock.
 */
package com.pillow.ui.message;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.pillow.eventbus.Subscribe;
import com.pillow.eventbus.ThreadMode;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 消息分发 : 注册的对象 (页面 , Presenter , 弹窗) 的 @Subscribe 方法接收 postMessage 的消息
 */
public final class MessageManager {

    private static volatile MessageManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Copy-on-write, so postMessage iterates a snapshot without locking while register and
     * unregister change the list.
     */
    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();

    public static MessageManager getInstance() {
        if (instance == null) {
            synchronized (MessageManager.class) {
                if (instance == null) {
                    instance = new MessageManager();
                }
            }
        }
        return instance;
    }

    /** 登记类及父类中的 @Subscribe 方法 (子类重写的只登记一次) , 重复注册无效 */
    public synchronized void register(Object subscriber) {
        // Compares by identity, so one object is registered only once.
        for (Subscription s : subscriptions) {
            if (s.subscriber == subscriber) {
                return;
            }
        }
        Set<String> seen = new HashSet<>();
        // Walks superclasses up to, but not into, classes named android.*, so framework internals
        // of Activity or Dialog are never scanned.
        for (Class<?> c = subscriber.getClass(); c != null && !c.getName().startsWith("android."); c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                Subscribe subscribe = m.getAnnotation(Subscribe.class);
                Class<?>[] types = m.getParameterTypes();
                // The key is name plus event type, so an override with the same signature is
                // registered once while an overload taking another event type gets its own
                // subscription.
                if (subscribe != null && Modifier.isPublic(m.getModifiers()) && types.length == 1
                        && BaseMessageEvent.class.isAssignableFrom(types[0]) && seen.add(m.getName() + types[0].getName())) {
                    // Lets invoke succeed even when the declaring class itself is not public.
                    m.setAccessible(true);
                    subscriptions.add(new Subscription(subscriber, m, types[0], subscribe.threadMode()));
                }
            }
        }
    }

    /** 注销后 , 已发往主线程但尚未执行的消息也不再送达 */
    public synchronized void unregister(Object subscriber) {
        // Removing while iterating is allowed because the iterator walks a snapshot.
        for (Subscription s : subscriptions) {
            if (s.subscriber == subscriber) {
                // A delivery already queued holds this Subscription, so clearing the flag is what
                // stops it.
                s.active = false;
                subscriptions.remove(s);
            }
        }
    }

    /** MAIN 订阅在主线程执行 : 主线程发送时立即执行 , 其他线程发送时切到主线程 */
    public void postMessage(BaseMessageEvent event) {
        for (Subscription s : subscriptions) {
            // isInstance matches subtypes, so a method taking BaseMessageEvent receives every
            // message.
            if (!s.eventType.isInstance(event)) {
                continue;
            }
            // On the main thread a MAIN subscriber runs synchronously, before postMessage returns.
            if (s.threadMode == ThreadMode.MAIN && Looper.myLooper() != Looper.getMainLooper()) {
                mainHandler.post(() -> s.deliver(event));
            } else {
                // Any other mode runs right here on the posting thread.
                s.deliver(event);
            }
        }
    }

    static final class Subscription {
        final Object subscriber;
        final Method method;
        final Class<?> eventType;
        final ThreadMode threadMode;
        /**
         * volatile so a clear from unregister on one thread is seen by a queued delivery on the
         * main thread.
         */
        volatile boolean active = true;

        Subscription(Object subscriber, Method method, Class<?> eventType, ThreadMode threadMode) {
            this.subscriber = subscriber;
            this.method = method;
            this.eventType = eventType;
            this.threadMode = threadMode;
        }

        void deliver(BaseMessageEvent event) {
            if (!active) {
                return;
            }
            try {
                method.invoke(subscriber, event);
            } catch (Exception e) {
                // invoke wraps a subscriber's own exception in InvocationTargetException, so the
                // cause is logged; one failing subscriber does not stop delivery to the rest.
                Log.e("MessageManager", subscriber.getClass().getName() + " failed on " + event,
                        e.getCause() != null ? e.getCause() : e);
            }
        }
    }
}
