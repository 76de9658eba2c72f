/*
 * Holds the mod's three settings as named entries, saves the shared global copy to a JSON file and
 * reads it back, and sends a copy over the network through a packet codec. Each Config instance
 * owns its own Entry objects with defaults. All instances share the static Name keys, so JSON
 * keys, codec order and equality line up across copies. Loading builds a fresh default Config,
 * fills it from the file, and swaps it into globalConfig only once every key has parsed and none
 * are left over. The modifiableByClient checks read customizerClient to decide who may change
 * settings.
 */
package net.dalvirel.projectilesbreakdripstone;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonWriter;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_9139;
import net.dalvirel.projectilesbreakdripstone.client.networking.NetworkingClient;

public class Config {
    /**
     * Name objects are static, so every Config's entries share one key and one pair of text values
     * per setting.
     */
    private static final Entry.Name ENABLED_NAME = new Entry.Name("enabled");
    public final Entry<Boolean> enabled = new Entry<>(ENABLED_NAME, true);

    private static final Entry.Name CUSTOMIZER_CLIENT_NAME = new Entry.Name("customizer_client");
    public final Entry<CustomizerClient> customizerClient = new Entry<>(CUSTOMIZER_CLIENT_NAME, CustomizerClient.OP);

    private static final Entry.Name ANY_CLIENT_CAN_READ_CONFIG_NAME =
            new Entry.Name("any_client_can_read_config");
    public final Entry<Boolean> anyClientCanReadConfig = new Entry<>(ANY_CLIENT_CAN_READ_CONFIG_NAME, false);

    /**
     * DEFAULT_CONFIG keeps the constructor defaults. loadGlobalConfigFromFile replaces
     * globalConfig as a whole instead of editing it in place.
     */
    public static final Config DEFAULT_CONFIG = new Config();
    public static Config globalConfig = new Config();
    public static Config serverConfig = null;

    public static class Entry<T> {
        private static class Name {
            private final String internalName;
            private final class_2561 readableName;
            private final class_2561 description;

            /**
             * Both texts are built from keys of the form
             * projectilesbreakdripstone.config.<internalName>.name and .description. The varargs
             * go only to the description, and the three entries here pass none.
             */
            private Name(String internalName, Object... descriptionTranslationArguments) {
                this.internalName = internalName;
                readableName =
                        class_2561.method_43471("projectilesbreakdripstone.config." + this.internalName + ".name");
                description = class_2561.method_43469(
                        "projectilesbreakdripstone.config." + this.internalName + ".description",
                        descriptionTranslationArguments);
            }
        }

        private final Name name;
        private T value;

        private Entry(Name name, T value) {
            this.name = name;
            this.value = value;
        }

        public void setValue(T value) { this.value = value; }
        public T getValue() { return value; }

        public String getInternalName() { return name.internalName; }
        public class_2561 getReadableName() { return name.readableName; }
        public class_2561 getDescription() { return name.description; }

        @Override
        public boolean equals(Object object) {
            // Two entries are equal when key, both texts and value match. Against any other object
            // the stored value is compared, so an Entry<Boolean> holding true equals Boolean.TRUE.
            // A null value throws NullPointerException here.
            if (object instanceof Entry<?> entry) return getInternalName().equals(entry.getInternalName()) &&
                    name.readableName.equals(entry.name.readableName) &&
                    name.description.equals(entry.name.description) &&
                    value.equals(entry.value);
            else return value.equals(object);
        }
    }

    /**
     * Each constant carries a JSON string and a fixed int for the codec. toInt and fromInt must
     * stay inverse, as must toInternalName and fromInternalString.
     */
    public enum CustomizerClient {
        ANY {
            @Override
            public String toInternalName() { return ANY_INTERNAL_NAME; }

            @Override
            public class_2561 toReadableName() { return ANY_NAME; }

            @Override
            public int toInt() { return 0; }
        },
        OP {
            @Override
            public String toInternalName() { return OP_INTERNAL_NAME; }

            @Override
            public class_2561 toReadableName() { return OP_NAME; }

            @Override
            public int toInt() { return 1; }
        },
        NONE {
            @Override
            public String toInternalName() { return NONE_INTERNAL_NAME; }

            @Override
            public class_2561 toReadableName() { return NONE_NAME; }

            @Override
            public int toInt() { return 2; }
        };

