/*
 * Declares two no-argument callbacks, for the opened and the closed state.
 */
package com.beldatra.kgs.interfaces;

public interface GuillotineListener {

  void onGuillotineOpened();

  void onGuillotineClosed();
}
