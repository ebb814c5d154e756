package com.alvobex.beautynus.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * StringUtil
 * String Util 을 정의합니다.
 * String 형변환 및 붙여넣기 관련 기능을 포함하고 있습니다.
 */
public class StringUtil {


    /**
     * 내부처리 메소드입니다.
     * 개별 문자열을 분석하고 HTML로 붙여넣습니다.
     *
     * @param out HTML String Write Buffer
     * @param text Text Sources
     * @param start Start Index
     * @param end End Index
     **/
    public static void appendEscapedHtml (StringBuilder out, CharSequence text, int start, int end) {

        // Each UTF-16 unit in [start, end) is handled once; a surrogate pair and a run of spaces
        // consume extra units by advancing the cursor inside the loop.
        for (int cursor = start; cursor < end; cursor++) {
            char c = text.charAt(cursor);

            if (c == '<') {
                out.append("&lt;");
            } else if (c == '>') {
                out.append("&gt;");
            } else if (c == '&') {
                out.append("&amp;");
            } else if (c >= 0xD800 && c <= 0xDFFF) {
                // A lone low surrogate, or a high surrogate with no valid low surrogate after it,
                // is dropped with no output.
                if (c < 0xDC00 && cursor + 1 < end) {
                    char d = text.charAt(cursor + 1);
                    if (d >= 0xDC00 && d <= 0xDFFF) {
                        cursor++;
                        // Shift binds looser than minus, so this is 0x10000 | ((c-0xD800)<<10) |
                        // (d-0xDC00); for example U+1F600 comes from 0xD83D,0xDE00 and is written
                        // as &#128512;.
                        int codePoint =
                                0x010000 | (int) c - 0xD800 << 10 | (int) d - 0xDC00;
                        out.append("&#").append(codePoint).append(";");
                    }
                }
            } else if (c > 0x7E || c < ' ') {
                // Control characters and anything above '~' become decimal entities, so Hangul "홍"
                // becomes &#54861;.
                out.append("&#").append((int) c).append(";");
            } else if (c == ' ') {
                // In a run of n spaces the first n-1 become &nbsp; and the last stays a plain
                // space, so the run keeps its width in HTML and the line can still wrap.
                while (cursor + 1 < end && text.charAt(cursor + 1) == ' ') {
                    out.append("&nbsp;");
                    cursor++;
                }
                out.append(' ');
            } else {
                out.append(c);
            }
        }
    }

    /**
     * 문자열에 변수를 숫자포맷 ( , ) 주입한다.
     *
     * @param num int 변수
     * @return String 변수
     */
    public static String addComma(int num){
        String str = Integer.toString(num);
        return addComma(str);
    }


    /**
     * 숫자 앞에 0 을 채워 자릿수를 맞춘다.
     *
     * @param data int 변수
     * @param cnt Digit Count
     * @return String 변수
     */
    public static String addZero(int data, int cnt) {
        String str = String.valueOf(data);
        return addZero(str, cnt);
    }

    /**
     * 문자열에 변수를 숫자포맷 ( , ) 주입한다.
     */
    public static String addComma(String sValue) {

        String ret = "";

        // Null, empty and the literal text "null" all give "0", not an empty string.
        if (sValue == null || sValue.equals("") || sValue.equalsIgnoreCase("null")) {
            return "0";
        }

        StringBuffer buffer = new StringBuffer();

        if (sValue.startsWith("-")) {
            buffer.append(sValue.substring(1));
            ret += "-";
        } else {
            buffer.append(sValue);
        }
        // Digits are reversed so a comma can go after every third one counted from the right;
        // "1234567" becomes "1,234,567".
        String str_buf = buffer.reverse().toString();
        int i = 0;
        buffer.setLength(0);
        while (i < str_buf.length()) {
            buffer.append(str_buf.charAt(i));
            i++;
            if (i % 3 == 0) {
                buffer.append(",");
            }
        }

        str_buf = buffer.reverse().toString();
        // A length that is a multiple of 3 leaves a trailing comma before the second reverse,
        // which shows up here as a leading comma.
        if (str_buf.startsWith(",")) {
            str_buf = str_buf.substring(1);
        }

        ret += str_buf;

        return ret;
    }


