// Stand-in for the Minecraft 1.8.8 server (Bukkit API): a copy of a block's state.
package org.bukkit.block;

public interface BlockState {

	boolean update();
}
