// Stand-in for the Minecraft 1.8.8 server (Bukkit API): a sign block and the copies of its state. The stand-in's world holds no other blocks.
package org.bukkit.craftbukkit.v1_8_R3.block;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;

public class CraftSign implements Sign, Block {
	private final CraftSign block;
	private String[] lines = {"", "", "", ""};

	/** A new sign block with four empty lines. */
	public CraftSign() {
		block = this;
	}

	private CraftSign(CraftSign block) {
		this.block = block;
		lines = block.lines.clone();
	}

	@Override
	public BlockState getState() {
		return new CraftSign(block);
	}

	@Override
	public String[] getLines() {
		return lines.clone();
	}

	@Override
	public String getLine(int index) {
		return lines[index];
	}

	@Override
	public void setLine(int index, String line) {
		lines[index] = line;
	}

	@Override
	public boolean update() {
		block.lines = lines.clone();
		return true;
	}
}