    /**
     * 문자열 앞에 0 을 채워 자릿수를 맞춘다.
     *
     * @param data String 변수
     * @param cnt Digit Count
     * @return 변경된 String
     */
    public static String addZero(String data, int cnt) {
        String ret = "";
        String str = "";

        // 입력된 문자열이null일경우
        if (data == null) {
            data = "";
        }

        // 마이너스 일 경우
        if (data.startsWith("-")) {
            data = data.substring(1);
            str = "-";
        }

        int length = data.length();

        // Nothing is cut when data already has cnt or more digits; the minus sign does not count
        // toward cnt, so ("-7", 3) gives "-007".
        for (int i = 0; i < cnt - length; i++) {
            data = "0" + data;
        }

        ret = str + data;

        return ret;
    }

    /**
     * String 을 Byte Array 로 변경합니다.
     *
     * @param data Origin String
     * @return 변경된 Bytes
     */
    public static byte[] hexToByteArray(String data)
    {
        if ((data == null) || (data.length() == 0)) {
            return null;
        }
        // An odd length drops the last hex digit; a non-hex pair throws NumberFormatException.
        byte[] ba = new byte[data.length() / 2];
        for (int i = 0; i < ba.length; i++) {
            ba[i] = (byte) Integer.parseInt(data.substring(2 * i, 2 * i + 2), 16);
        }
        return ba;

    }

    /**
     * Byte Array 를 String 으로 변경합니다.
     *
     * @param bytes Origin Byte Array
     * @return 변경된 String
     */
    public static String byteArrayToHex(byte[] bytes)
    {
        if ((bytes == null) || (bytes.length == 0)) {
            return null;
        }
        StringBuffer sb = new StringBuffer(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // The mask makes the byte unsigned and the added "0" keeps two digits, so 0x0A is
            // written as "0a".
            String str = "0" + Integer.toHexString(bytes[i] & 0xFF);
            sb.append(str.substring(str.length() - 2));
        }
        return sb.toString();
    }

    /**
     * 전달된 값이 "." 을 포함하고 있을경우 이를 제거한다
     *
     * @param data 원본 스트링
     * @return "." 문자가 제거된 스트링
     */
    public static String removeDotChar(String data) {
        return remove(data, '.');
    }

    /**
     * 전달된 값이 "-" 을 포함하고 있을경우 이를 제거한다
     *
     * @param data 원본 스트링
     * @return "-" 문자가 제거된 스트링
     */
    public static String removeMinusChar(String data) {
        return remove(data, '-');
    }

    /**
     * 전달된 값이 "c" 을 포함하고 있을경우 이를 제거한다
     *
     * @param src 원본 스트링
     * @param c 삭제 대상 char
     * @return "c" 문자가 제거된 스트링
     */
    public static String remove(String src, char c) {
        // Null and empty input come back unchanged, as does input that does not contain c.
        if (isEmpty(src) || (src.indexOf(c) == -1))
            return src;

        char[] chars = src.toCharArray();

        int i = 0;
        for (int j = 0; j < chars.length; j++) {
            if (chars[j] == c) {
                continue;
            }
            // The chars are compacted in place; i is the count kept, so the result is only the
            // first i chars.
            chars[i] = chars[j];
            i++;
        }

        return new String(chars, 0, i);
    }


    /**
     * HTML 특수문자, 연속 공백 및 ASCII 범위 밖의 문자를 HTML 엔티티로 변환합니다
     * ( 예를 들어, "홍길동<small>XX</small>" -> "&#54861;&#44600;&#46041;&lt;small&gt;XX&lt;/small&gt;" )
     *
     * @param text  Pure String
     * @return Replaced String
     */
    public static String escapeHtml (CharSequence text) {
        StringBuilder out = new StringBuilder();
        appendEscapedHtml(out, text, 0, text.length());
        return out.toString();
    }

    /**
     * HTML 문자열을 일반 텍스트로 변환한다.
     */
    public static String fromHtml (String html) {
        // The one-argument fromHtml is used below API 24, and the LEGACY mode keeps the same
        // result on newer versions.
        if(android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return Html.fromHtml(html).toString();
        } else {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString();
        }

    }

