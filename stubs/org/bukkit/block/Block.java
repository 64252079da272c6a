// Stand-in for the Minecraft 1.8.8 server (Bukkit API): a block in the world.
package org.bukkit.block;

public interface Block {

	/** A copy of the block's state; changes to it reach the block through update(). */
	BlockState getState();
}
