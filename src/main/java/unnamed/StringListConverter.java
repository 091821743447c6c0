package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Stores a list of strings as one JSON array text; null stays null both ways.
 */
public class StringListConverter {
    private final Gson gson = new Gson();

    public String fromList(List<String> list) {
        return list == null ? null : gson.toJson(list);
    }

    public List<String> toList(String json) {
        return json == null ? null : gson.<List<String>>fromJson(json, new TypeToken<List<String>>() { }.getType());
    }
}
