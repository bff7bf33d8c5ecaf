package com.mivolia.sbg.morningnews.weather;

import com.mivolia.sbg.morningnews.model.CurrentConditions;

/**
 * Carries one CurrentConditions result, fixed when the event is built.
 */
public class CurrentConditionsEvent {
  public final CurrentConditions conditions;

  public CurrentConditionsEvent(CurrentConditions conditions) {
    this.conditions = conditions;
  }
}
