// Stand-in for the Minecraft 1.8.8 server (Bukkit API): the state of a sign.
package org.bukkit.block;

public interface Sign extends BlockState {

	String[] getLines();

	String getLine(int index);

	void setLine(int index, String line);
}