        private static final String ANY_INTERNAL_NAME = "any";
        private static final class_2561 ANY_NAME =
                class_2561.method_43471("projectilesbreakdripstone.config.customizer_client.options.any.name");

        private static final String OP_INTERNAL_NAME = "op";
        private static final class_2561 OP_NAME =
                class_2561.method_43471("projectilesbreakdripstone.config.customizer_client.options.op.name");

        private static final String NONE_INTERNAL_NAME = "none";
        private static final class_2561 NONE_NAME =
                class_2561.method_43471("projectilesbreakdripstone.config.customizer_client.options.none.name");

        public abstract String toInternalName();
        public abstract class_2561 toReadableName();
        public abstract int toInt();

        /**
         * An unknown string throws IllegalArgumentException listing the three allowed values, and
         * loadGlobalConfigFromFile catches it and keeps the old config. A null string throws
         * NullPointerException from the switch.
         */
        public static CustomizerClient fromInternalString(String string) {
            return switch (string) {
                case ANY_INTERNAL_NAME -> CustomizerClient.ANY;
                case OP_INTERNAL_NAME -> CustomizerClient.OP;
                case NONE_INTERNAL_NAME -> CustomizerClient.NONE;
                default -> throw new IllegalArgumentException("invalid " + CUSTOMIZER_CLIENT_NAME.internalName +
                        " value \"" + string + "\", must be either \"" + ANY_INTERNAL_NAME + "\", \"" +
                        OP_INTERNAL_NAME + "\", or \"" + NONE_INTERNAL_NAME + "\"");
            };
        }

        /**
         * Maps 0, 1 and 2 back to ANY, OP and NONE. Any other int, such as 3 from a bad packet,
         * throws and makes decode return null.
         */
        public static CustomizerClient fromInt(int i) {
            return switch (i) {
                case 0 -> CustomizerClient.ANY;
                case 1 -> CustomizerClient.OP;
                case 2 -> CustomizerClient.NONE;
                default -> throw new IllegalArgumentException("invalid " + CUSTOMIZER_CLIENT_NAME.internalName +
                        " value \"" + i + "\", must be either 0 for \"" + ANY_INTERNAL_NAME + "\", 1 for \"" +
                        OP_INTERNAL_NAME + "\", or 2 for \"" + NONE_INTERNAL_NAME + "\"");
            };
        }
    }

    @SuppressWarnings("unused")
    private interface JSONValueGetter<T> {
        T jsonValueGetter(JsonElement jsonElement);
    }

    @SuppressWarnings("unused")
    public static void saveGlobalConfigToFile() {
        JsonObject configJSON = new JsonObject();
        configJSON.addProperty(globalConfig.enabled.getInternalName(), globalConfig.enabled.getValue());
        configJSON.addProperty(globalConfig.customizerClient.getInternalName(),
                globalConfig.customizerClient.getValue().toInternalName());
        configJSON.addProperty(globalConfig.anyClientCanReadConfig.getInternalName(),
                globalConfig.anyClientCanReadConfig.getValue());

        try {
            FileWriter fileWriter = new FileWriter(ModInfo.CONFIG_FILEPATH);
            JsonWriter jsonWriter = new JsonWriter(fileWriter);
            jsonWriter.setIndent("  ");
            Streams.write(configJSON, jsonWriter);
            fileWriter.close();
        } catch (IOException e) {
            Logger.LOGGER.error("Failed to write to config file {}: {}", ModInfo.CONFIG_FILEPATH, e.getMessage());
        }
    }

