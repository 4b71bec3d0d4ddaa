// Stand-in for Minecraft's net.minecraft.network.chat.MutableComponent, for this mod (not the game).
package net.minecraft.network.chat;

import java.util.regex.*;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?s|%%");
    private final String key, text; // key is null for a literal
    private final Object[] args;

    MutableComponent(String key, String text, Object[] args) { this.key = key; this.text = text; this.args = args; }

    public String getString() {
        if (key == null) return text;
        Matcher m = ARG.matcher(Language.getInstance().getOrDefault(key));
        StringBuilder out = new StringBuilder();
        int next = 0;
        while (m.find()) {
            String rep = "%";
            if (!m.group().equals("%%")) {
                int i = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
                // A missing argument leaves its placeholder as written, while Minecraft then shows
                // the whole translated text unformatted.
                Object a = i >= 0 && i < args.length ? args[i] : m.group();
                rep = a instanceof Component c ? c.getString() : String.valueOf(a);
            }
            m.appendReplacement(out, Matcher.quoteReplacement(rep));
        }
        return m.appendTail(out).toString();
    }

    public String toString() { return getString(); }
}
