/*
 * Passes each (text, code) callback straight to aF.access$2200 with the stored owner.
 */
package com.iflytek.thirdparty;

/**
 * 转发结果的监听器。
 */
final class aI implements aD {

    final aF a;

    aI(aF owner) {
        this.a = owner;
    }

    @Override
    public final void a(String text, int code) {
        aF.access$2200(a, text, code);
    }
}
