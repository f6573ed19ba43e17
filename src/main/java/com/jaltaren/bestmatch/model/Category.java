/*
 * Id and name are fixed at construction. Only the selected flag changes later, through
 * setSelected, and BuyAdapter reads it to style the cell.
 */
package com.jaltaren.bestmatch.model;

/**
 * A Buy category: its id, its name, and whether it is the marked one (1) or not (0).
 */
public class Category {

	private String id;
	private String name;
	/**
	 * 0 until setSelected is called.
	 */
	private int selected;

	public Category(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getSelected() {
		return selected;
	}

	public void setSelected(int selected) {
		this.selected = selected;
	}
}
