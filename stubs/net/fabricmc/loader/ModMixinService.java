// Stand-in for Fabric Loader's Mixin service: Mixin reads classes and resources from the classpath
// through it, and it hands on the transformer Mixin offers.
package net.fabricmc.loader;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collection;
import java.util.List;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinService;
import org.spongepowered.asm.service.MixinServiceAbstract;

/**
 * getClassNode ignores runTransformers and always parses the class bytes as they lie on the
 * classpath, whereas Fabric Loader's Mixin service can pass them through the game's transformers
 * first when asked.
 */
public class ModMixinService extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
	static IMixinTransformer createTransformer() {
		return ((ModMixinService) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
	}
	
	@Override
	public String getName() {
		return "ModLoader";
	}
	
	@Override
	public boolean isValid() {
		return true;
	}
	
	@Override
	public MixinEnvironment.CompatibilityLevel getMaxCompatibilityLevel() {
		return MixinEnvironment.CompatibilityLevel.JAVA_17;
	}
	
	@Override
	public IClassProvider getClassProvider() {
		return this;
	}
	
	@Override
	public IClassBytecodeProvider getBytecodeProvider() {
		return this;
	}
	
	@Override
	public ITransformerProvider getTransformerProvider() {
		return null;
	}
	
	@Override
	public IClassTracker getClassTracker() {
		return null;
	}
	
	@Override
	public IMixinAuditTrail getAuditTrail() {
		return null;
	}
	
	@Override
	public Collection<String> getPlatformAgents() {
		return List.of("org.spongepowered.asm.launch.platform.MixinPlatformAgentDefault");
	}
	
	@Override
	public IContainerHandle getPrimaryContainer() {
		return new ContainerHandleVirtual(getName());
	}
	
	@Override
	public InputStream getResourceAsStream(String name) {
		return ModMixinService.class.getClassLoader().getResourceAsStream(name);
	}
	
	@Override
	@Deprecated
	public URL[] getClassPath() {
		return new URL[0];
	}
	
	@Override
	public Class<?> findClass(String name) throws ClassNotFoundException {
		return Class.forName(name, true, ModLoader.gameClassLoader());
	}
	
	@Override
	public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException {
		return Class.forName(name, initialize, ModLoader.gameClassLoader());
	}
	
	@Override
	public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException {
		return Class.forName(name, initialize, ModMixinService.class.getClassLoader());
	}
	
	@Override
	public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException {
		return getClassNode(name, true, 0);
	}
	
	@Override
	public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException {
		return getClassNode(name, runTransformers, 0);
	}
	
	@Override
	public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException, IOException {
		try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
			if (in == null) throw new ClassNotFoundException(name);
			ClassNode node = new ClassNode();
			new ClassReader(in).accept(node, readerFlags);
			return node;
		}
	}
}
