/*
 * Carries the single sentTenseName string argument of the home destination, converting between a
 * Bundle and a map keyed by argument name. fromBundle and toBundle fill in "1" when the key is
 * absent, and fromBundle rejects a null value. Builder creates or copies an instance and validates
 * each value it sets.
 */
package com.valvivio.japaneseverbconjugator.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class HomeFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();
  private HomeFragmentArgs() {
  }

  private HomeFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static HomeFragmentArgs fromBundle(@NonNull Bundle bundle) {
    HomeFragmentArgs __result = new HomeFragmentArgs();
    // Lets the Bundle unparcel its contents with this app's class loader before any value is read.
    bundle.setClassLoader(HomeFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("sentTenseName")) {
      String sentTenseName;
      sentTenseName = bundle.getString("sentTenseName");
      // getString yields null both for an explicit null and for a non-String value under this key;
      // either way the argument is refused.
      if (sentTenseName == null) {
        throw new IllegalArgumentException("Argument \"sentTenseName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("sentTenseName", sentTenseName);
    } else {
      __result.arguments.put("sentTenseName", "1");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getSentTenseName() {
    return (String) arguments.get("sentTenseName");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes the default "1" when no value was set, so the receiving side always finds the key.
    if (arguments.containsKey("sentTenseName")) {
      String sentTenseName = (String) arguments.get("sentTenseName");
      __result.putString("sentTenseName", sentTenseName);
    } else {
      __result.putString("sentTenseName", "1");
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    HomeFragmentArgs that = (HomeFragmentArgs) object;
    // Presence of the key matters: a Builder() result with nothing set is not equal to one holding
    // "1", though both write "1" in toBundle.
    if (arguments.containsKey("sentTenseName") != that.arguments.containsKey("sentTenseName")) {
      return false;
    }
    if (getSentTenseName() != null ? !getSentTenseName().equals(that.getSentTenseName()) : that.getSentTenseName() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A value of "1" gives 31 * 1 + 49 = 80; a missing value counts as 0, giving 31.
    result = 31 * result + (getSentTenseName() != null ? getSentTenseName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "HomeFragmentArgs{"
        + "sentTenseName=" + getSentTenseName()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(HomeFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public HomeFragmentArgs build() {
      // The constructor copies the builder's map, so the built instance does not change with later
      // setter calls.
      HomeFragmentArgs result = new HomeFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSentTenseName(@NonNull String sentTenseName) {
      if (sentTenseName == null) {
        throw new IllegalArgumentException("Argument \"sentTenseName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sentTenseName", sentTenseName);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSentTenseName() {
      return (String) arguments.get("sentTenseName");
    }
  }
}
