package com.pillow.ui.message;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.pillow.eventbus.Subscribe;
import com.pillow.eventbus.ThreadMode;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 消息管理 , 页面与 Presenter 注册后 , 其 @Subscribe 方法接收 postMessage 发送的消息
 */
public final class MessageManager {

    private static final String TAG = "MessageManager";

    private static volatile MessageManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();

    private MessageManager() {
    }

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

    /**
     * 注册订阅者 , 查找其类及父类中带 @Subscribe 的方法 , 重复注册无效
     */
    public synchronized void register(Object subscriber) {
        if (subscriber == null || isRegistered(subscriber)) {
            return;
        }
        Set<String> signatures = new HashSet<>();
        for (Class<?> clazz = subscriber.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            String name = clazz.getName();
            if (name.startsWith("java.") || name.startsWith("android.") || name.startsWith("androidx.")) {
                break;
            }
            for (Method method : clazz.getDeclaredMethods()) {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                if (subscribe == null || !Modifier.isPublic(method.getModifiers())) {
                    continue;
                }
                Class<?>[] types = method.getParameterTypes();
                if (types.length != 1 || !BaseMessageEvent.class.isAssignableFrom(types[0])) {
                    continue;
                }
                // 子类重写的订阅方法只登记一次
                if (signatures.add(method.getName() + "(" + types[0].getName() + ")")) {
                    method.setAccessible(true);
                    subscriptions.add(new Subscription(subscriber, method, types[0], subscribe.threadMode()));
                }
            }
        }
    }

    /**
     * 注销订阅者 , 已发出但尚未执行的主线程消息不再送达
     */
    public synchronized void unregister(Object subscriber) {
        List<Subscription> removed = new ArrayList<>();
        for (Subscription subscription : subscriptions) {
            if (subscription.subscriber == subscriber) {
                subscription.active = false;
                removed.add(subscription);
            }
        }
        subscriptions.removeAll(removed);
    }

    public boolean isRegistered(Object subscriber) {
        for (Subscription subscription : subscriptions) {
            if (subscription.subscriber == subscriber) {
                return true;
            }
        }
        return false;
    }

    /**
     * 发送消息给所有参数类型匹配的订阅方法
     */
    public void postMessage(BaseMessageEvent event) {
        if (event == null) {
            return;
        }
        for (final Subscription subscription : subscriptions) {
            if (!subscription.eventType.isInstance(event)) {
                continue;
            }
            if (subscription.threadMode == ThreadMode.MAIN && Looper.myLooper() != Looper.getMainLooper()) {
                mainHandler.post(new Delivery(subscription, event));
            } else {
                invoke(subscription, event);
            }
        }
    }

    static void invoke(Subscription subscription, BaseMessageEvent event) {
        if (!subscription.active) {
            return;
        }
        try {
            subscription.method.invoke(subscription.subscriber, event);
        } catch (InvocationTargetException e) {
            Log.e(TAG, "Subscriber " + subscription.subscriber.getClass().getName() + " failed on " + event, e.getCause());
        } catch (IllegalAccessException e) {
            Log.e(TAG, "Subscriber method not accessible : " + subscription.method, e);
        }
    }

    static final class Subscription {
        final Object subscriber;
        final Method method;
        final Class<?> eventType;
        final ThreadMode threadMode;
        volatile boolean active = true;

        Subscription(Object subscriber, Method method, Class<?> eventType, ThreadMode threadMode) {
            this.subscriber = subscriber;
            this.method = method;
            this.eventType = eventType;
            this.threadMode = threadMode;
        }
    }

    static final class Delivery implements Runnable {
        final Subscription subscription;
        final BaseMessageEvent event;

        Delivery(Subscription subscription, BaseMessageEvent event) {
            this.subscription = subscription;
            this.event = event;
        }

        @Override
        public void run() {
            invoke(subscription, event);
        }
    }
}
