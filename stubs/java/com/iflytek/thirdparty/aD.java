// 替身（stubs/）：讯飞语音 SDK 的内部接口 aD，只有 aI 实现的回调。
package com.iflytek.thirdparty;

interface aD {
    void a(String text, int code);
}
