// Stand-in for Minecraft's ServerInfo (intermediary class_642): the entry of the remote server the client is on.
package net.minecraft;

public class class_642 {
}
