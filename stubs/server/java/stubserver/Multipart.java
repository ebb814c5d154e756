// Stand-in server part: reads multipart/form-data bodies (Retrofit part maps, the app's MultiPartUploader) for the log.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Multipart {
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILE = Pattern.compile("filename=\"([^\"]*)\"");

    private Multipart() {
    }

    /** Puts text parts into params; returns a note naming the file parts and their sizes. */
    static String parse(String contentType, byte[] body, Map<String, String> params) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) return " multipart without boundary";
        String boundary = "--" + contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        // ISO-8859-1 keeps one char per byte, so part lengths stay byte lengths
        String all = new String(body, StandardCharsets.ISO_8859_1);
        StringBuilder files = new StringBuilder();
        for (String part : all.split(Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher name = NAME.matcher(head);
            if (!name.find()) continue;
            Matcher file = FILE.matcher(head);
            if (file.find()) {
                files.append(' ').append(name.group(1)).append('=').append(file.group(1))
                        .append(" (").append(content.length()).append(" bytes)");
            } else {
                params.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return files.length() == 0 ? "" : " files:" + files;
    }
}
