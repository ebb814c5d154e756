package io.ralvotro.core.http;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts whose calls are not recorded. A URL may come with or without a scheme
 * ("http://host:8080/a", "host/a?b=1"). It is filtered when its host equals a listed host and the
 * ports agree, a missing port on either side matching any.
 */
public class URLBlacklist {
    private final List<String> authorities = new ArrayList<>();

    public URLBlacklist(String... urls) {
        for (String url : urls) {
            String authority = authority(url);
            // Null or empty entries are dropped, so they never match.
            if (!authority.isEmpty()) {
                authorities.add(authority);
            }
        }
    }

    private static String authority(String url) {
        if (url == null) {
            return "";
        }
        int scheme = url.indexOf("://");
        String rest = scheme >= 0 ? url.substring(scheme + 3) : url;
        int end = rest.length();
        for (char c : new char[]{'/', '?', '#'}) {
            int i = rest.indexOf(c);
            if (i >= 0 && i < end) {
                end = i;
            }
        }
        rest = rest.substring(0, end);
        // "user:pw@host" becomes "host". lastIndexOf also handles an '@' inside the password.
        int at = rest.lastIndexOf('@');
        // Lower-cased so hosts compare without regard to case. Ports are compared as text, so "80"
        // and "080" differ.
        return (at >= 0 ? rest.substring(at + 1) : rest).toLowerCase();
    }

    public boolean isFilteredURL(String url) {
        String authority = authority(url);
        if (authority.isEmpty()) {
            return false;
        }
        String[] hostPort = authority.split(":", 2);
        for (String listed : authorities) {
            String[] listedHostPort = listed.split(":", 2);
            if (hostPort[0].equals(listedHostPort[0])
                    && (hostPort.length == 1 || listedHostPort.length == 1 || hostPort[1].equals(listedHostPort[1]))) {
                return true;
            }
        }
        return false;
    }
}
