/*
 * Otto event bus type shared by the app's screens and producers.
 */
package com.mivolia.sbg.morningnews.bean;

import com.squareup.otto.Bus;

public class MyBus extends Bus {
}
