// 替身（stubs/）：讯飞语音 SDK 的内部类 aF，只有 aI 调用的 access$2200：把结果文字和结果码交给这个 aF。
package com.iflytek.thirdparty;

final class aF {
    String text;
    int code;

    static void access$2200(aF owner, String text, int code) {
        owner.text = text;
        owner.code = code;
    }
}
