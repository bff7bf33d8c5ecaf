/*
 * Builds an alarm list row: it inflates R.layout.view_alarm_listview_item into itself, binds the
 * child views to the inherited fields and routes their clicks and check changes to the superclass
 * handlers. Construction runs init_, which registers the item with its own OnViewChangedNotifier
 * and obtains the AlarmTimePickerBean_ and AlarmDao_ beans. Inflation happens later in
 * onFinishInflate, which fires that notifier so onViewChanged runs before the superclass
 * onFinishInflate. Code that creates rows should use build, which makes that call itself.
 */
package com.mivolia.sbg.morningnews.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivolia.sbg.morningnews.R;
import com.mivolia.sbg.morningnews.bean.AlarmTimePickerBean_;
import com.mivolia.sbg.morningnews.dao.AlarmDao_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AlarmListViewItem_
    extends AlarmListViewItem
    implements OnViewChangedListener
{

    /**
     * Guards against inflating the layout twice if onFinishInflate is called more than once on the
     * same row.
     */
    private boolean alreadyInflated_ = false;

    /**
     * A per-instance notifier, so only this row's listener receives its view lookups.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public AlarmListViewItem_(Context context) {
        super(context);
        init_();
    }

    /**
     * A row created in code gets no framework onFinishInflate call, so build makes that call to
     * inflate the layout and bind the views before returning; a row made with the constructor
     * alone keeps its view fields unbound.
     */
    public static AlarmListViewItem build(Context context) {
        AlarmListViewItem_ instance = new AlarmListViewItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_alarm_listview_item, this);
            // Fires onViewChanged with lookups against this row, after the layout is attached so
            // the ids can be found.
            onViewChangedNotifier_.notifyViewChanged(new HasViews() {
                @Override
                public View findViewById(int id) {
                    return AlarmListViewItem_.this.findViewById(id);
                }
            });
        }
        // Runs on every call, after the views are bound, so the superclass can already use the
        // fields on the first call.
        super.onFinishInflate();
    }

    private void init_() {
        // This row's notifier is made current while the beans are fetched, so any listener
        // registered in that window lands here rather than on an enclosing view's notifier; the
        // previous notifier is restored afterwards.
        OnViewChangedNotifier onViewChangedNotifierPreviousValue = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mAlarmTimePickerBean = AlarmTimePickerBean_.getInstance_(getContext());
        mAlarmDao = AlarmDao_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(onViewChangedNotifierPreviousValue);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves the matching field null; a view of another type
        // fails the cast with ClassCastException.
        mVibrateCheckbox = ((CheckBox) hasViews.findViewById(R.id.alarm_vibrate_checkbox));
        mDetailToggle = hasViews.findViewById(R.id.alarm_detail_toggle);
        mDetailContainer = hasViews.findViewById(R.id.alarm_detail_container);
        mExpandContractView = ((ImageView) hasViews.findViewById(R.id.alarm_expand_contract_button));
        mMeridianTextView = ((TextView) hasViews.findViewById(R.id.alarm_meridian_textview));
        mRepeatSummaryTextView = ((TextView) hasViews.findViewById(R.id.alarm_repeat_summary_textview));
        mTimeTextView = ((TextView) hasViews.findViewById(R.id.alarm_time_textview));
        mRepeatContainer = ((ViewGroup) hasViews.findViewById(R.id.alarm_repeat_container));
        mRepeatCheckBox = ((CheckBox) hasViews.findViewById(R.id.alarm_repeat_checkbox));
        mRingtoneButton = ((Button) hasViews.findViewById(R.id.alarm_ringtone_button));
        mLabelTextView = ((TextView) hasViews.findViewById(R.id.alarm_label_textview));
        mAlarmToggle = ((CompoundButton) hasViews.findViewById(R.id.alarm_toggle));
        {
            // Each listener block looks its view up again and skips it when absent, so a layout
            // without that id simply gets no handler.
            View view = hasViews.findViewById(R.id.alarm_label_textview);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AlarmListViewItem_.this.onLabelClicked();
                    }
                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.alarm_delete_button);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AlarmListViewItem_.this.onDeleteClicked();
                    }
                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.alarm_time_textview);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AlarmListViewItem_.this.onTimeClicked();
                    }
                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.alarm_ringtone_button);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AlarmListViewItem_.this.onRingtoneClicked();
                    }
                });
            }
        }
        {
            // Checked-change listeners also fire when code calls setChecked with a different
            // value, so the superclass handlers run for programmatic changes as well as for user
            // taps.
            CompoundButton view = ((CompoundButton) hasViews.findViewById(R.id.alarm_repeat_checkbox));
            if (view!= null) {
                view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        AlarmListViewItem_.this.onRepeatChanged(compoundButton, isChecked);
                    }
                });
            }
        }
        {
            CompoundButton view = ((CompoundButton) hasViews.findViewById(R.id.alarm_toggle));
            if (view!= null) {
                // Turning the switch on calls onEnabledChanged with isChecked true; turning it off
                // passes false.
                view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        AlarmListViewItem_.this.onEnabledChanged(compoundButton, isChecked);
                    }
                });
            }
        }
        {
            CompoundButton view = ((CompoundButton) hasViews.findViewById(R.id.alarm_vibrate_checkbox));
            if (view!= null) {
                view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        AlarmListViewItem_.this.onVibrateChanged(compoundButton, isChecked);
                    }
                });
            }
        }
    }

}
