// Stand-in for the Kakao SDK's KakaoException (the Kakao SDK is not served): a failed Kakao call.
package com.kakao.util.exception;

public class KakaoException extends Exception {
    public KakaoException(String message) {
        super(message);
    }
}
