package stubs;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * A multipart/form-data body as the stand-in's request object: a text field under its name, a
 * file under its name as {"fileName", "content" (base64 bytes)}.
 */
final class Multipart {

    private Multipart() {
    }

    static JSONObject parse(byte[] body, String contentType) throws JSONException {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        // ISO-8859-1 keeps every byte as one char, so file bytes pass through unchanged
        String text = new String(body, StandardCharsets.ISO_8859_1);
        JSONObject request = new JSONObject();
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String value = part.substring(split + 4, part.length() - 2);
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            if (fileName == null) {
                request.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                request.put(name, new JSONObject().put("fileName", fileName)
                        .put("content", Base64.getEncoder().encodeToString(value.getBytes(StandardCharsets.ISO_8859_1))));
            }
        }
        return request;
    }

    private static String attribute(String head, String key) {
        int at = head.indexOf("; " + key + "=\"");
        if (at < 0) {
            return null;
        }
        int start = at + key.length() + 4;
        return head.substring(start, head.indexOf('"', start));
    }
}
