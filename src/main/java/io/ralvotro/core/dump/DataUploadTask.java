/*
 * Runs on its own thread to send dump data to a server, either a list of files read from disk or
 * one in-memory string, over HTTP or over a socket as chosen by the core option's upload type.
 * Each constructor fills only one source: the file-list constructor leaves body null, and that
 * null is what sends both upload methods into their per-file loop. The header and footer set
 * through the chained setters are handed to every uploader it creates, so they must be set before
 * start(). After each item the callback gets a message with what 0 and the file path or body as
 * obj.
 */
package io.ralvotro.core.dump;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.security.GeneralSecurityException;

public class DataUploadTask extends Thread {
    private final String TAG = "DataUploadTask";
    private Handler.Callback uploadCallback;
    private String[] fileList;
    private Context mContext;
    /**
     * Result of the latest upload attempt, shared across loop iterations, which is why each
     * iteration resets it before trying.
     */
    private boolean isUploaded;
    private String header = null;
    /**
     * Set only by the string constructor; it is both the payload and the switch between the
     * single-string path and the file-list path.
     */
    private String body = null;
    private String footer = null;
    private String serverUrl = null;

    public DataUploadTask(Context context, String serverUrl, String body,
                          Handler.Callback uploadCallback) {
        this.mContext = context;
        this.serverUrl = serverUrl;
        this.body = body;
        this.uploadCallback = uploadCallback;
    }

    public DataUploadTask(Context context, String serverUrl,
                          String[] fileList, Handler.Callback uploadCallback) {
        this.mContext = context;
        this.serverUrl = serverUrl;
        this.fileList = fileList;
        this.uploadCallback = uploadCallback;
    }

