// Stand-in for Minecraft's MutableText (intermediary class_5250): content, a style and appended siblings.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_5250 implements class_2561 {
	private static Map<String, String> language;
	
	private final String literal;
	private final String key;
	private final Object[] args;
	private class_2583 style = class_2583.field_24360;
	private final List<class_2561> siblings = new ArrayList<>();
	
	class_5250(String literal, String key, Object[] args) {
		this.literal = literal;
		this.key = key;
		this.args = args;
	}
	
	/** setStyle */
	public class_5250 method_10862(class_2583 style) {
		this.style = style;
		return this;
	}
	
	/** append */
	public class_5250 method_10852(class_2561 text) {
		siblings.add(text);
		return this;
	}
	
	@Override
	public class_5250 method_27661() {
		class_5250 copy = new class_5250(literal, key, args);
		copy.style = style;
		copy.siblings.addAll(siblings);
		return copy;
	}
	
	@Override
	public String method_54160() {
		return literal != null && siblings.isEmpty() && style.equals(class_2583.field_24360) ? literal : null;
	}
	
	@Override
	public class_2583 getStyle() {
		return style;
	}
	
	@Override
	public String getString() {
		// Arguments go through String.format, so a Text argument prints its default toString,
		// where Minecraft inserts the text's string.
		StringBuilder string = new StringBuilder(literal != null ? literal : String.format(language().getOrDefault(key, key), args));
		for (class_2561 sibling : siblings) string.append(sibling.getString());
		return string.toString();
	}
	
	@Override
	public boolean equals(Object object) {
		// Texts that read the same and share a style are equal even if one is literal and one
		// translated, unlike Minecraft, which compares content and siblings.
		return object instanceof class_5250 text && getString().equals(text.getString()) && style.equals(text.style);
	}
	
	@Override
	public int hashCode() {
		return getString().hashCode();
	}
	
	private static synchronized Map<String, String> language() {
		if (language == null) {
			language = new HashMap<>();
			try {
				for (URL assets : Collections.list(class_5250.class.getClassLoader().getResources("assets"))) {
					if (!"file".equals(assets.getProtocol())) continue;
					File[] namespaces = new File(assets.toURI()).listFiles();
					for (File namespace : namespaces == null ? new File[0] : namespaces) {
						File file = new File(namespace, "lang/en_us.json");
						if (!file.isFile()) continue;
						try (Reader reader = new FileReader(file)) {
							JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
							json.keySet().forEach(key -> language.put(key, json.get(key).getAsString()));
						}
					}
				}
			} catch (IOException | java.net.URISyntaxException e) {
				throw new RuntimeException(e);
			}
		}
		return language;
	}
}
