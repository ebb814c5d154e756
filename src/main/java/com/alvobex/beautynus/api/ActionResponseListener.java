/*
 * Generic callback: onResponse receives a result of type T, while onFailure carries no error
 * detail.
 */
package com.alvobex.beautynus.api;

public interface ActionResponseListener<T> {
    void onResponse(T response);
    void onFailure();
}
