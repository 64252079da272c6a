/*
 * Turns player-written signs into clickable kit and kit-preview signs on a Bukkit server. When a
 * sign is written with "kits++" on its first line and "kit" or "preview" on its second, onSign
 * looks up the third line among the keys under "Kits" in kits.yml and rewrites the sign from
 * messages.yml templates, with "&" turned into the section sign and {0} into the kit name.
 * onInteract recognises these signs by comparing their first two lines with the same rendered
 * templates, extracts the kit name from line three and runs the matching command as the clicking
 * player. Both YAML files are read from disk on every event, so edits to them apply to the next
 * event without a reload.
 */
package ro.talterex.Signs;

import java.io.File;

import org.bukkit.block.Sign;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class KitSign implements Listener {
    /**
     * Section sign used as Minecraft's colour-code prefix; every template read from messages.yml
     * has "&" replaced with it before it is written to a sign or compared with one.
     */
    String chr = "§";
    @EventHandler
    void onSign(SignChangeEvent e) {
        if (e.getBlock().getState() instanceof Sign) {
            // Set only when this event has just formatted a valid sign, so the mimic checks
            // further down don't mistake those freshly written lines for a hand-typed copy and
            // overwrite them.
            boolean justchanged = false;
            Player p = e.getPlayer();
            File yml2 = new File("plugins//KITS++", "messages.yml");
            FileConfiguration messages = YamlConfiguration.loadConfiguration(yml2);
            //Kit
            if (e.getLine(0).equalsIgnoreCase("kits++") && p.hasPermission("kits.createsign")) {
                if (e.getLine(1).equalsIgnoreCase("kit")) {
                    //Check if kit exists
                    File yml = new File("plugins//KITS++", "kits.yml");
                    FileConfiguration kits = YamlConfiguration.loadConfiguration(yml);
                    String kitname = "";
                    Boolean found = false;
                    // Kit names are compared case-sensitively with the top-level keys under Kits;
                    // when that section is missing, found stays false and the error text is
                    // written instead.
                    if (kits.get("Kits") != null) for (String kit : kits.getConfigurationSection("Kits").getKeys(false)) {
                        if (kit.equals(e.getLine(2))) {
                            kitname = kit;
                            found = true;
                        }
                    }
                    if (found) {
                        justchanged = true;
                        e.setLine(0, messages.getString("KitSign.Line1.Content").replace("&",chr));
                        e.setLine(1, messages.getString("KitSign.Line2.Content").replace("&",chr));
                        e.setLine(2, messages.getString("KitSign.Line3.Content").replace("&",chr).replace("{0}",kitname));
                        // When line four is disabled it is left as the player typed it.
                        if (messages.getBoolean("KitSign.Line4.Enabled")) {
                            e.setLine(3, messages.getString("KitSign.Line4.Content").replace("&",chr));
                        }
                    } else {
                        e.setLine(0, "");
                        e.setLine(1, "§cThis kit does");
                        e.setLine(2, "§cnot exist.");
                        e.setLine(3, "");
                    }
                    //Preview
                } else if (e.getLine(1).equalsIgnoreCase("preview")) {
                    //Check if kit exists
                    File yml = new File("plugins//KITS++", "kits.yml");
                    FileConfiguration kits = YamlConfiguration.loadConfiguration(yml);
                    String kitname = "";
                    Boolean found = false;
                    if (kits.get("Kits") != null) for (String kit : kits.getConfigurationSection("Kits").getKeys(false)) {
                        if (kit.equals(e.getLine(2))) {
                            kitname = kit;
                            found = true;
                        }
                    }
                    // Same lookup as the kit branch; only the template section, KitPreviewSign,
                    // differs.
                    if (found) {
                        justchanged = true;
                        e.setLine(0, messages.getString("KitPreviewSign.Line1.Content").replace("&",chr));
                        e.setLine(1, messages.getString("KitPreviewSign.Line2.Content").replace("&",chr));
                        e.setLine(2, messages.getString("KitPreviewSign.Line3.Content").replace("&",chr).replace("{0}",kitname));
                        if (messages.getBoolean("KitPreviewSign.Line4.Enabled")) {
                            e.setLine(3, messages.getString("KitPreviewSign.Line4.Content").replace("&",chr));
                        }
                    } else {
                        e.setLine(0, "");
                        e.setLine(1, "§cThis kit does");
                        e.setLine(2, "§cnot exist.");
                        e.setLine(3, "");
                    }
                }
            }
            // Catches hand-typed signs that copy a formatted kit sign's first two lines. Example:
            // a Line1 template "&1[Kits]" is compared as "§1[Kits]". Without permission the sign
            // becomes an error; with it, the raw creation syntax is written back for the player to
            // fill in.
            if (!justchanged && e.getLine(0).equals(messages.getString("KitSign.Line1.Content").replace("&",chr)) && e.getLine(1).equals(messages.getString("KitSign.Line2.Content").replace("&",chr))) {
                if (!p.hasPermission("kits.createsign")) {
                    e.setLine(0, "");
                    e.setLine(1, "§cYou don't have");
                    e.setLine(2, "§cpermission to");
                    e.setLine(3, "§cdo that.");
                } else {
                    e.setLine(0, "Kits++");
                    e.setLine(1, "kit");
                    e.setLine(2, "[kitname]");
                    e.setLine(3, "§fplease use this");
                }
            }
            // Same guard for preview signs, checked independently of the kit guard above.
            if (!justchanged && e.getLine(0).equals(messages.getString("KitPreviewSign.Line1.Content").replace("&",chr)) && e.getLine(1).equals(messages.getString("KitPreviewSign.Line2.Content").replace("&",chr))) {
                if (!p.hasPermission("kits.createsign")) {
                    e.setLine(0, "");
                    e.setLine(1, "§cYou don't have");
                    e.setLine(2, "§cpermission to");
                    e.setLine(3, "§cdo that.");
                } else {
                    e.setLine(0, "Kits++");
                    e.setLine(1, "preview");
                    e.setLine(2, "[kitname]");
                    e.setLine(3, "§fplease use this");
                }
            }
        }
    }
    @EventHandler
    void onInteract(PlayerInteractEvent e) {
        // Only right-clicks on a block whose state is a sign are handled; left-clicks and air
        // clicks fall through.
        if (e.getAction().equals(Action.RIGHT_CLICK_BLOCK) && e.getClickedBlock().getState() instanceof Sign) {
            Sign sign = (Sign) e.getClickedBlock().getState();
            File yml2 = new File("plugins//KITS++", "messages.yml");
            FileConfiguration messages = YamlConfiguration.loadConfiguration(yml2);
            if (sign.getLine(0).equals(messages.getString("KitSign.Line1.Content").replace("&",chr)) && sign.getLine(1).equals(messages.getString("KitSign.Line2.Content").replace("&",chr))) {
                //Kit
                String[] color = messages.getString("KitSign.Line3.Content").replace("&",chr).split("\\{0\\}", -1);
                String kit = sign.getLine(2).replace(color[0], "").replace(color[color.length - 1], "");
                // The command runs as the player, so the player's own permissions apply, and it
                // runs before the existence check below.
                e.getPlayer().performCommand("kit " + kit);
                //Check if exists
                File yml = new File("plugins//KITS++", "kits.yml");
                FileConfiguration kits = YamlConfiguration.loadConfiguration(yml);
                // A kit removed from kits.yml turns the sign into a warning. update() is what
                // writes the changed snapshot back to the world block. The warning no longer
                // matches the templates, so later clicks do nothing.
                if (!kits.contains("Kits." + kit)) {
                    sign.setLine(0, "");
                    sign.setLine(1, "§cThis kit does not");
                    sign.setLine(2, "§cexist anymore. Please");
                    sign.setLine(3, "§cbreak that sign.");
                    sign.update();
                }
            }
            // Same flow for preview signs, running kitpreview instead of kit.
            if (sign.getLine(0).equals(messages.getString("KitPreviewSign.Line1.Content").replace("&",chr)) && sign.getLine(1).equals(messages.getString("KitPreviewSign.Line2.Content").replace("&",chr))) {
                //Preview
                String[] color = messages.getString("KitPreviewSign.Line3.Content").replace("&",chr).split("\\{0\\}", -1);
                String kit = sign.getLine(2).replace(color[0], "").replace(color[color.length - 1], "");
                e.getPlayer().performCommand("kitpreview " + kit);
                //Check if exists
                File yml = new File("plugins//KITS++", "kits.yml");
                FileConfiguration kits = YamlConfiguration.loadConfiguration(yml);
                if (!kits.contains("Kits." + kit)) {
                    sign.setLine(0, "");
                    sign.setLine(1, "§cThis kit does not");
                    sign.setLine(2, "§cexist anymore. Please");
                    sign.setLine(3, "§cbreak that sign.");
                    sign.update();
                }
            }
        }
    }
}
