/*
 * Masks names and checks for empty text or lists, with no shared state. getChangeName keeps the
 * first character and turns the rest into asterisks, and it falls back to a single asterisk if
 * masking throws.
 */
package com.alvobex.beautynus.utils

import java.util.List

class CommUtils {

    fun getChangeName(name: String?): String? {
        if (name.isNullOrEmpty()) return name
        return try {
            val sb = StringBuffer(name)
            // For two characters, everything after the first becomes one asterisk, so "ab" becomes
            // "a*".
            if (sb.length < 3) { 
                sb.replace(1, sb.length, "*").toString()
            } else {
                // The first and last characters are kept and each one between them is replaced, so
                // "abcde" becomes "a***e".
                var i = 1
                val len = sb.length
                while (i < len) {
                    if (i < sb.length - 1) {
                        sb.replace(i, i + 1, "*")
                    }
                    i++
                }
                sb.toString()
            }
        } catch (ex: java.lang.Exception) {
            BALog.e(ex.message)
            val sb = StringBuffer(name)
            sb.replace(1, sb.length - 1, "*").toString()
        }

    }


    fun isEmpty(str: CharSequence?): Boolean {
        return str == null || str.length == 0
    }

    /**
     * A null list counts as empty, and so does one whose isEmpty call throws.
     */
    fun isListEmpty(list: List<*>?): Boolean {
        return if (list == null) {
            true
        } else try {
            list.isEmpty()
        } catch (e: Exception) {
            true
        }
    }
}
