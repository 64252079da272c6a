/*
 * Holds the plugin's message texts, read from plugins/KITS++/messages.yml when an instance is
 * built. messagesSetup writes a default for every key that is missing and saves the file, leaving
 * values already there untouched; KITS runs it once on enable. The chat getters return the Prefix
 * value, a space and the text with {0} and {1} filled in, and fall back to a fixed notice when a
 * key is absent. The preview getters and errConsole convert & colour codes to § themselves, while
 * the prefixed chat getters leave & in place.
 */
package ro.talterex;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Messages {
	
	/**
	 * The path is relative to the server's working directory, and the double slash resolves like a
	 * single separator.
	 */
	File yml = new File("plugins//KITS++", "messages.yml");
	/**
	 * The file is loaded once, at construction, so later edits on disk are not seen by this
	 * instance; a missing file yields an empty configuration that messagesSetup then fills.
	 */
	FileConfiguration messages = YamlConfiguration.loadConfiguration(yml);
	
	public void messagesSetup(){
		// Each key is written only when absent, so edited texts survive every restart; dotted keys
		// such as PreviewKit.Title become nested YAML sections.
		if (messages.contains("Prefix") == false){
			messages.set("Prefix", "&bKITS&9++ &7»");
		}
		
		if (messages.contains("ErrorInConsole") == false){
			messages.set("ErrorInConsole", "&cThis command isn't available in console.");
		}
		
		if (messages.contains("NoPermission") == false){
			messages.set("NoPermission", "&cYou don't have permission.");
		}
		
		if (messages.contains("InventoryEmpty") == false){
			messages.set("InventoryEmpty", "&cYour inventory is empty!");
		}
		
		if (messages.contains("CreateKitUsage") == false){
			messages.set("CreateKitUsage", "&fUse: &b/createkit [name] [delay_in_seconds]");
		}
		
		if (messages.contains("errKitExists") == false){
			messages.set("errKitExists", "&cThat kit already exists.");
		}
		
		if (messages.contains("gotKit") == false){
			messages.set("gotKit", "&fYou have succesfully received the kit: &b{0}");
		}
		
		if (messages.contains("setupKit") == false){
			messages.set("setupKit", "&fYou have succesfully created the kit: &b{0}");
		}
		
		if (messages.contains("kitUsage") == false){
			messages.set("kitUsage", "&fUse: &b/kit [name]");
		}
		
		if (messages.contains("kitDoesNotExist") == false){
			messages.set("kitDoesNotExist", "&cThat kit does not exist.");
		}
		
		if (messages.contains("noPermGetKit") == false){
			messages.set("noPermGetKit", "&cYou don't have permission to get that kit.");
		}
		
		if (messages.contains("Delayed") == false){
			messages.set("Delayed", "&cYou have to wait &b{0} &cmore to use &b{1} &ckit.");
		}
		
		if (messages.contains("NoKits") == false){
			messages.set("NoKits", "&cThere are no kits.");
		}
		
		if (messages.contains("KitsList") == false){
			messages.set("KitsList", "&fAvailable kits: &b{0}");
		}
		
		if (messages.contains("DeleteKitUsage") == false){
			messages.set("DeleteKitUsage", "&fUse: &b/deletekit [name]");
		}
		
		if (messages.contains("DeleteKitSucces") == false){
			messages.set("DeleteKitSucces", "&fYou have successfully remove the kit: &b{0}");
		}
		
		if (messages.contains("PreviewKit.Title") == false){
			messages.set("PreviewKit.Title", "&9Preview of kit: &b{0}");
		}
		
		if (messages.contains("PreviewKit.GlassName") == false){
			messages.set("PreviewKit.GlassName", "&bKITS&9++");
		}
		
		if (messages.contains("PreviewKit.GetKit") == false){
			messages.set("PreviewKit.GetKit", "&aGet this kit");
		}
		
		if (messages.contains("PreviewKit.Close") == false){
			messages.set("PreviewKit.Close", "&cClose");
		}
		
		if (messages.contains("PreviewKit.GlassColor") == false){
			// Stored as a number and read back by GlassColor, whose own fallback is the same 11.
			messages.set("PreviewKit.GlassColor", 11);
		}
		
		if (messages.contains("PreviewKit.Sound.Enabled") == false){
			messages.set("PreviewKit.Sound.Enabled", false);
		}
		
		if (messages.contains("PreviewKit.Sound.Name") == false){
			messages.set("PreviewKit.Sound.Name", "NOTE_STICKS");
		}
		
		if (messages.contains("KitSign.Enabled") == false){
			messages.set("KitSign.Enabled", true);
		}
		
		if (messages.contains("KitSign.Line1.Content") == false){
			messages.set("KitSign.Line1.Content", "&bKITS&9++");
		}
		
		if (messages.contains("KitSign.Line2.Content") == false){
			messages.set("KitSign.Line2.Content", "&bkit");
		}
		
		if (messages.contains("KitSign.Line3.Content") == false){
			messages.set("KitSign.Line3.Content", "&f{0}");
		}
		
		if (messages.contains("KitSign.Line4.Enabled") == false){
			messages.set("KitSign.Line4.Enabled", false);
		}
		
		if (messages.contains("KitSign.Line4.Content") == false){
			messages.set("KitSign.Line4.Content", "");
		}
		
		if (messages.contains("KitPreviewSign.Enabled") == false){
			messages.set("KitPreviewSign.Enabled", true);
		}
		
		if (messages.contains("KitPreviewSign.Line1.Content") == false){
			messages.set("KitPreviewSign.Line1.Content", "&bKITS&9++");
		}
		
		if (messages.contains("KitPreviewSign.Line2.Content") == false){
			messages.set("KitPreviewSign.Line2.Content", "&bpreview");
		}
		
		if (messages.contains("KitPreviewSign.Line3.Content") == false){
			messages.set("KitPreviewSign.Line3.Content", "&f{0}");
		}
		
		if (messages.contains("KitPreviewSign.Line4.Enabled") == false){
			messages.set("KitPreviewSign.Line4.Enabled", false);
		}
		
		if (messages.contains("KitPreviewSign.Line4.Content") == false){
			messages.set("KitPreviewSign.Line4.Content", "");
		}
		
		// There is one save after all defaults are set; an IOException is swallowed, so the
		// defaults then exist only in memory for this instance.
		try{ messages.save(yml); } catch (IOException e) {}
	}
	
	public String errConsole(){
		// This text has no prefix, and & becomes § directly, so it is ready to send as is.
		if (messages.contains("ErrorInConsole")){
			return messages.getString("ErrorInConsole").replace("&", "§");
		}
		return "Message not set.";
	}
	
	public String noPerm(){
		// When Prefix is absent the prefix stays empty, so the result starts with a single space.
		String prefix = "";
		if (messages.contains("Prefix")){
			prefix = messages.getString("Prefix");
		}
		if (messages.contains("NoPermission")){
			// The & codes are left as they are here; Methods.message, for example, turns them into
			// § when sending.
			return prefix+" "+messages.getString("NoPermission");
		}
		// A missing text key still yields the prefix followed by a fixed notice, never null.
		return prefix+" "+"Message not set.";
	}
	
	public String invEmpt(){
		String prefix = "";
		if (messages.contains("Prefix")){
			prefix = messages.getString("Prefix");
		}
		if (messages.contains("InventoryEmpty")){
			return prefix+" "+messages.getString("InventoryEmpty");
		}
		return prefix+" "+"Message not set.";
	}
	
	public String createKitUsage(){
		String prefix = "";
		if (messages.contains("Prefix")){
			prefix = messages.getString("Prefix");
		}
		if (messages.contains("CreateKitUsage")){
			return prefix+" "+messages.getString("CreateKitUsage");
		}
		return prefix+" "+"Message not set.";
	}
	
	public String errKitExists(){
		String prefix = "";
		if (messages.contains("Prefix")){
			prefix = messages.getString("Prefix");
		}
		if (messages.contains("errKitExists")){
			return prefix+" "+messages.getString("errKitExists");
		}
		return prefix+" "+"Message not set.";
	}
	
	public String gotKit(String kit){
		String prefix = "";
		if (messages.contains("Prefix")){
			prefix = messages.getString("Prefix");
		}
		if (messages.contains("gotKit")){
			// This is a plain text replace, so every {0} takes the kit name: with kit "pvp" the
			// result is the prefix, a space and "&fYou have succesfully received the kit: &bpvp".
			return prefix+" "+messages.getString("gotKit").replace("{0}", kit);
		}
		return prefix+" "+"Message not set.";
	}
	
	public String setupKit(String kit){
		String prefix = "";
		if (messages.contains("Prefix")){
			prefix = messages.getString("Prefix");
		}
		if (messages.contains("setupKit")){
			return prefix+" "+messages.getString("setupKit").replace("{0}", kit);
		}
		return prefix+" "+"Message not set.";
	}
	
	public String kitUsage(){
		String prefix = "";
		if (messages.contains("Prefix")){
			prefix = messages.getString("Prefix");
		}
		if (messages.contains("kitUsage")){
			return prefix+" "+messages.getString("kitUsage");
		}
		return prefix+" "+"Message not set.";
	}
	
	public String kitDoesNotExist(){
		String prefix = "";
		if (messages.contains("Prefix")){
			prefix = messages.getString("Prefix");
		}
		if (messages.contains("kitDoesNotExist")){
			return prefix+" "+messages.getString("kitDoesNotExist");
		}
		return prefix+" "+"Message not set.";
	}
	
	public String noPermGetKit(){
		String prefix = "";
		if (messages.contains("Prefix")){
			prefix = messages.getString("Prefix");
		}
		if (messages.contains("noPermGetKit")){
			return prefix+" "+messages.getString("noPermGetKit");
		}
		return prefix+" "+"Message not set.";
	}
	
	public String Delayed(String time, String kit){
		String prefix = "";
		if (messages.contains("Prefix")){
			prefix = messages.getString("Prefix");
		}
		if (messages.contains("Delayed")){
			// {0} takes the remaining-time text and {1} the kit name, applied in that order; with
			// time "7m" and kit "pvp" the default reads "&cYou have to wait &b7m &cmore to use
			// &bpvp &ckit.".
			return prefix+" "+messages.getString("Delayed").replace("{0}", time).replace("{1}", kit);
		}
		return prefix+" "+"Message not set.";
	}
	
	public String noKits(){
		String prefix = "";
		if (messages.contains("Prefix")){
			prefix = messages.getString("Prefix");
		}
		if (messages.contains("NoKits")){
			return prefix+" "+messages.getString("NoKits");
		}
		return prefix+" "+"Message not set.";
	}
	
	public String KitsList(String kits){
		String prefix = "";
		if (messages.contains("Prefix")){
			prefix = messages.getString("Prefix");
		}
		if (messages.contains("KitsList")){
			// kits is inserted exactly as given, so the caller builds the list text, separators
			// included.
			return prefix+" "+messages.getString("KitsList").replace("{0}", kits);
		}
		return prefix+" "+"Message not set.";
	}
	
	public String DeleteKitUsage(){
		String prefix = "";
		if (messages.contains("Prefix")){
			prefix = messages.getString("Prefix");
		}
		if (messages.contains("DeleteKitUsage")){
			return prefix+" "+messages.getString("DeleteKitUsage");
		}
		return prefix+" "+"Message not set.";
	}
	
	public String DeleteKitSucces(String kit){
		String prefix = "";
		if (messages.contains("Prefix")){
			prefix = messages.getString("Prefix");
		}
		if (messages.contains("DeleteKitSucces")){
			return prefix+" "+messages.getString("DeleteKitSucces").replace("{0}", kit);
		}
		return prefix+" "+"Message not set.";
	}
	
	public String PreviewKit(String kit){
		if (messages.contains("PreviewKit.Title")){
			// This is used as an inventory title and carries no prefix; {0} is filled before &
			// becomes §, so an & inside the kit name also turns into a colour marker.
			return messages.getString("PreviewKit.Title").replace("{0}", kit).replace("&", "§");
		}
		return "GUI Name not set..";
	}
	
	public String GlassName(){
		if (messages.contains("PreviewKit.GlassName")){
			return messages.getString("PreviewKit.GlassName").replace("&", "§");
		}
		return "Glass name not set";
	}
	
	public String GetKit(){
		if (messages.contains("PreviewKit.GetKit")){
			return messages.getString("PreviewKit.GetKit").replace("&", "§");
		}
		return "GetKit message not set";
	}
	
	public String Close(){
		if (messages.contains("PreviewKit.Close")){
			return messages.getString("PreviewKit.Close").replace("&", "§");
		}
		return "Close message not set";
	}
	
	/**
	 * The value is read with getInt, so a non-numeric entry in the file yields 0; the fallback of
	 * 11 applies only when the key is missing.
	 */
	public int  GlassColor(){
		if (messages.contains("PreviewKit.GlassColor")){
			return messages.getInt("PreviewKit.GlassColor");
		}
		return 11;
	}
}
