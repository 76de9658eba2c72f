// Stand-in for Fabric Loader: reads fabric.mod.json from the classpath, applies the mixin configs it names
// with the real Mixin library (and MixinExtras), defines the build's own classes through a class loader that
// passes their bytes through Mixin's transformer, and makes the entrypoint objects it lists. Loaded by the
// application class loader, it names no game or mod class.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class ModLoader {
	private static ClassLoader classLoader;
	private static JsonObject modJson;
	private static final Map<String, List<Object>> ENTRYPOINTS = new HashMap<>();
	
	/** Starts the loader once: the config folder, Mixin, and the class loader the game runs in. */
	public static synchronized ClassLoader boot() {
		if (classLoader != null) return classLoader;
		new File("config").mkdirs();
		try (InputStream in = ModLoader.class.getClassLoader().getResourceAsStream("fabric.mod.json")) {
			modJson = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
			MixinBootstrap.init();
			// MixinExtras joins the transformer, so that comes first.
			IMixinTransformer transformer = ModMixinService.createTransformer();
			MixinExtrasBootstrap.init();
			for (JsonElement config : modJson.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
			Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
			gotoPhase.setAccessible(true);
			gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
			gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
			classLoader = new GameClassLoader(ModLoader.class.getClassLoader(), transformer);
		} catch (IOException | ReflectiveOperationException e) {
			throw new IllegalStateException("Could not start the loader", e);
		}
		return classLoader;
	}
	
	/** The class loader the game runs in, or the application's while the loader starts. */
	static ClassLoader gameClassLoader() {
		return classLoader != null ? classLoader : ModLoader.class.getClassLoader();
	}
	
	/** The objects made from the classes fabric.mod.json lists under the key, one each, made once. */
	public static synchronized <T> List<T> getEntrypoints(String key, Class<T> type) {
		List<Object> entrypoints = ENTRYPOINTS.computeIfAbsent(key, k -> {
			List<Object> made = new ArrayList<>();
			JsonObject all = modJson.getAsJsonObject("entrypoints");
			if (all != null && all.has(k)) for (JsonElement name : all.getAsJsonArray(k)) {
				try {
					made.add(Class.forName(name.getAsString(), true, classLoader).getConstructor().newInstance());
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException("Could not create entrypoint " + name, e);
				}
			}
			return made;
		});
		return entrypoints.stream().map(type::cast).toList();
	}
	
	/** Defines the classes of the build's own folders itself, woven by Mixin; the rest come from the parent. */
	static final class GameClassLoader extends ClassLoader {
		static {
			registerAsParallelCapable();
		}
		
		private final IMixinTransformer transformer;
		
		GameClassLoader(ClassLoader parent, IMixinTransformer transformer) {
			super(parent);
			this.transformer = transformer;
		}
		
		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			synchronized (getClassLoadingLock(name)) {
				Class<?> loaded = findLoadedClass(name);
				if (loaded != null) return loaded;
				URL url = getParent().getResource(name.replace('.', '/') + ".class");
				if (url == null || !"file".equals(url.getProtocol()) || name.startsWith("net.fabricmc.loader.")) return super.loadClass(name, resolve);
				try (InputStream in = url.openStream()) {
					byte[] bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
					return defineClass(name, bytes, 0, bytes.length);
				} catch (IOException e) {
					throw new ClassNotFoundException(name, e);
				}
			}
		}
	}
}
