/*
 * Supplies a NavigationClient with the provider name, NavigationDao_, HelloClient_ and
 * NavigationProducer_, all looked up from a Context. getInstance_ returns a new object on every
 * call. rebind replaces the Context and repeats the same lookups, so after it the fields match the
 * latest Context passed in.
 */
package com.mivolia.sbg.morningnews.rest;

import android.content.Context;

import com.mivolia.sbg.morningnews.R;
import com.mivolia.sbg.morningnews.dao.NavigationDao_;
import com.mivolia.sbg.morningnews.producer.NavigationProducer_;

public final class NavigationClient_
    extends NavigationClient
{

    private Context context_;

    private NavigationClient_(Context context) {
        context_ = context;
        init_();
    }

    public static NavigationClient_ getInstance_(Context context) {
        return new NavigationClient_(context);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
        mProviderName = context_.getResources().getString(R.string.provider);
        mNavigationDao = NavigationDao_.getInstance_(context_);
        mHelloClient = HelloClient_.getInstance_(context_);
        mProducer = NavigationProducer_.getInstance_(context_);
    }

}
