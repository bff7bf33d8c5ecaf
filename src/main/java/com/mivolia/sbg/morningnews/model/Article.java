/*
 * Stored article row with a generated id, linked through a foreign key to its Navigation entry.
 */
package com.mivolia.sbg.morningnews.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class Article {
  @DatabaseField(generatedId = true)
  public int id;
  @DatabaseField
  public String title;
  @DatabaseField(foreign = true)
  public Navigation navigation;
}
