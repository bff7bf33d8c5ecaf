/*
 * Drives the forecast screen from a fix at 39.7, -105; setup waits until the temperature text is
 * filled. The tests cover the hourly seek bar, the day arrows across a recreate, and the location
 * dialog.
 */
package com.mivolia.sbg.morningnews.fragment;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.view.View.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;

import com.mivolia.sbg.morningnews.AppTestBase;

import org.junit.*;
import org.robolectric.shadows.*;

public class ForecastFragmentTest extends AppTestBase {
  ForecastFragment fragment;

  @Before
  public void startForecast() throws Exception {
    setLocation(39.7, -105);
    startApp();
    fragment = (ForecastFragment) getContentFragment();
    await(() -> fragment.mTempTextView.length() > 0);
  }

  /**
   * Joins the time, temperature and feels-like label, for example "9 AM 41° Feels like".
   */
  String shown() {
    return fragment.mTimeTextView.getText() + " " + fragment.mTempTextView.getText() + " " + fragment.mFeelsLikeLabel.getText();
  }

  @Test
  public void weatherFillsTheScreenAndTheSeekBarShowsAnHour() {
    assertEquals("Denver", fragment.mLocationTextView.getText().toString());
    assertEquals("9 AM 41\u00b0 Feels like", shown());
    // Both counts go into one string, so a failure shows the two seek labels and the two daily
    // entries together.
    assertEquals("2 2", fragment.mSeekLabelContainer.getChildCount() + " " + fragment.mDailyForecastContainer.getChildCount());
    // Progress 1 moves to the next hour, which the test expects to read 10 AM and 45°.
    fragment.mSeekBar.setProgress(1);
    assertEquals("10 AM 45\u00b0 Feels like", shown());
  }

  @Test
  public void arrowsSwitchTheDayAndTomorrowSurvivesARecreate() throws Exception {
    // On the first day the left arrow is invisible. After moving right, the seek bar is gone and
    // the right arrow is invisible, so only two days can be shown.
    assertEquals(INVISIBLE, fragment.mLeftArrow.getVisibility());
    fragment.mRightArrow.performClick();
    assertEquals(GONE, fragment.mSeekBar.getVisibility());
    assertEquals(INVISIBLE, fragment.mRightArrow.getVisibility());
    // recreate replaces the fragment, so it is looked up again; the wait checks that tomorrow's
    // view, "Sunday 48° Low", is restored.
    controller.recreate();
    fragment = (ForecastFragment) getContentFragment();
    await(() -> shown().equals("Sunday 48\u00b0 Low"));
    fragment.mLeftArrow.performClick();
    assertEquals("9 AM 41\u00b0 Feels like", shown());
  }

  @Test
  public void locationDialogRefusesAnEmptyFieldAndLoadsAPlace() throws Exception {
    fragment.getView().findViewById(com.mivolia.sbg.morningnews.R.id.weather_location_container).performClick();
    // Pressing OK with the field still empty must show the prompt toast.
    ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick();
    await(() -> "Enter a city or ZIP code".equals(ShadowToast.getTextOfLatestToast()));
    // The second dialog is opened through onLocationClicked directly instead of a click.
    fragment.onLocationClicked();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    ((EditText) shadowOf(dialog).getView()).setText("Chicago");
    dialog.getButton(BUTTON_POSITIVE).performClick();
    // The wait ends once the hourly-unavailable text is visible; the right arrow is then expected
    // to stay invisible.
    await(() -> fragment.mHourlyUnavailableTextView.getVisibility() == VISIBLE);
    assertEquals("Chicago", fragment.mLocationTextView.getText().toString());
    assertEquals(INVISIBLE, fragment.mRightArrow.getVisibility());
  }
}
