// Stand-in for the Kakao SDK's PlusFriendService (not served): with no KakaoTalk SDK, adding a channel fails and the caller opens the channel's web page.
package com.kakao.plusfriend;

import android.content.Context;

import com.kakao.util.exception.KakaoException;

public class PlusFriendService {
    private static final PlusFriendService instance = new PlusFriendService();

    public static PlusFriendService getInstance() {
        return instance;
    }

    /**
     * Always throws, whatever the id; Kakao's own addFriend opens the channel's add page instead.
     */
    public void addFriend(Context context, String plusFriendId) throws KakaoException {
        throw new KakaoException("Kakao channel service not available in this build: " + plusFriendId);
    }
}
