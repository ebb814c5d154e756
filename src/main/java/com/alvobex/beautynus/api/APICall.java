/*
 * Base for API request classes: subclasses put their work in run and receive outcomes through the
 * callDone(ResultType) hook, which the Throwable and Response overloads feed after cancelling the
 * call. The call field holds the Retrofit call that callCancel cancels, and it is skipped while
 * still null. Helpers turn strings, files and lists into request parts or a comma-joined string.
 */
package com.alvobex.beautynus.api;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alvobex.beautynus.GlobalApplication;
import com.alvobex.beautynus.utils.CountingFileRequestBody;
import com.alvobex.beautynus.utils.FileFormat;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class APICall implements Runnable {
    public Context context;
    public Call call;

    public APICall(Context context) {
        this.context = GlobalApplication.getContext();
    }

    public enum ResultType {
        ACTION_RESULT_RUNNEXT, ACTION_RESULT_ERROR_DISABLE_NETWORK, ACTION_RESULT_ERROR_NOT_RESPONSE
        , ACTION_RESULT_ERROR_INVALID_TOKEN
    }

    /**
     * Empty hook that subclasses override to react to a result; the other two callDone overloads
     * only translate their input into one of these values.
     */
    public void callDone(ResultType resultType){}

    public Context getContext() {
        return context;
    }

    public void callDone(@NonNull Throwable e, APICall apiCall) {

        apiCall.callCancel();
        callDone(ResultType.ACTION_RESULT_ERROR_NOT_RESPONSE);
    }

    public void callCancel(){
        if(call != null){
            call.cancel();
        }
    }

    /**
     * Status 200 gives RUNNEXT. Any other status cancels apiCall and reports NOT_RESPONSE only
     * when an error body is present. So a 404 with a body reports NOT_RESPONSE, while a non-200
     * reply with no error body reaches no callback.
     */
    public void callDone(Response response, APICall apiCall){
        Integer callback_code = response.code();
        if(callback_code == 200 ){
            callDone(ResultType.ACTION_RESULT_RUNNEXT);
        }
        else {
            try {
                apiCall.callCancel();
                if (response.errorBody() != null) {
                    callDone(ResultType.ACTION_RESULT_ERROR_NOT_RESPONSE);
                }
            }
            catch (Exception e){
                e.printStackTrace();
                callDone(ResultType.ACTION_RESULT_ERROR_NOT_RESPONSE);
            }
        }
    }


    @Override
    public void run() {

    }

    public static RequestBody toRequestBody (String value) {
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), value);
        return body;
    }

    /**
     * Wraps the file in a counting body whose listener is sized to file.length(), and names the
     * form part with the file's own name.
     */
    public MultipartBody.Part getMultipartBody(@NonNull String mediaType, @NonNull String formKey, @NonNull File file) {
        // multipart delegate
        CountingFileRequestBody requestBody =
                new CountingFileRequestBody(mediaType, file, createProgressListener(file.length()));
        MultipartBody.Part part = MultipartBody.Part.createFormData(formKey, file.getName(), requestBody);

        return part;
    }

    // 파일 업로드 progress 프린트
    public final CountingFileRequestBody.ProgressListener createProgressListener(final long fileSize) {
        return new CountingFileRequestBody.ProgressListener() {
            @Override
            public void transferred(long num) {
                Log.d("PRETTY", "fileSize:" + FileFormat.convert(fileSize) + ", num:" + FileFormat.convert(num) + ", progress:" + ((float) num / (float)fileSize)*100);
            }
        };
    }

    /**
     * Joins elements with commas and no trailing comma. For example, [a, b, c] gives "a,b,c", and
     * an empty list gives "".
     */
    public String listToString(List list) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i =0; i < list.size(); i++) {
            stringBuilder.append(list.get(i));
            if (i<list.size()-1) {
                stringBuilder.append(",");
            }

        }
        return stringBuilder.toString();
    }
}
