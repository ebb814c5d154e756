package io.ralvotro.core.dump;

import java.util.HashMap;

public class ResourceParser {
    /**
     * The map is never read, so every input, including null, gives the same result.
     */
    public String Parser(HashMap<String, String> resourcePath) {
        // not implemented; always returns an empty string
        return "";
    }

}
