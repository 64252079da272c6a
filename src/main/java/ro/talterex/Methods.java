/*
 * Shared helpers: number checks, coloured chat, action bar and title packets built on the 1.8
 * server classes, an inventory emptiness test and kit cooldowns. Cooldowns live in
 * plugins/KITS++/Accounts/<player name>.yml. setupDelay records a claim as seconds into its month,
 * together with that month and year. isDelayed and getTimeRemaining reload the file on each call
 * and compare the stored value plus the delay with the current time, which nowInClaimMonth counts
 * on the same scale.
 */
package ro.talterex;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Methods {
	
	//Functie ca sa verifice daca ceva e int
	public boolean isInt(String s){
	    // Integer.parseInt throws NumberFormatException on null, empty text, non-digits and values
	    // outside the int range such as "3000000000", so each of these gives false.
	    try{ 
	        Integer.parseInt(s); 
	    }catch(NumberFormatException nfe){  
	        return false;      
	    }  
	    return true;  
	}
	
	//Metoda ca sa trimita un mesaj cu & pt culori
	public void message(Player p, String msg){
		// This swaps every & for §, so a literal & in the text also becomes a colour marker.
		p.sendMessage(msg.replace("&", "§"));
	}
	
	//Metoda pentru actionbar
	public void sendActionbar(Player p, String message){
		// Colour codes are translated first; backslashes are then doubled before quotes are
		// escaped, so the backslash added for a quote is not doubled again and the JSON stays
		// valid.
		IChatBaseComponent icbc = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + ChatColor.translateAlternateColorCodes('&', message).replace("\\", "\\\\").replace("\"", "\\\"") + "\"}");
		PacketPlayOutChat bar = new PacketPlayOutChat(icbc, (byte) 2);
		((CraftPlayer) p).getHandle().playerConnection.sendPacket(bar);
	}
	
	//Metoda pentru a trimite Title
	public void sendTitle(Player player, String msg) {
		IChatBaseComponent chatTitle = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + ChatColor.translateAlternateColorCodes('&', msg).replace("\\", "\\\\").replace("\"", "\\\"") + "\"}");
		PacketPlayOutTitle title = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, chatTitle);
		// The times packet sets fade in, stay and fade out in ticks, 5, 20 and 5, which is about
		// 1.5 seconds on screen.
		PacketPlayOutTitle length = new PacketPlayOutTitle(5, 20, 5);
		((CraftPlayer) player).getHandle().playerConnection.sendPacket(title);
		((CraftPlayer) player).getHandle().playerConnection.sendPacket(length);
	}
	
	//Metoda pentru a trimite Subtitle
	public void sendSubTitle(Player player, String msg) {
		IChatBaseComponent chatTitle = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + ChatColor.translateAlternateColorCodes('&', msg).replace("\\", "\\\\").replace("\"", "\\\"") + "\"}");
		PacketPlayOutTitle title = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE, chatTitle);
		PacketPlayOutTitle length = new PacketPlayOutTitle(5, 20, 5);
		((CraftPlayer) player).getHandle().playerConnection.sendPacket(title);
		((CraftPlayer) player).getHandle().playerConnection.sendPacket(length);
	}
	
	//Verifica daca inventarul este gol
	public boolean inventoryEmpty(Player p){
		int checking = 0;
		int armourchecking = 0;
		// Slots 0 to 35 cover the hotbar and main storage; armour is checked separately below, and
		// only slots holding null count as empty.
		for (int i = 0; i <= 35; i++) {
            ItemStack item = p.getInventory().getItem(i);
              if (item == null) {
                  checking++;
              }
          }
          if (p.getInventory().getChestplate() == null){
              armourchecking++;
            }
          if (p.getInventory().getBoots() == null){
              armourchecking++;
            }
          if (p.getInventory().getLeggings() == null){
              armourchecking++;
            }
          if (p.getInventory().getHelmet() == null){
              armourchecking++;
            }
          if (checking == 36 && armourchecking == 4){
              return true;
            }else{
          return false;
        }
	}
	
	public void setupDelay(File yml, FileConfiguration psettings, String kit){
		int time = 0;
		int month = Calendar.getInstance().get(Calendar.MONTH);
		int year = Calendar.getInstance().get(Calendar.YEAR);
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		int day = Calendar.getInstance().get(Calendar.DATE);
    	int minute = Calendar.getInstance().get(Calendar.MINUTE);
    	int second = Calendar.getInstance().get(Calendar.SECOND);
    	// The count is seconds into the month using the 1-based date: day 3 at 10:05:30 gives 30 +
    	// 300 + 36000 + 259200 = 295530, and even day 31 at 23:59:59 fits easily in an int.
    	time += second;
    	time += minute * 60;
    	time += hour * 3600;
    	time += day * 86400;
    	
    	psettings.set("Kits."+kit+".Mililis", time);
		psettings.set("Kits."+kit+".Month", month);
		psettings.set("Kits."+kit+".Year", year);
		try{
			psettings.save(yml);
		} catch (IOException e) {}
	}
	
	/**
	 * A player without a record for this kit is never delayed. Otherwise the player is delayed
	 * while now, counted from the start of the claim's month, is less than stored + delay seconds.
	 */
	public boolean isDelayed(Player p, int delay, String kit){
		Boolean result = false;
		File yml = new File("plugins//KITS++//Accounts", p.getName()+".yml");
		FileConfiguration psettings = YamlConfiguration.loadConfiguration(yml);
		if (psettings.contains("Kits."+kit+".Mililis")){
    	int past = psettings.getInt("Kits."+kit+".Mililis");
    	int time = nowInClaimMonth(psettings, kit);
    	int test = past + delay;
    	// Reaching exactly stored + delay already counts as no longer delayed.
    	if (time >= test){
    		result = false;
    	} else {
    		result = true;
    	}
		} else {
			result = false;
		}
        return result;
	}
	
	public String convertTime(int seconds){
		float sec = (float)seconds;
		String time = "";
		String days = "";
		String hours = "";
		String minutes = "";
		String secunde = "";
		
		// Each unit is removed by integer division: 3725 gives no days, then 1h leaving 125, then
		// 2m leaving 5, then 5s, returned as "1h 2m 5s " with a trailing space.
		if (sec / 86400 >= 1){
			days = ((int)sec / 86400) + "d";
			sec -= ((int)sec / 86400)*86400;
		}
		
		if (sec / 3600 >= 1){
			hours = ((int)sec / 3600) + "h";
			int h = ((int)sec / 3600)*3600;
			sec -= h;
		}
		
		if (sec / 60 >= 1){
			minutes = ((int)sec / 60) + "m";
			int m = ((int)sec / 60)*60;
			sec -= m;
		}
		
		// For zero or positive input the seconds part is always present, so 0 yields "0s "; a
		// negative input skips every unit and yields an empty string.
		if (sec >= 0){
			secunde = ((int)sec) + "s";
		}
		
		if (!(days.equals(""))){
			time = time + days + " ";
		}
		if (!(hours.equals(""))){
			time = time + hours + " ";
		}
		if (!(minutes.equals(""))){
			time = time + minutes + " ";
		}
		if (!(secunde.equals(""))){
			time = time + secunde + " ";
		}
		
		return time;
	}
	
	/**
	 * Now, in seconds counted from the start of the claim's month as setupDelay counts the claim;
	 * the claim's month and year place it in time, so the count runs on when they change.
	 */
	private int nowInClaimMonth(FileConfiguration psettings, String kit){
		Calendar claim = Calendar.getInstance();
		// With Calendar's default lenient handling, day 0 is the last day of the previous month;
		// because the stored seconds include date × 86400, the fields roll forward to the claim's
		// own date and time of day.
		claim.set(psettings.getInt("Kits."+kit+".Year"), psettings.getInt("Kits."+kit+".Month"), 0, 0, 0, psettings.getInt("Kits."+kit+".Mililis"));
		// Adding the seconds elapsed since that instant to the stored value gives now on the same
		// scale, so a claim made late in one month still compares correctly in the next.
		return psettings.getInt("Kits."+kit+".Mililis") + (int) (System.currentTimeMillis() / 1000 - claim.getTimeInMillis() / 1000);
	}
	
	/**
	 * Returns 0 when there is no record or the player is not delayed. Otherwise it returns stored
	 * + delay − now in seconds, now counted as in isDelayed, e.g. 295530 + 600 − 295700 = 430.
	 */
	public int getTimeRemaining(Player p, int delay, String kit){
		int remain = 0;
		File yml = new File("plugins//KITS++//Accounts", p.getName()+".yml");
		FileConfiguration psettings = YamlConfiguration.loadConfiguration(yml);
		// isDelayed reloads the file and checks again, so remain stays 0 unless the player is
		// still delayed, and in that case it is positive.
		if (psettings.contains("Kits."+kit+".Mililis") && isDelayed(p, delay, kit)){
    	int past = psettings.getInt("Kits."+kit+".Mililis");
    	int time = nowInClaimMonth(psettings, kit);
    	int test = past + delay;
    	remain = test - time;
		}
        return remain;
	}
}
