/*
 * Supplies an InitializationClient with preferences, the provider name string, an ORMLite DAO for
 * AdConfig, the NavigationDao_ bean and a HelloClient_, all obtained from one Context. Each
 * getInstance_ call builds a fresh object, and rebind swaps the Context and rebuilds every field
 * through init_.
 */
package com.mivolia.sbg.morningnews.rest;

import android.content.Context;
import android.util.Log;

import com.mivolia.sbg.morningnews.R;
import com.mivolia.sbg.morningnews.dao.NavigationDao_;
import com.mivolia.sbg.morningnews.database.DatabaseHelper;
import com.mivolia.sbg.morningnews.model.AdConfig;
import com.mivolia.sbg.morningnews.preferences.Prefs_;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.sql.SQLException;

public final class InitializationClient_
    extends InitializationClient
{

    private Context context_;

    private InitializationClient_(Context context) {
        context_ = context;
        init_();
    }

    public static InitializationClient_ getInstance_(Context context) {
        return new InitializationClient_(context);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
        mPrefs = new Prefs_(context_);
        mProviderName = context_.getResources().getString(R.string.provider);
        databaseHelper_ = OpenHelperManager.getHelper(context_, DatabaseHelper.class);
        // If getDao throws, the error is logged and mAdConfigDao keeps whatever value it held
        // before; the remaining fields are still filled in.
        try {
            mAdConfigDao = databaseHelper_.getDao(AdConfig.class);
        } catch (SQLException e) {
            Log.e("InitializationClient_", "Could not create DAO mAdConfigDao", e);
        }
        mNavigationDao = NavigationDao_.getInstance_(context_);
        mHelloClient = HelloClient_.getInstance_(context_);
    }

    private DatabaseHelper databaseHelper_;

}
