/*
 * Loads the key=text message table for one locale from a UTF-8 resource into a single static
 * Hashtable and looks texts up by key. Loading a locale replaces every text of the one loaded
 * before it.
 */
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

/**
 * The messages of one language, read from /res/Messages/<locale>.txt, a UTF-8 file of key=text
 * lines.
 */
public class I18NSupport {

    private static Hashtable Messages = new Hashtable();

    public static void initLocalizationSupport(String locale) {
        // Clearing first drops the keys of the previous locale, so no text of the old language
        // lingers after a switch.
        Messages.clear();
        try {
            InputStream is = I18NSupport.class.getResourceAsStream("/res/Messages/" + locale + ".txt");
            InputStreamReader reader = new InputStreamReader(is, "UTF-8");
            StringBuffer line = new StringBuffer();
            // The loop goes on past the end of input while text is left in the buffer, so a last
            // line with no closing '\n' is still read.
            for (int c = reader.read(); c != -1 || line.length() > 0; c = reader.read()) {
                if (c == -1 || c == '\n') {
                    String entry = line.toString();
                    int equals = entry.indexOf('=');
                    // A line is split at its first '=', so a text may itself contain '='; a line
                    // with no '=', or one that starts with it, is skipped. A repeated key keeps
                    // its last text, and trim also drops the '\r' of CRLF lines.
                    if (equals > 0) {
                        Messages.put(entry.substring(0, equals).trim(), entry.substring(equals + 1).trim());
                    }
                    line.setLength(0);
                } else {
                    line.append((char) c);
                }
            }
            reader.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    public static String getMessage(String key) {
        // An unknown key gives null.
        return (String) Messages.get(key);
    }
}
