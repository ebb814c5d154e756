/*
 * Callback interface that delivers a shortened URL string through onShortenUrlSet.
 */
package com.alvobex.beautynus.Interface;

public interface OnShortenUrlListener {
    void onShortenUrlSet(String shortenUrl);
}
