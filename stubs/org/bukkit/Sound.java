// Stand-in for the Minecraft 1.8.8 server (Bukkit API): a modest set of the 1.8 sound names.
package org.bukkit;

public enum Sound {
	CLICK, CHEST_OPEN, CHEST_CLOSE, ITEM_PICKUP, LEVEL_UP, ORB_PICKUP, VILLAGER_YES, VILLAGER_NO,
	NOTE_BASS, NOTE_BASS_DRUM, NOTE_PIANO, NOTE_PLING, NOTE_SNARE_DRUM, NOTE_STICKS
}
