/*
 * Response model for the hello request, filled field by field by HelloClient's reflective parser.
 */
package com.mivolia.sbg.morningnews.model;

import java.util.List;

public class Hello {
  public AdConfig adConfig;
  public List<Navigation> navigation;
}
