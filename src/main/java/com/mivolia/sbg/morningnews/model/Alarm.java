/*
 * Stored alarm row. The database generates id on insert, and MainActivity also uses that id as the
 * request code when saving a picked ringtone.
 */
package com.mivolia.sbg.morningnews.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class Alarm {
  @DatabaseField(generatedId = true)
  public int id;
  @DatabaseField
  public int hour;
  @DatabaseField
  public int minute;
  @DatabaseField
  public String label;
  @DatabaseField
  public boolean repeat;
  @DatabaseField
  public int days;
  @DatabaseField
  public String ringtone;
  @DatabaseField
  public boolean vibrate;
  @DatabaseField
  public boolean enabled;
}
