// Stand-in for Minecraft's net.minecraft.locale.Language, for this mod (not the game).
package net.minecraft.locale;

import com.google.gson.JsonParser;
import java.io.*;
import java.net.URL;
import java.util.*;
import java.util.regex.*;

public class Language {
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
    private static Language instance;
    private final Map<String, String> entries = new HashMap<>();

    public static synchronized Language getInstance() { return instance == null ? instance = load() : instance; }

    public String getOrDefault(String key) { return entries.getOrDefault(key, key); }

    /**
     * Reads en_us.json of minecraft and of each modId in any mods.toml, while Minecraft's client
     * loads the selected language from its resource packs.
     */
    private static Language load() {
        Language lang = new Language();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        Set<String> ids = new LinkedHashSet<>(List.of("minecraft"));
        try {
            for (URL url : Collections.list(loader.getResources("META-INF/mods.toml")))
                try (InputStream in = url.openStream()) {
                    Matcher m = MOD_ID.matcher(new String(in.readAllBytes(), "UTF-8"));
                    while (m.find()) ids.add(m.group(1));
                }
            for (String id : ids)
                for (URL url : Collections.list(loader.getResources("assets/" + id + "/lang/en_us.json")))
                    try (Reader r = new InputStreamReader(url.openStream(), "UTF-8")) {
                        JsonParser.parseReader(r).getAsJsonObject().entrySet()
                                .forEach(e -> lang.entries.put(e.getKey(), e.getValue().getAsString()));
                    }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return lang;
    }
}
