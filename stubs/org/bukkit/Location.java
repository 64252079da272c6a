// Stand-in for the Minecraft 1.8.8 server (Bukkit API): a place in a world; the stand-in has no worlds, so it holds nothing.
package org.bukkit;

public class Location {
}
