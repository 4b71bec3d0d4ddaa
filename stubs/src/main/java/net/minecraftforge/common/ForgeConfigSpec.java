// Stand-in for Forge's net.minecraftforge.common.ForgeConfigSpec, for this mod (not the game).
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Unlike Forge's, which the mod loader fills from its config files, this stub reads and writes its
 * TOML only when load and save are called.
 */
public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private final Map<String, String> comments;
    private CommentedFileConfig file;

    private ForgeConfigSpec(List<ConfigValue<?>> values, Map<String, String> comments) {
        this.values = values;
        this.comments = comments;
    }

    /** Reads the TOML (created when missing); a missing or bad value gets its default; writes the file; binds the values. */
    public void load(Path path) {
        try {
            Files.createDirectories(path.toAbsolutePath().getParent());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        file = CommentedFileConfig.builder(path, TomlFormat.instance()).sync().preserveInsertionOrder().build();
        file.load();
        for (ConfigValue<?> value : values) value.bind(value.accept(file.get(value.path)));
        save();
    }

    /** Writes the in-memory values and comments to the file. */
    public void save() {
        if (file == null) throw new IllegalStateException("Config not loaded");
        for (ConfigValue<?> value : values) file.set(value.path, value.value);
        comments.forEach((path, comment) -> file.setComment(path, " " + comment));
        file.save();
    }

    public static class Builder {
        private final List<String> section = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<String, String> comments = new LinkedHashMap<>();
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public Builder push(String name) {
            section.add(name);
            takeComment(String.join(".", section));
            return this;
        }

        public Builder pop() {
            section.remove(section.size() - 1);
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(path(name), defaultValue));
        }

        public <T> ConfigValue<T> define(String name, T defaultValue, Predicate<Object> validator) {
            return add(new ConfigValue<>(path(name), defaultValue, validator));
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(path(name), defaultValue, min, max));
        }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(values, comments); }

        private String path(String name) {
            String path = section.isEmpty() ? name : String.join(".", section) + "." + name;
            takeComment(path);
            return path;
        }

        private void takeComment(String path) {
            if (comment != null) comments.put(path, comment);
            comment = null;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> {
        final String path;
        final T defaultValue;
        private final Predicate<Object> validator;
        T value;
        private boolean bound;

        ConfigValue(String path, T defaultValue, Predicate<Object> validator) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.validator = validator;
        }

        /** The file's value when it is of the default's type and valid, else null. */
        Object accept(Object raw) {
            return defaultValue.getClass().isInstance(raw) && validator.test(raw) ? raw : null;
        }

        @SuppressWarnings("unchecked")
        void bind(Object accepted) {
            value = accepted == null ? defaultValue : (T) accepted;
            bound = true;
        }

        public T get() {
            if (!bound) throw new IllegalStateException("Config value " + path + " read before the config loaded");
            return value;
        }

        public void set(T value) { this.value = value; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, boolean defaultValue) { super(path, defaultValue, v -> true); }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(String path, double defaultValue, double min, double max) {
            super(path, defaultValue, v -> ((Number) v).doubleValue() >= min && ((Number) v).doubleValue() <= max);
        }

        @Override
        Object accept(Object raw) {
            return raw instanceof Number n && super.accept(n.doubleValue()) != null ? n.doubleValue() : null;
        }
    }
}
