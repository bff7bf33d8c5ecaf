/*
 * Bus event carrying the full current navigation list after it changes.
 */
package com.mivolia.sbg.morningnews.producer;

import com.mivolia.sbg.morningnews.model.Navigation;

import java.util.List;

public class NavigationEvent {
  public final List<Navigation> navigation;

  public NavigationEvent(List<Navigation> navigation) {
    this.navigation = navigation;
  }
}
