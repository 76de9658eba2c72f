// Stand-in for Minecraft's Element (intermediary class_364).
package net.minecraft;

public interface class_364 {
}
