/*
 * Keeps a list of API levels and checks a given level against the largest of them.
 */
package io.ralvotro.core.util;

import io.ralvotro.core.CoreContext;

import java.util.ArrayList;
import java.util.Collections;

public class OSProhibitList {
    private ArrayList<Integer> osProhibitVersionLimitList = new ArrayList<Integer>();


    /**
     * Flags the setting as user-set, then appends; duplicates are kept.
     */
    public void addOSProhibitVersionLimitBelow(int version) {
        CoreContext.getInstance().getOption().setUserSetting(Constants.IMQA_OS_PROHIBIT_VERSION_LIMIT_LIST, true);
        osProhibitVersionLimitList.add(version);
    }


    /**
     * Only the maximum counts: with {21, 23}, level 23 gives true and 24 gives false; an empty
     * list gives false.
     */
    public boolean checkOSProhibitVersionLimitBelow(int apiVersion) {
        if (this.osProhibitVersionLimitList.isEmpty()) {
            return false;
        }
        int maxApiLevel = Collections.max(this.osProhibitVersionLimitList);

        return (apiVersion <= maxApiLevel);
    }

    public ArrayList<Integer> getOSProhibitVersionLimitList() {
        return osProhibitVersionLimitList;
    }

    public boolean isEmpty() {
        return osProhibitVersionLimitList.isEmpty();
    }


}
