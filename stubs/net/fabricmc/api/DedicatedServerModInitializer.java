// Stand-in for Fabric Loader's DedicatedServerModInitializer: the server entrypoint's type.
package net.fabricmc.api;

@FunctionalInterface
public interface DedicatedServerModInitializer {
	void onInitializeServer();
}
