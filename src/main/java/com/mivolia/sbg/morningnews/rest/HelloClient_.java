/*
 * Builds a HelloClient bound to a context and, before returning it, sets its mBaseUrl from the
 * service_hello_base string resource; each getInstance_ call returns a new object.
 */
package com.mivolia.sbg.morningnews.rest;

import android.content.Context;

import com.mivolia.sbg.morningnews.R;

public final class HelloClient_
  extends HelloClient
{
  private Context context_;

  private HelloClient_(Context context) {
    context_ = context;
    init_();
  }

  public static HelloClient_ getInstance_(Context context) {
    return new HelloClient_(context);
  }

  private void init_() {
    mBaseUrl = context_.getResources().getString(R.string.service_hello_base);
  }
}
