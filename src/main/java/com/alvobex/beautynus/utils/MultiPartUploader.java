/*
 * Sends a multipart/form-data POST carrying text fields and an optional file, then reads the reply
 * and returns the HTTP status code. MultiPart opens the connection and assigns the static
 * dataStream, which writeFormField and writeFilePart write into. Those helpers therefore work only
 * between that assignment and the close in MultiPart. Each part opens with two hyphens plus the
 * boundary, and the body ends with the closing boundary line.
 */
package com.alvobex.beautynus.utils;

import io.ralvotro.core.http.ConnectionWrapper;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

public class MultiPartUploader {

    public static String boundary = "BOUNDARY";
    public static DataOutputStream dataStream;
    public static String twoHyphens = "--";
    public static String CRLF = "\r\n";

    //file: 업로드할 이미지 파일
    public static int MultiPart(String url, File file, HashMap<String, String> param, String sFileName) throws Exception
    {
        URL u = new URL(url);
        HttpURLConnection conn = (HttpURLConnection) u.openConnection();
        HttpURLConnection wrappedConn = (HttpURLConnection) ConnectionWrapper.wrap(conn);

        BALog.d(url);

        wrappedConn.setDoInput(true);
        wrappedConn.setDoOutput(true);
        wrappedConn.setUseCaches(false);
        wrappedConn.setRequestMethod("POST");
        wrappedConn.setConnectTimeout(10 * 1000);


        wrappedConn.setRequestProperty("Connection", "Keep-Alive");
        // The boundary in this header must match the one written before each part; both helpers
        // take it from the same field.
        wrappedConn.setRequestProperty("Content-Type", "multipart/form-data;boundary="+boundary);

        wrappedConn.connect();

        dataStream = new DataOutputStream(wrappedConn.getOutputStream());

        // Text fields are written before the file part, in the map's iteration order.
        for (String key : param.keySet()){
            String value = param.get(key);
            writeFormField(key, value);
            BALog.d("key : " + key + ", value : " + value);
        }

        // A file that does not exist is skipped without a log line; only a null file is logged.
        if(file != null){
            if(file.exists()){
                FileInputStream mFileInputStream = new FileInputStream(file);
                // The absolute path is sent as the filename, and the type is fixed to image/jpg
                // whatever the file holds.
                writeFilePart(sFileName, file.getAbsolutePath(), "image/jpg", mFileInputStream);
                mFileInputStream.close();
                BALog.d("사진이 있습니다");
            }
        }else {
            BALog.d("사진이 없습니다");
        }
        // The boundary with hyphens on both sides marks the end of the body.
        dataStream.writeBytes(twoHyphens + boundary + twoHyphens + CRLF);

        dataStream.flush();
        dataStream.close();
        dataStream = null;

        // The body text is read and discarded; only the status code is returned.
        readResponseBody(wrappedConn);
        return wrappedConn.getResponseCode();
    }

    public static String readResponseBody(HttpURLConnection conn) {
        try {
            DataInputStream dataInputStream = new DataInputStream(conn.getInputStream());
            int maxReadBytes = 1024;
            byte[] buf = new byte[maxReadBytes];

            // A single read, so at most 1024 bytes come back and any longer body is cut off.
            int readLength = dataInputStream.read(buf, 0, maxReadBytes);
            dataInputStream.close();

            conn.getResponseCode();
            if (readLength > 0) {
                // Decoded with the platform default charset.
                return new String(buf, 0, readLength);
            }

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return "";
    }

    //파일데이터 설정
    //파라미터 1: input file명
    //파라미터 2: 파일명
    //파라미터 3: 파일 타입
    //파라미터 4: file input stream
    public static void writeFilePart(String fieldName, String fileName, String type, FileInputStream fileInputStream)
    {
        try {
            dataStream.writeBytes(twoHyphens + boundary + CRLF);
            dataStream.writeBytes("Content-Disposition: form-data; name=\"" + fieldName + "\";filename=\"" + fileName + "\"" + CRLF);
            dataStream.writeBytes("Content-Type: " + type + CRLF);
            dataStream.writeBytes(CRLF);
            // The chunk size follows available(), capped at 1024. The loop stops when read returns
            // 0 or -1, so a stream that reports nothing available ends the copy.
            int bytes = Math.min(fileInputStream.available(), 1024);
            byte[] buffer = new byte[bytes];
            int byteRead = fileInputStream.read(buffer, 0, bytes);
            while (byteRead > 0) {
                dataStream.write(buffer, 0, bytes);
                bytes = Math.min(fileInputStream.available(), 1024);
                byteRead = fileInputStream.read(buffer, 0, bytes);
            }

            // Ends the file content before the next boundary.
            dataStream.writeBytes(CRLF);
        } catch (Exception e) {
            // Errors are printed and swallowed, so MultiPart still goes on to write the closing
            // boundary.
            e.printStackTrace();
        }
    }


    //서버로 일반값을 전송하는 메서드
    //파라미터 1: key, 파라미터 2: value
    public static void writeFormField(String fieldName, String fieldValue)
    {
        try {
            dataStream.writeBytes(twoHyphens + boundary + CRLF);
            dataStream.writeBytes("Content-Disposition: form-data; name=\"" + fieldName + "\"" + CRLF);
            dataStream.writeBytes(CRLF);
            //강제 UTF8 처리
            if(fieldName.equals("content") || fieldName.equals("userNm")){
                // writeBytes keeps only the low 8 bits of each char, so these two fields are
                // encoded with getBytes instead, which uses the platform default charset (UTF-8 on
                // Android).
                byte[] bt = fieldValue.getBytes();
                dataStream.write(bt);
            }else{
                dataStream.writeBytes(fieldValue);
            }
            dataStream.writeBytes(CRLF);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
