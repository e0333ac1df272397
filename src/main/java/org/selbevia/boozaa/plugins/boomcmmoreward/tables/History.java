/*
 * JPA entity for the history table that stores one reward record per row: an id, a player name, a
 * summed amount, lists of permissions, groups, items and commands packed into single strings, and
 * a timespan. The list setters add to whatever the field already holds instead of replacing it, so
 * two calls combine both lists.
 */
package org.selbevia.boozaa.plugins.boomcmmoreward.tables;

import java.util.List;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "history")
public class History {
	@Id
	private int id;
	
	private String playerName;
	private Double amount;
	private String perms;
	private String groups;
	private String items;
	private String commands;
	private long timespan;
	
	/**
	 * JPA needs this public no-argument constructor to build instances when loading rows.
	 */
	public History() {
	}
	
	public void setId(int id) {
		this.id = id;
	}
	
	public int getId() {
		return this.id;
	}
	
	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}
	
	public String getPlayerName() {
		return this.playerName;
	}
	
	/**
	 * Adds each value to any earlier total, so [1.5, 2.0] on a new entity gives 3.5. An empty list
	 * leaves the amount null.
	 */
	public void setAmount(List<Double> amount) {
		for (Double money : amount) {
			// the total starts unset, so treat it as zero
			this.amount = (this.amount == null ? 0.0 : this.amount) + money;
		}
	}
	
	public Double getAmount() {
		return this.amount;
	}
	
	public void setPerms(List<String> perms) {
		for (String perm : perms) {
			// Puts a pipe before each element, so ["a", "b"] gives "|a|b" with a leading
			// separator. An empty list leaves the field null.
			this.perms = (this.perms == null ? "" : this.perms) + "|" + perm;
		}
	}
	
	public String getPerms() {
		return this.perms;
	}
	
	public void setGroups(List<String> groups) {
		for (String group : groups) {
			// Uses the same pipe encoding as perms.
			this.groups = (this.groups == null ? "" : this.groups) + "|" + group;
		}
	}
	
	public String getGroups() {
		return this.groups;
	}
	
	public void setItems(List<String> items) {
		for (String item : items) {
			// Uses the same pipe encoding as perms.
			this.items = (this.items == null ? "" : this.items) + "|" + item;
		}
	}
	
	public String getItems() {
		return this.items;
	}
	
	public void setCommands(List<String> commands) {
		for (String command : commands) {
			// Uses the same pipe encoding as perms.
			this.commands = (this.commands == null ? "" : this.commands) + "|" + command;
		}
	}
	
	public String getCommands() {
		return this.commands;
	}

	public void setTimespan(long timespan) {
		this.timespan = timespan;
	}

	public long getTimespan() {
		return this.timespan;
	}

}
