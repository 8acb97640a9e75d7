/*
 * Loads a whole asset file into one string so it can be parsed.
 */
package almevo.dong.com.coachapp.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads a JSON file bundled in the app's assets, such as province.json for the area picker.
 */
public class GetJsonDataUtil {

    /**
     * Returns the whole asset file as text (UTF-8), or what was read before an I/O error.
     */
    public String getJson(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            // readLine drops line breaks, so lines are joined with nothing between them; JSON
            // still parses, because breaks between tokens are only whitespace.
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            // A missing asset also throws here, so the result is an empty string.
            e.printStackTrace();
        }
        return builder.toString();
    }
}
