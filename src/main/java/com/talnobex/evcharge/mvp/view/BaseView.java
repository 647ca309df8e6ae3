package com.talnobex.evcharge.mvp.view;

import g.a.p0.b_2;

public interface BaseView {

    /**
     * 获取CompositeSubscription(观察者集合)
     * @return 观察者集合
     */
    b_2 getCompositeSubscription();
}
