// Stand-in for Minecraft's TagKey (intermediary class_6862): a tag of one registry, read from the
// tag files on the classpath (data/<namespace>/tags/<registry>/<path>.json).
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public record class_6862<T>(class_5321<?> registry, class_2960 id) {
	public static <T> class_6862<T> method_40092(class_5321<T> registry, class_2960 id) {
		return new class_6862<>(registry, id);
	}
	
	private static final Map<class_6862<?>, Set<String>> LOADED = new ConcurrentHashMap<>();
	
	/** The ids the tag files list under "values", read once a tag. */
	Set<String> values() {
		return LOADED.computeIfAbsent(this, class_6862::read);
	}
	
	private Set<String> read() {
		String file = "data/" + id.namespace() + "/tags/" + registry.value().path() + "/" + id.path() + ".json";
		Set<String> values = new HashSet<>();
		try {
			for (URL url : Collections.list(class_6862.class.getClassLoader().getResources(file))) {
				try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
					JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
					for (JsonElement value : json.getAsJsonArray("values")) values.add(value.getAsString());
				}
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return values;
	}
}