    /**
     * Creates a new HttpUploader for each item, so no upload state carries over between files.
     * Each checked exception is caught, its stack trace is turned into text and logged, and the
     * loop goes on to the next file.
     */
    public void httpUpload() {
        if (this.body == null) {
            // All paths are logged before any upload starts, so the log shows the whole batch even
            // if a later upload fails.
            for (String file : fileList) {
                Logger.d("Common", LogOption.Type.DATA_UPLOAD, TAG, file);
            }

            for (String file : fileList) {
                // Reset here so that a file whose upload throws is reported as failed instead of
                // inheriting the previous file's result.
                isUploaded = false;
                Logger.e("Common", LogOption.Type.DATA_UPLOAD, "ThreadName", Thread.currentThread().getName());
                try {
                    // The stream is opened per path; a missing file raises FileNotFoundException,
                    // which is an IOException and lands in that branch.
                    isUploaded = new HttpUploader(header, body, footer).uploadTask(
                            this.serverUrl,
                            new FileInputStream(new File(file)));
                } catch (MalformedURLException e) {
                    // printStackTrace into a StringWriter turns the whole trace into one string
                    // the logger can take.
                    StringWriter sw = new StringWriter();
                    PrintWriter pw = new PrintWriter(sw);
                    e.printStackTrace(pw);
                    Logger.e("Common", LogOption.Type.DATA_UPLOAD, TAG, sw.toString());
                } catch (ProtocolException e) {
                    StringWriter sw = new StringWriter();
                    PrintWriter pw = new PrintWriter(sw);
                    e.printStackTrace(pw);
                    Logger.e("Common", LogOption.Type.DATA_UPLOAD, TAG, sw.toString());
                } catch (UnsupportedEncodingException e) {
                    StringWriter sw = new StringWriter();
                    PrintWriter pw = new PrintWriter(sw);
                    e.printStackTrace(pw);
                    Logger.e("Common", LogOption.Type.DATA_UPLOAD, TAG, sw.toString());
                } catch (IOException e) {
                    StringWriter sw = new StringWriter();
                    PrintWriter pw = new PrintWriter(sw);
                    e.printStackTrace(pw);
                    Logger.e("Common", LogOption.Type.DATA_UPLOAD, TAG, sw.toString());
                } catch (GeneralSecurityException e) {
                    StringWriter sw = new StringWriter();
                    PrintWriter pw = new PrintWriter(sw);
                    e.printStackTrace(pw);
                    Logger.e("Common", LogOption.Type.DATA_UPLOAD, TAG, sw.toString());
                }

                // notify the callback when uploaded, or when failed files are not kept
                if (isUploaded || !CoreContext.getInstance().getOption().getKeepFileAtUploadFail()) {
                    // A message goes out on success, and on failure too when keep-on-fail is off,
                    // so getting one does not prove the upload worked. A failed upload with keep
                    // on sends nothing; with keep off it sends one. handleMessage is called
                    // directly, so the callback runs on this upload thread and not on a Handler's
                    // looper.
                    Message message = new Message();
                    message.what = 0;
                    message.obj = file;
                    uploadCallback.handleMessage(message);
                }
            }

        } else {
            try {
                // The string is encoded with the platform default charset, and the same text is
                // also passed to the uploader as its body argument.
                ByteArrayInputStream bytes = new ByteArrayInputStream(body.getBytes());
                isUploaded = new HttpUploader(header, body, footer).uploadTask(this.serverUrl,
                        bytes);
            } catch (MalformedURLException e) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                Logger.e("Common", LogOption.Type.DATA_UPLOAD, TAG, sw.toString());
            } catch (ProtocolException e) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                Logger.e("Common", LogOption.Type.DATA_UPLOAD, TAG, sw.toString());
            } catch (UnsupportedEncodingException e) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                Logger.e("Common", LogOption.Type.DATA_UPLOAD, TAG, sw.toString());
            } catch (IOException e) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                Logger.e("Common", LogOption.Type.DATA_UPLOAD, TAG, sw.toString());
            } catch (GeneralSecurityException e) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                Logger.e("Common", LogOption.Type.DATA_UPLOAD, TAG, sw.toString());
            }

            // notify the callback when uploaded, or when failed data is not kept
            if (isUploaded || !CoreContext.getInstance().getOption().getKeepFileAtUploadFail()) {
                Message message = new Message();
                message.what = 0;
                // Here obj carries the body text itself where the loop passes a file path, so a
                // receiver sees both kinds as String.
                message.obj = body;
                uploadCallback.handleMessage(message);
            }
        }
    }

    /**
     * Called by run after either upload path returns; the result argument is ignored and only a
     * completion line is logged.
     */
    public void onPostExecute(String result) {
        Logger.d("Common", LogOption.Type.DATA_UPLOAD, TAG, "complete to upload dump data");
    }

    @Override
    public void run() {
        Logger.d("Common", LogOption.Type.DATA_UPLOAD, TAG, "Prepare to upload dump data");
        // equals is case-sensitive, so only the exact string "http" selects HTTP; any other value
        // goes to socketUpload.
        if (CoreContext.getInstance().getOption().getUploadType().equals("http"))
            httpUpload();
        else
            socketUpload();
        // Runs only after the chosen upload method has returned, including when its uploads
        // failed, because those methods catch the checked exceptions themselves.
        onPostExecute("");
    }

    /**
     * Returns this so it chains with setHeader. The value is read only when an uploader is created
     * during the run, so it must be set before start().
     */
    public DataUploadTask setFooter(String footer) {
        this.footer = footer;
        return this;
    }

    public DataUploadTask setHeader(String header) {
        this.header = header;
        return this;
    }


    /**
     * Same flow as httpUpload but through SocketUploader. Its catch list has no
     * GeneralSecurityException branch, and the same keep-on-fail rule decides whether each
     * callback message is sent.
     */
    public void socketUpload() {
        if (this.body == null) {
            for (String file : fileList) {
                Logger.d("Common", LogOption.Type.DATA_UPLOAD, TAG, file);
            }

            for (String file : fileList) {
                // Same per-file reset as in the HTTP loop, so a thrown exception counts as a
                // failure for this file only.
                isUploaded = false;
                try {
                    isUploaded = new SocketUploader(header, body, footer).uploadTask(
                            this.serverUrl,
                            new FileInputStream(new File(file)));
                } catch (MalformedURLException e) {
                    StringWriter sw = new StringWriter();
                    PrintWriter pw = new PrintWriter(sw);
                    e.printStackTrace(pw);
                    Logger.e("Common", LogOption.Type.DATA_UPLOAD, TAG, sw.toString());
                } catch (ProtocolException e) {
                    StringWriter sw = new StringWriter();
                    PrintWriter pw = new PrintWriter(sw);
                    e.printStackTrace(pw);
                    Logger.e("Common", LogOption.Type.DATA_UPLOAD, TAG, sw.toString());
                } catch (UnsupportedEncodingException e) {
                    StringWriter sw = new StringWriter();
                    PrintWriter pw = new PrintWriter(sw);
                    e.printStackTrace(pw);
                    Logger.e("Common", LogOption.Type.DATA_UPLOAD, TAG, sw.toString());
                } catch (IOException e) {
                    StringWriter sw = new StringWriter();
                    PrintWriter pw = new PrintWriter(sw);
                    e.printStackTrace(pw);
                    Logger.e("Common", LogOption.Type.DATA_UPLOAD, TAG, sw.toString());
                }

                // notify the callback when uploaded, or when failed files are not kept
                if (isUploaded || !CoreContext.getInstance().getOption().getKeepFileAtUploadFail()) {
                    Message message = new Message();
                    message.what = 0;
                    message.obj = file;
                    uploadCallback.handleMessage(message);
                }
            }

        } else {
            try {
                ByteArrayInputStream bytes = new ByteArrayInputStream(body.getBytes());
                // A new SocketUploader gets the body both as its constructor argument and as the
                // byte stream it sends.
                isUploaded = new SocketUploader(header, body, footer).uploadTask(
                        this.serverUrl,
                        bytes);
            } catch (MalformedURLException e) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                Logger.e("Common", LogOption.Type.DATA_UPLOAD, TAG, sw.toString());
            } catch (ProtocolException e) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                Logger.e("Common", LogOption.Type.DATA_UPLOAD, TAG, sw.toString());
            } catch (UnsupportedEncodingException e) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                Logger.e("Common", LogOption.Type.DATA_UPLOAD, TAG, sw.toString());
            } catch (IOException e) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                Logger.e("Common", LogOption.Type.DATA_UPLOAD, TAG, sw.toString());
            }

            // notify the callback when uploaded, or when failed data is not kept
            if (isUploaded || !CoreContext.getInstance().getOption().getKeepFileAtUploadFail()) {
                Message message = new Message();
                message.what = 0;
                message.obj = body;
                uploadCallback.handleMessage(message);
            }
        }
    }
}
