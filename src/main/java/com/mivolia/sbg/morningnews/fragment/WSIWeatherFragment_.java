/*
 * Subclass of WSIWeatherFragment that wires preferences, WSI resource strings, views, the options
 * menu and saved map state. onCreate installs its own OnViewChangedNotifier around init_ and
 * super.onCreate. onCreateView keeps the root (defaulting to fragment_wsi_map), and onViewCreated
 * triggers onViewChanged, which binds the map view, the legend and the location button before
 * initViews. The options menu inflates two menu resources and sends item ids the superclass did
 * not handle to the matching handler. Three fields are saved in the instance-state Bundle and read
 * back in init_, before super.onCreate runs.
 */
package com.mivolia.sbg.morningnews.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.mivolia.sbg.morningnews.R;
import com.mivolia.sbg.morningnews.preferences.Prefs_;
import com.wsi.android.framework.map.WSIMapView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WSIWeatherFragment_
    extends WSIWeatherFragment
    implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private View contentView_;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The outer notifier is restored after super.onCreate, so only this fragment's registration
    // lands on onViewChangedNotifier_.
    OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier_);
  }

  @Override
  public View findViewById(int id) {
    return contentView_ == null ? null : contentView_.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.fragment_wsi_map, container, false);
    }
    return contentView_;
  }

  private void init_(Bundle savedInstanceState) {
    mPrefs = new Prefs_(getActivity());
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    {
      // Read through the host activity during onCreate, so mMemberId and mMapId are set before
      // super.onCreate and before any view exists.
      Resources resources_ = getActivity().getResources();
      mMemberId = resources_.getString(R.string.wsi_member_id);
      mMapId = resources_.getString(R.string.wsi_map_id);
    }
    // Without this call the host does not invoke this fragment's onCreateOptionsMenu or
    // onOptionsItemSelected.
    setHasOptionsMenu(true);
    restoreSavedInstanceState_(savedInstanceState);
  }

  @Override
  public void onViewCreated(final View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static WSIWeatherFragment_.FragmentBuilder_ builder() {
    return new WSIWeatherFragment_.FragmentBuilder_();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    mMapView = ((WSIMapView) hasViews.findViewById(R.id.wsi_map_view));
    mLegendImageView = ((ImageView) hasViews.findViewById(R.id.wsi_legend_imageview));
    {
      View view = hasViews.findViewById(R.id.wsi_location_button);
      if (view != null) {
        view.setOnClickListener(new View.OnClickListener() {

          @Override
          public void onClick(View view) {
            WSIWeatherFragment_.this.onLocationClicked();
          }

        }
        );
      }
    }
    initViews();
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // Both menu resources are inflated into the same Menu before super is called, so the
    // superclass sees every item from both.
    inflater.inflate(R.menu.fragment_map, menu);
    inflater.inflate(R.menu.menu_weather_map, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The superclass is asked first; only when it returns false are the six ids checked here, and
    // an unmatched id sets handled_ back to false so dispatch continues. For example, menu_layers
    // calls onLayersClicked and returns true.
    boolean handled_ = super.onOptionsItemSelected(item);
    if (!handled_) {
      handled_ = true;
      int itemId_ = item.getItemId();
      if (itemId_ == R.id.menu_map_looping) {
        onLoopingSelected();
      } else {
        if (itemId_ == R.id.menu_map_toggle_legend) {
          onToggleLegendSelected();
        } else {
          if (itemId_ == R.id.menu_map_type) {
            onMapTypeSelected();
          } else {
            if (itemId_ == R.id.menu_overlays) {
              onOverlaysClicked();
            } else {
              if (itemId_ == R.id.menu_layers) {
                onLayersClicked();
              } else {
                if (itemId_ == R.id.menu_alerts) {
                  onAlertsClicked();
                } else {
                  handled_ = false;
                }
              }
            }
          }
        }
      }
    }
    return handled_;
  }

  @Override
  public void onSaveInstanceState(Bundle savedInstanceState) {
    super.onSaveInstanceState(savedInstanceState);
    // The camera position may be null; it is then stored as null and read back as null.
    savedInstanceState.putParcelable("mSavedCameraPosition", mSavedCameraPosition);
    savedInstanceState.putBoolean("mNewLocationRequested", mNewLocationRequested);
    savedInstanceState.putBoolean("mDefaultVisibleAreaSet", mDefaultVisibleAreaSet);
  }

  private void restoreSavedInstanceState_(Bundle savedInstanceState) {
    if (savedInstanceState!= null) {
      // Keys match those written in onSaveInstanceState; a missing boolean key reads as false.
      mSavedCameraPosition = savedInstanceState.getParcelable("mSavedCameraPosition");
      mNewLocationRequested = savedInstanceState.getBoolean("mNewLocationRequested");
      mDefaultVisibleAreaSet = savedInstanceState.getBoolean("mDefaultVisibleAreaSet");
    }
  }

  public static class FragmentBuilder_ {

    private Bundle args_;

    private FragmentBuilder_() {
      args_ = new Bundle();
    }

    /**
     * Each call returns a new WSIWeatherFragment_ with the empty argument Bundle, typed as its
     * superclass.
     */
    public WSIWeatherFragment build() {
      WSIWeatherFragment_ fragment_ = new WSIWeatherFragment_();
      fragment_.setArguments(args_);
      return fragment_;
    }
  }
}
