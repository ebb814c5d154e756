/*
 * Base class for screen listeners with empty screenOff and screenOn hooks, which ScreenReceiver
 * calls on the matching broadcasts.
 */
package io.ralvotro.core.notify;

import android.content.Context;
import android.content.Intent;

/**
 * ScreenNotifier
 */
public abstract class ScreenNotifier {
    public void screenOff(Context context, Intent intent) {}

    public void screenOn(Context context, Intent intent) {}

}
