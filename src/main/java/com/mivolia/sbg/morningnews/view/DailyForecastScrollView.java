/*
 * Adds nothing to HorizontalScrollView; it has only the attribute-set constructor, used when
 * inflating from XML.
 */
package com.mivolia.sbg.morningnews.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class DailyForecastScrollView extends HorizontalScrollView {
  public DailyForecastScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
