// Test scope: starts the loader stand-in before JUnit finds the tests, so that the tests, and all they
// touch, load through its class loader with the mixins applied.
package net.fabricmc.loader;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

public class ModLoaderSessionListener implements LauncherSessionListener {
	@Override
	public void launcherSessionOpened(LauncherSession session) {
		Thread.currentThread().setContextClassLoader(ModLoader.boot());
	}
}