    public static String getPoint(String point){
        int resultPoint;
        DecimalFormat df;

        if(TextUtils.isEmpty(point))
            return "0";

        // Non-numeric text becomes "", and parseInt then throws NumberFormatException; values past
        // int range throw as well.
        resultPoint = Integer.parseInt(StringUtil.chkValidNumberStrTrim(point));
        df = new DecimalFormat("#,###");
        return df.format(resultPoint);

    }


    /**
     * 브랜드 코드에 해당하는 브랜드명을 반환한다.
     */
    public static String getBrandName(String code){
        String name = "통합";
        if("CD001001".equals(code)){
            name = "가온";
        } else if("CD001002".equals(code)){
            name = "나래";
        } else if("CD001003".equals(code)){
            name = "다온";
        } else if("CD001004".equals(code)){
            name = "라움";
        }

        return name;
    }

    /**
     * 카테고리 코드에 해당하는 카테고리명을 반환한다.
     */
    public static String getCategoryNm(String code){
        String name = "뷰티it슈";
        if("CD016001".equals(code)){
            name = "생활";
        } else if("CD016002".equals(code)){
            name = "뷰티";
        } else if("CD016003".equals(code)){
            name = "패션";
        }

        return name;
    }

    /**
     * Inflater 로 압축된 byte array 를 해제합니다.
     */
    public static byte[] unzip(byte[] srcArr) throws DataFormatException {
        Inflater decompresser = new Inflater();
        decompresser.setInput(srcArr, 0, srcArr.length);
        byte[] buf = new byte[1024];
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        // This relies on the input being a complete zlib stream. Truncated input makes inflate
        // return 0 without finishing, so the loop never ends.
        while (!decompresser.finished()) {
            int putByteCount = decompresser.inflate(buf);
            bout.write(buf, 0, putByteCount);
        }
        decompresser.end();
        try {
            bout.close();
        } catch (IOException e) {}

        return bout.toByteArray();
    }

    /**
     * Compress with deflater and Change to byte array
     */
    public static byte[] zip(byte[] input) {
        byte[] bytesSou = input;
        Deflater def = new Deflater();
        def.setLevel(Deflater.BEST_COMPRESSION);
        def.setInput(bytesSou);
        // finish() must come before deflate so the loop can reach finished() and write the stream
        // trailer.
        def.finish();

        ByteArrayOutputStream baos = new ByteArrayOutputStream(bytesSou.length);
        byte[] buf = new byte[1024];
        while (!def.finished()) {
            int availBytes = def.deflate(buf);
            baos.write(buf, 0, availBytes);
        }
        try {
            baos.close();
        } catch (IOException e) {
        }

        return baos.toByteArray();
    }

    /**
     * 첫 글자(3자 이상이면 마지막 글자도)를 제외한 나머지를 * 로 마스킹
     */
    public static String getChangeName(String str){
        String rtStr = "";
        StringBuffer buffer;
        try {
            if (!"".equals(str) && str != null) {
                buffer = new StringBuffer(str);
                // Names of length 1 or 2 keep only the first char followed by a single "*", for
                // example "AB" becomes "A*".
                if(buffer.length()<3){
                    rtStr = buffer.replace(1, buffer.length(), "*")
                            .toString();
                }else {
                    // Only the middle chars are masked, so "ABCD" becomes "A**D".
                    for (int i = 1; i < buffer.length(); i++) {
                        if (i < buffer.length() - 1) {
                            buffer.replace(i, i + 1, "*");
                        }
                    }
                    rtStr = buffer.toString();
                }
            }
        } catch (Exception e) {
            BALog.e("!!" + e.getMessage());
            // This path is reached only when str is null or the replace fails, and it can throw
            // again.
            buffer = new StringBuffer(str);
            rtStr = buffer.replace(1, buffer.length() - 1, "*").toString();
        }

        return rtStr;
    }

