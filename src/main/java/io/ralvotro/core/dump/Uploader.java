/*
 * Base class for uploaders, holding optional header, body and footer strings and a shared
 * isUploaded flag. Subclasses implement uploadTask, call filePrepend before the payload and
 * fileAppend after it, and set the flag on success.
 */
package io.ralvotro.core.dump;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;

public abstract class Uploader {

    /**
     * Set to true by subclasses and never reset here.
     */
    public boolean isUploaded = false;
    public String header, body, footer;

    public Uploader(String header, String body, String footer){
        this.header = header;
        this.body = body;
        this.footer = footer;
    }

    /**
     * Task for uploading.
     */
    public abstract boolean uploadTask(String url, InputStream inputStream) throws IOException, GeneralSecurityException;

    /**
     * Append some strings to the File
     */
    public void fileAppend(OutputStream os) throws IOException {
        if(footer != null){
            // A null footer writes nothing; the bytes use the platform default charset.
            os.write(footer.getBytes());
        }
    }

    /**
     * Prepend some string to the File
     */
    public void filePrepend(OutputStream os) throws IOException {
        if(header != null){
            os.write(header.getBytes());
        }
    }
}
