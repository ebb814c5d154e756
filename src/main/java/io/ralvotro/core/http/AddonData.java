package io.ralvotro.core.http;

/**
 * The value the server returned under the addon response header.
 */
public class AddonData {
    /**
     * Null until setData is called.
     */
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
