/*
 * Holds the sign-in settings from a server reply and builds a sign-in URL from them; the inherited
 * result fields come from BaseDataModel.
 */
package com.alvobex.beautynus.api.model;

import com.alvobex.beautynus.utils.StringUtil;

public class KakaoSyncModel extends BaseDataModel {
    public String sns_type;
    public String client_id;
    public String client_secret;
    public String redirect_uri;
    public String site_cd;
    public String joinon_uri; //공통
    public String channel;
    public String service_terms;
    public String channel_public_id;

    /**
     * Builds the URL from joinon_uri, a question mark and seven name=value pairs in a fixed order.
     * Values are appended as they are, with no URL encoding, so a null field becomes the text
     * null.
     */
    public String getKakaoSyncUri() {
        try {
            // Returns null when redirect_uri fails the validity check, before sns_type is looked
            // at.
            if (!StringUtil.isValidString(redirect_uri)) {
                return null;
            }

            // Only the type KA, in any letter case, gives a URL; any other type, or null, falls
            // through to the final return of null.
            if (sns_type != null && sns_type.equalsIgnoreCase("KA")) {
                StringBuffer buffer = new StringBuffer();
                buffer.append(joinon_uri).append("?");
                buffer.append("client_id=").append(client_id).append("&");
                buffer.append("redirect_uri=").append(redirect_uri).append("&");
                buffer.append("site_cd=").append(site_cd).append("&");
                buffer.append("channel=").append(channel).append("&");
                buffer.append("service_terms=").append(service_terms).append("&");
                buffer.append("channel_public_id=").append(channel_public_id).append("&");
                buffer.append("sns_type=").append(sns_type);

                return buffer.toString();
            }
        } catch (Exception e) {
        }

        return null;
    }
}
