/*
 * A Bukkit plugin that relays each player's typed command to players who have switched listening
 * on. On enable, the plugin registers itself as its own event listener and loads the config. Each
 * command event passes through SendMessage, which uses blacklistcheck to filter commands. Commands
 * that pass are messaged to every listener who holds the "commandlistener" permission. The
 * listener list is held only in memory, by player name.
 */
package com.Velbevan.CommandListener;

import java.util.ArrayList;
import java.util.Iterator;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener {
		 /**
		  * Names of players who switched listening on; onCommand adds and removes them and
		  * SendMessage reads them.
		  */
		 public ArrayList<String> list = new ArrayList();
		 public ArrayList<String> blacklist;
		 public String Prefix = ChatColor.GREEN + "["+ChatColor.AQUA+"CommandListener"+ChatColor.GREEN+"] "+ChatColor.RESET;
		 public boolean ListenToOp;
	    public void onEnable() {
	    	getServer().getPluginManager().registerEvents(this, this);
	    	getLogger().info("Command Listener is Active !");
	    	getLogger().info("Command Listener List Reset when Server Reload");
	    	getLogger().info("Spigot:ExampleAuthor | Skype:example.user");
	    	getLogger().info("Thanks For Download and Use My Plugin");
	    	// Loads the config here so blacklist and ListenToOp are set before the first command
	    	// event reaches blacklistcheck.
	    	ReloadPlugin();
	    	
	    }
	    public void onDisable() {
			getLogger().info("Command Listener is Deactive !");
                   
	    }
	  
	   @EventHandler
	   public void Command(PlayerCommandPreprocessEvent e){
		   SendMessage(e.getPlayer().getName(), e.getMessage());
	   }
	  
	   
	   
		@Override
		public boolean onCommand(final CommandSender sender, Command command, String label, String[] args) {
		
			
			// Any other sender gets the "Only Use Player" reply. Returning true in every case
			// stops Bukkit from printing the usage text.
			if(sender instanceof Player && label.equalsIgnoreCase("comlistener")){
				
					Player player = (Player) sender;
				
					// Works as a toggle: running the command again removes the player, so a list
					// of 2 drops to 1.
					if(list.contains(player.getName())){
						list.remove(player.getName());
						player.sendMessage(Prefix +ChatColor.GOLD + "Deactive Listening Command");
						getLogger().info(player.getName() +" Deactive Command Listener");
                     	getLogger().info(list.size() + " Admin Listening Command");
					}else{
						list.add(player.getName());
						player.sendMessage(Prefix +ChatColor.GOLD + "Active Listening Command");
						getLogger().info(player.getName() +" Active Command Listener");
						getLogger().info(list.size() + " Admin Listening Command");
				
					}
			
			}else{
				sender.sendMessage(Prefix + "Only Use Player");
			}
			return true;
		
	}
	   public void SendMessage(String CommandPlayer,String Command){
		   if(!list.isEmpty()){
			   for(String op : list){
				  if(getServer().getPlayerExact(op) != null && getServer().getPlayer(CommandPlayer) != null){
					  if(getServer().getPlayer(op).hasPermission("commandlistener")){ 
						  // The check depends only on the sender and the command, not on the
						  // listener, so a hit ends the whole loop and no listener is told.
						  if(blacklistcheck(Command,CommandPlayer)){
						      return;
						  }   
					    getServer().getPlayer(op).sendMessage(Prefix +ChatColor.GOLD + CommandPlayer + ChatColor.LIGHT_PURPLE +" => "+ChatColor.GREEN+ Command);  
					  }}
                   }
		   }
		   return;

	   }
	   public void ReloadPlugin(){
		   saveDefaultConfig();
		   reloadConfig();
		   // Entries are compared with the first word of the raw message, which keeps its leading
		   // slash, so an entry reads like "/help".
		   blacklist = (ArrayList<String>) getConfig().getList("BlackList");
		   ListenToOp = getConfig().getBoolean("ListenToTheOp");
	   }
	   // True when the command should not be reported: sent by an op while op listening is off, or its first word is blacklisted
	   public boolean blacklistcheck(String Command,String ComPlayer){
		  if(getServer().getPlayer(ComPlayer).isOp() && !ListenToOp){
			  return true;
		  }
			   for(String com : blacklist){
				   // For example, "/tell Bob hi" splits to "/tell", which is matched against each
				   // entry ignoring case.
				   if(Command.split(" ")[0].equalsIgnoreCase(com)){
					   return true;
				   }
			   }
		 
		
		  return false;
	   }
	   }
