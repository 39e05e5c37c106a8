/*
 * Declares callbacks for a string result, for completion, and for an error given as an int code
 * with a message.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

public interface ResultCallback {

    void onResult(String result);

    void onComplete();

    void onError(int errorCode, String errorMessage);
}