    /**
     * String에 null에 반환
     */
    public static String isValidStringReturn(String str){
        String rtStr = "";
        boolean isOk = false;
        try {
            if (str != null && str.length() > 0) {
                isOk = true;
            }
        } catch (Exception e) {
        }
        if(isOk)
        {
            rtStr = str;
        }
        return rtStr;
    }
    /**
     * String에 null값 체크
     */
    public static boolean isValidString(String str){
        boolean isOk = false;
        try {
            if (str != null && str.length() > 0) {
                isOk = true;
            }
        } catch (Exception e) {
        }
        return isOk;
    }
    /**
     * String에 null값 및 숫자 여부 체크
     */
    public static boolean isValidNumberString(String str){
        boolean isOk = false;
        try {
            if (str != null && str.length() > 0) {
                isOk = isNumeric(str);
            }
        } catch (Exception e) {
        }
        return isOk;
    }

    /**
     * 숫자 문자열이면 trim 및 "%20" 제거 후 반환
     */
    public static String chkValidNumberStrTrim(String str){
        String numberStr = "";
        try {
            if (str != null && str.length() > 0) {
                boolean isNumber = isNumeric(str);
                if(isNumber){
                    numberStr = str.trim().replace("%20","");
                }
            }
        } catch (Exception e) {
        }
        return numberStr;
    }

    /**
     * trim 및 "%20" 제거 후 반환
     */
    public static String chkValidStrTrim(String str){
        String validStr = "";
        try {
            if (str != null && str.length() > 0) {
                validStr = str.trim().replace("%20","");
            }
        } catch (Exception e) {
        }
        return validStr;
    }

    /**
     * 문자열 Double 변환
     */
    public static double toDouble(String str){
        double rtDouble = 0;
        try{
            rtDouble = Double.parseDouble(str.trim());
        }catch (Exception e){

        }
        return rtDouble;
    }

    /**
     * 문자열 Int 변환
     */
    public static int toInt(String str){
        int rtVal = 0;
        try{
            rtVal = Integer.parseInt(str.trim());
        }catch (Exception e){

        }
        return rtVal;
    }

    /**
     * Notnull String
     */
    public static String isNullToString(Object obj) {
        String rtStr = "";
        if (obj != null) {
            if (obj instanceof String) {
                rtStr = (String) obj;
            } else {
                rtStr = String.valueOf(obj);
            }
        }

        return rtStr.trim();
    }
    /**
     * 로그인 아이디 마스킹 (6번째 글자부터 *)
     */
    public static String maskingLoginId(String loginId){
        String result = "";
        String sub;
        if(!TextUtils.isEmpty(loginId)){
            for(int i=0;i<loginId.length();i++){
                // Only the first 5 chars are kept and every later char becomes "*", so the output
                // length equals the input length.
                if(i>=5) {
                    result += "*";
                }else {
                    sub = loginId.substring(i,i+1);
                    result += sub;
                }
            }
        }
        return result;
    }
    /**
     * 이름 마스킹
     */
    public static String maskingName(String fullName){
        String result = "";

        if(!TextUtils.isEmpty(fullName)){
            String fName = fullName.substring(0,1);
            // indexOf(fName) always finds position 0, so lName is the text after the first char.
            String lName = fullName.substring(fullName.indexOf(fName)+1);
            String masked = "";

            for(int i=0;i<lName.length();i++){

                // A one-char remainder is fully masked; a longer one keeps its last char, so
                // "ABCD" becomes "A**D".
                if(lName.length()==1 || i!=lName.length()-1){
                    masked += "*";

                }else {
                    masked += lName.substring(i,i+1);
                }
            }

            // Replacing the whole of lName with masked is the same as appending masked.
            result = fName + lName.replace(lName,masked);
        }

        return result;
    }

    /**
     * String 이 Empty 인지 검사합니다.
     *
     * @param str 원본 문자열
     */
    public static boolean isEmpty(String str) {
        return (str == null) || (str.length() == 0);
    }


    /**
     * 문자열 전체가 숫자로 파싱되는지 검사합니다.
     */
    public static boolean isNumeric(String s){
        boolean rtBool = false;
        NumberFormat nf = NumberFormat.getInstance();
        ParsePosition position = new ParsePosition(0);
        // NumberFormat uses the default locale, and a parse that stops early leaves the index
        // short of the length; an empty string passes this check.
        nf.parse(s, position);
        if(s.length() == position.getIndex()){
            rtBool = true;
        }
        return rtBool;
    }

