// Stand-in for the Minecraft 1.8.8 server (Bukkit API): something that happens on the server, handed to listeners.
package org.bukkit.event;

public abstract class Event {
}
