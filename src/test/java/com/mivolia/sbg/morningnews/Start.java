/*
 * Prints rather than asserts what the app shows for a fix at 39.7, -105: the drawer entries and,
 * once the temperature text is filled, the text of every shown TextView in the content frame.
 */
package com.mivolia.sbg.morningnews;

import android.view.*;
import android.widget.*;

import org.junit.Test;

public class Start extends AppTestBase {
  @Test
  public void start() throws Exception {
    setLocation(39.7, -105);
    ListView drawer = (ListView) startApp().findViewById(R.id.drawer_list);
    for (int i = 0; i < drawer.getCount(); i++) {
      System.out.println("Drawer: " + drawer.getItemAtPosition(i));
    }
    await(() -> ((TextView) controller.get().findViewById(R.id.weather_temperature_textview)).length() > 0);
    print(controller.get().findViewById(R.id.content_frame));
  }

  /**
   * Walks the view tree depth first; for a view that is not a ViewGroup, the loop condition fails
   * at once.
   */
  static void print(View view) {
    if (view instanceof TextView && view.isShown()) {
      System.out.println("Screen: " + ((TextView) view).getText());
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      print(((ViewGroup) view).getChildAt(i));
    }
  }
}