    public static boolean equalsArrayElement(String[] sources, String compare) {
        if (sources == null) return false;
        boolean isContains = false;
        for (String source : sources) {
            // A null element in sources throws NullPointerException unless compare is empty.
            if (!TextUtils.isEmpty(compare) && source.equalsIgnoreCase(compare.trim())) {
                isContains = true;
                break;
            }
        }

        return isContains;
    }

    public static void setAritaTypeface(Context context, TextView textview) {
        textview.setTypeface(Typeface.createFromAsset(context.getAssets(), "TTF_Medium.ttf"));
    }

    public static void setAritaTypeface(Context context, Button button) {
        button.setTypeface(Typeface.createFromAsset(context.getAssets(), "TTF_Medium.ttf"));
    }

    public static String transWhTokWh(String wh){
        if(wh==null){
            return "";
        }
        int convVal = 0;
        try{
            convVal = Integer.parseInt(wh.trim());
            // Integer division truncates, so 1999 gives "1"; input that cannot be parsed gives
            // "0".
            convVal = convVal / 1000;
        }catch (Exception e){

        }
        return String.valueOf(convVal);

    }

    public static String transWhTokWh(int wh){
        int convVal = wh / 1000;
        return String.valueOf(convVal);

    }

    public static String transkWhToWh(String kwh){

        if(kwh==null){
            return "";
        }
        int convVal = 0;
        try{
            convVal = Integer.parseInt(kwh.trim());
            // The result can overflow int for inputs above about 2.1 million.
            convVal = convVal * 1000;
        }catch (Exception e){

        }
        return String.valueOf(convVal);
    }

    /**
     * 공백을 줄바꿈 없는 공백(NBSP)으로 변환
     */
    public static String getBreakSpaceText(String origin){
        if(origin!=null && !"".equals(origin)){
            origin = origin.replace(" ","\u00A0");
        }
        return origin;
    }
    /**
     * 글자 사이마다 폭 없는 공백(ZWSP)을 넣어 글자 단위로 줄바꿈되게 함
     */
    public static String getBreakAutoNewLine(String origin){
        String output = "";
        if(origin!=null && !"".equals(origin)){
            StringBuilder sb = new StringBuilder();
            for(int i=0;i < origin.length(); i++)
            {
                sb.append(origin.charAt(i));
                sb.append("\u200B");
            }

            // The trailing ZWSP is removed so marks appear only between chars.
            if(sb.length()>0){
                sb.deleteCharAt(sb.length()-1);
            }

            output = sb.toString();
            origin = output;

        }

        return origin;
    }
    /**
     * 문자열 안의 키워드를 강조 HTML 태그로 감싼다
     */
    public static String getMaskingText(String origin, String forend) {
        if(origin!=null && !"".equals(origin.trim())){
            if(forend!=null && !"".equals(forend.trim())){
                origin = origin.replace(forend,"<font color='#6e93f7'><b>"+forend+"</b></font>");
            }

        }

        return origin;
    }

    public static String getRootUrl(String url) {
        // Everything before the last "/".
        return url.substring(0, url.lastIndexOf("/"));
    }


    /**
     * 파일 확장자 추출
     */
    public static String getExtension(String fPath) {

        String rtStr = null;
        try{
            String[] splitStr = fPath.split("\\.");
            // A path with no "." returns the whole path lowercased.
            rtStr = splitStr[splitStr.length-1].toLowerCase();
        }catch (Exception e){

        }
        return rtStr;

    }
    /**
     * MD5 해시 문자열 생성
     *
     * @param pwd 원본 문자열
     * @return md5 hex 문자열
     */
    public static String md5(String pwd){
        StringBuffer sb = new StringBuffer();
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buf = md.digest(pwd.getBytes());
            for(int i=0;i< buf.length;i++) {
                // Each byte is written as two hex digits with the high nibble first, so the result
                // is always 32 chars.
                sb.append(Integer.toString((buf[i]&0xf0) >> 4 , 16));
                sb.append(Integer.toString(buf[i]&0x0f, 16));
            }
        } catch (NoSuchAlgorithmException e) {
            BALog.e(pwd, "md5() error..."+e.getMessage());
        }
        return sb.toString();
    }
}
