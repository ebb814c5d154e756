/*
 * Holds one app-wide boolean, mainYN, in a shared instance created on the first getInstance call;
 * initSingleton resets it to false.
 */
package com.alvobex.beautynus.utils;

public class MainStateSingleton {
    public static MainStateSingleton instance;
    public boolean mainYN = false;

    public static MainStateSingleton getInstance(){
        if(instance == null){
            instance = new MainStateSingleton();
        }
        return instance;
    }

    public boolean getMainYN(){
        return mainYN;
    }

    public void initSingleton(){
        mainYN = false;
    }

    public void setMainYN(boolean b){
        this.mainYN = b;
    }
}
