/*
 * Stored ad configuration row, keyed by a supplied id rather than a generated one.
 */
package com.mivolia.sbg.morningnews.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class AdConfig {
  @DatabaseField(id = true)
  public int id;
  @DatabaseField
  public String adUnit;
}