    @SuppressWarnings("unused")
    public static void loadGlobalConfigFromFile() {
        Config newConfig = new Config();

        try (FileReader fileReader = new FileReader(ModInfo.CONFIG_FILEPATH)) {
            // A file whose top level is not an object fails this cast. That, a missing file, a
            // wrong type, a bad enum string or a leftover key all land in the catch and leave
            // globalConfig untouched.
            JsonObject configJSON = (JsonObject)JsonParser.parseReader(fileReader);
            setConfigEntryFromJSON(configJSON, newConfig.enabled, JsonElement::getAsBoolean);
            setConfigEntryFromJSON(configJSON, newConfig.customizerClient,
                    jsonElement -> CustomizerClient.fromInternalString(jsonElement.getAsString()));
            setConfigEntryFromJSON(configJSON, newConfig.anyClientCanReadConfig, JsonElement::getAsBoolean);
            // Runs after every known key has been removed from configJSON, so only unrecognised
            // keys remain.
            unknownConfigJSONMembers(configJSON);

            globalConfig = newConfig;
        } catch (Exception e) {
            Logger.LOGGER.warn("Failed to read config file {}: {}", ModInfo.CONFIG_FILEPATH, e.getMessage());
        }
    }

    /**
     * The wire layout is boolean enabled, int customizerClient, then boolean
     * anyClientCanReadConfig. encode and decode must keep this same order.
     */
    public static final class_9139<class_2540, Config> PACKET_CODEC = new class_9139<>() {
        @Override
        public Config decode(class_2540 byteBuf) {
            try {
                Config decodedConfig = new Config();
                decodedConfig.enabled.setValue(byteBuf.readBoolean());
                decodedConfig.customizerClient.setValue(CustomizerClient.fromInt(byteBuf.readInt()));
                decodedConfig.anyClientCanReadConfig.setValue(byteBuf.readBoolean());
                return decodedConfig;
            } catch (Exception e) {
                byteBuf.method_52931();
                return null;
            }
        }

        @Override
        public void encode(class_2540 byteBuf, Config config) {
            byteBuf.method_52964(config.enabled.getValue());
            byteBuf.method_53002(config.customizerClient.getValue().toInt());
            byteBuf.method_52964(config.anyClientCanReadConfig.getValue());
        }
    };

    @Environment(EnvType.CLIENT)
    public boolean modifiableByClient(class_310 client) {
        if (!NetworkingClient.onServer(client)) return true;
        else return customizerClient.getValue() == CustomizerClient.ANY ||
                customizerClient.getValue() == CustomizerClient.OP && client.field_1724 != null &&
                        client.field_1724.method_5687(4);
    }

    public boolean modifiableByClient(class_3222 client) {
        // Applies the same rule as the client overload but skips the connection check and tests
        // the player object directly.
        return customizerClient.getValue() == CustomizerClient.ANY ||
                customizerClient.getValue() == CustomizerClient.OP && client.method_5687(4);
    }

    private static <T> void setConfigEntryFromJSON(JsonObject jsonObject, Entry<T> entry,
                                                   JSONValueGetter<T> jsonValueGetter) {
        // Uses remove rather than get, so each consumed key leaves jsonObject and
        // unknownConfigJSONMembers sees only the rest. A missing key leaves the entry's value as
        // it was.
        if (jsonObject.has(entry.getInternalName()))
            entry.setValue(jsonValueGetter.jsonValueGetter(jsonObject.remove(entry.getInternalName())));
    }

    /**
     * Throws when any key remains and names them all. Leftovers foo and bar give unknown keys
     * "foo", "bar" once the trailing comma is cut, while a single leftover gives the singular
     * "unknown key".
     */
    private static void unknownConfigJSONMembers(JsonObject json) throws RuntimeException {
        Set<String> keys = json.keySet();
        if (keys.isEmpty()) return;

        String exceptionString = "unknown key" + (keys.size() > 1 ? "s" : "");
        for (String key : keys) exceptionString = exceptionString.concat(" \"" + key + "\",");
        exceptionString = exceptionString.substring(0, exceptionString.length() - 1);

        throw new RuntimeException(exceptionString);
    }
}
