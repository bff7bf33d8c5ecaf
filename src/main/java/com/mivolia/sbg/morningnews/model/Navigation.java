/*
 * Stored navigation entry with a supplied id. Its type picks the screen, and toString returns the
 * title the drawer displays.
 */
package com.mivolia.sbg.morningnews.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class Navigation {
  @DatabaseField(id = true)
  public int id;
  @DatabaseField
  public String title;
  @DatabaseField
  public String type;

  @Override
  public String toString() {
    return title;
  }
}
