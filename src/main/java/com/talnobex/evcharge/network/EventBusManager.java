/*
 * A lazily created singleton wrapping the default EventBus, through which network results, push
 * messages and connection changes reach their subscribers. Every method delegates to that one bus,
 * so posts and registrations from any class share the same subscribers.
 */
package com.talnobex.evcharge.network;

import org.greenrobot.eventbus.EventBus;

public class EventBusManager {

    private static EventBusManager instance;

    private EventBus mEventBus;

    private EventBusManager() {
        mEventBus = EventBus.getDefault();
    }

    public static EventBusManager getInstance() {
        if (instance == null) {
            instance = new EventBusManager();
        }

        return instance;
    }

    /**
     * 消息投递
     */
    public void post(Object obj) {
        mEventBus.post(obj);
    }

    /**
     * Starts a new thread for each call. It sleeps for time milliseconds and then posts, so
     * subscribers on the posting thread run on that worker thread. An interrupt ends the sleep
     * early, and the event is still posted.
     */
    public void postDelayed(final Object event, final long time) {
        new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(time);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mEventBus.post(event);
            }
        }.start();
    }

    /**
     * 注册订阅者
     */
    public void register(Object obj) {
        // EventBus rejects registering the same subscriber twice, so with this check a second call
        // for the same object does nothing.
        if (!mEventBus.isRegistered(obj)) {
            mEventBus.register(obj);
        }

    }

    /**
     * 反注册订阅者
     */
    public void unRegister(Object obj) {
        mEventBus.unregister(obj);
    }

}
