/*
 * Holds three static void methods, and calling any of them runs no code.
 */
package com.alvobex.beautynus.utils;

public class HealthUtil {
    public HealthUtil() {
    }
    public static void getAuth(){
    }

    public static void getWalkCount(){

    }

    public static void getStepCount(){

    }
}
