/*
 * Gives the one argument-free navigation action from the synonym destination to the
 * word-in-context destination, as an ActionOnlyNavDirections that carries only the action id.
 */
package com.valvivio.japaneseverbconjugator.view;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.valvivio.japaneseverbconjugator.R;

public class SynonymFragmentDirections {
  private SynonymFragmentDirections() {
  }

  @NonNull
  public static NavDirections synonymFragmentToWordinTheContextFragment() {
    return new ActionOnlyNavDirections(R.id.synonymFragment_to_wordinTheContextFragment);
  }
}
