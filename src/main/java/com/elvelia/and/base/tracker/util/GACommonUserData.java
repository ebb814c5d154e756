package com.elvelia.and.base.tracker.util;

/**
 * The signed-in user's data that the providers attach to their users and hits; unset fields stay
 * null.
 */
public class GACommonUserData {
    public String userLoginId;
    /**
     * PrefsUtil.setTaggingUserData does not store userProfileId, dayOfBirth or monthOfBirth.
     */
    public String userBeautyNo;
    public String userProfileId;
    public String beautyPointUser;
    public String loginStatus;
    public String loginType;
    public String userLevel;
    public String isEmployee;
    /**
     * All values are strings; age and birth parts are not checked as numbers.
     */
    public String age;
    public String gender;
    public String dayOfBirth;
    public String monthOfBirth;
    public String yearOfBirth;
}
