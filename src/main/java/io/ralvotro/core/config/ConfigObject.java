package io.ralvotro.core.config;

import io.ralvotro.core.IMQAOption;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * Remote settings as the collection server returned them: a JSON object keyed by the Constants
 * option keys, e.g. {"imqa_http_tracing":false}.
 */
public class ConfigObject {
    private JSONObject config;

    public ConfigObject(JSONObject config) {
        this.config = config;
    }

    /**
     * Applies every key to the option; keys the option does not know are skipped.
     */
    public void setConfig(IMQAOption option) {
        // Every key is handed to apply, which skips keys the app set in code.
        Iterator<String> keys = config.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Values keep their JSON types (Boolean, Integer, Long, Double, String).
            option.apply(key, config.opt(key));
        }
    }
}
