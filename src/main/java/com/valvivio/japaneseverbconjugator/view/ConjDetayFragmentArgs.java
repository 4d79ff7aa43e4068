/*
 * Holds the three string arguments of the ConjDetay destination (flowStepOneNumber,
 * receiveTitleName, receiveTenseName) in a map keyed by argument name, for use with the Navigation
 * library. fromBundle reads them from a destination's argument Bundle, toBundle writes them back,
 * and Builder assembles a set by hand. A key missing from the bundle or the map becomes "1" in
 * fromBundle and toBundle, while an explicit null is refused. The getters return null only for an
 * instance built from a Builder whose setter was never called.
 */
package com.valvivio.japaneseverbconjugator.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ConjDetayFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to String; every getter casts its entry back to String.
   */
  private final HashMap arguments = new HashMap();
  private ConjDetayFragmentArgs() {
  }

  private ConjDetayFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ConjDetayFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ConjDetayFragmentArgs __result = new ConjDetayFragmentArgs();
    // Sets the class loader before reading so the Bundle can unparcel its contents with this app's
    // classes.
    bundle.setClassLoader(ConjDetayFragmentArgs.class.getClassLoader());
    // An absent key falls back to the default "1". A key that is present with a null value throws
    // instead, so a null never enters the map here. getString also yields null when the stored
    // value is not a String, which takes the same throwing path.
    if (bundle.containsKey("flowStepOneNumber")) {
      String flowStepOneNumber;
      flowStepOneNumber = bundle.getString("flowStepOneNumber");
      if (flowStepOneNumber == null) {
        throw new IllegalArgumentException("Argument \"flowStepOneNumber\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("flowStepOneNumber", flowStepOneNumber);
    } else {
      __result.arguments.put("flowStepOneNumber", "1");
    }
    if (bundle.containsKey("receiveTitleName")) {
      String receiveTitleName;
      receiveTitleName = bundle.getString("receiveTitleName");
      if (receiveTitleName == null) {
        throw new IllegalArgumentException("Argument \"receiveTitleName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("receiveTitleName", receiveTitleName);
    } else {
      __result.arguments.put("receiveTitleName", "1");
    }
    if (bundle.containsKey("receiveTenseName")) {
      String receiveTenseName;
      receiveTenseName = bundle.getString("receiveTenseName");
      if (receiveTenseName == null) {
        throw new IllegalArgumentException("Argument \"receiveTenseName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("receiveTenseName", receiveTenseName);
    } else {
      __result.arguments.put("receiveTenseName", "1");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getFlowStepOneNumber() {
    return (String) arguments.get("flowStepOneNumber");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getReceiveTitleName() {
    return (String) arguments.get("receiveTitleName");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getReceiveTenseName() {
    return (String) arguments.get("receiveTenseName");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Missing entries are written as "1", so a Builder() result with no setters called still
    // yields a bundle with all three keys.
    if (arguments.containsKey("flowStepOneNumber")) {
      String flowStepOneNumber = (String) arguments.get("flowStepOneNumber");
      __result.putString("flowStepOneNumber", flowStepOneNumber);
    } else {
      __result.putString("flowStepOneNumber", "1");
    }
    if (arguments.containsKey("receiveTitleName")) {
      String receiveTitleName = (String) arguments.get("receiveTitleName");
      __result.putString("receiveTitleName", receiveTitleName);
    } else {
      __result.putString("receiveTitleName", "1");
    }
    if (arguments.containsKey("receiveTenseName")) {
      String receiveTenseName = (String) arguments.get("receiveTenseName");
      __result.putString("receiveTenseName", receiveTenseName);
    } else {
      __result.putString("receiveTenseName", "1");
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
    ConjDetayFragmentArgs that = (ConjDetayFragmentArgs) object;
    // Key presence is compared as well as the value, so an instance missing a key differs from one
    // holding "1" for it, even though both give the same toBundle output.
    if (arguments.containsKey("flowStepOneNumber") != that.arguments.containsKey("flowStepOneNumber")) {
      return false;
    }
    if (getFlowStepOneNumber() != null ? !getFlowStepOneNumber().equals(that.getFlowStepOneNumber()) : that.getFlowStepOneNumber() != null) {
      return false;
    }
    if (arguments.containsKey("receiveTitleName") != that.arguments.containsKey("receiveTitleName")) {
      return false;
    }
    if (getReceiveTitleName() != null ? !getReceiveTitleName().equals(that.getReceiveTitleName()) : that.getReceiveTitleName() != null) {
      return false;
    }
    if (arguments.containsKey("receiveTenseName") != that.arguments.containsKey("receiveTenseName")) {
      return false;
    }
    if (getReceiveTenseName() != null ? !getReceiveTenseName().equals(that.getReceiveTenseName()) : that.getReceiveTenseName() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the three values with multiplier 31, counting null as 0; with all three set to "1"
    // ("1".hashCode() is 49) the steps give 80, then 2529, then 78448.
    int result = 1;
    result = 31 * result + (getFlowStepOneNumber() != null ? getFlowStepOneNumber().hashCode() : 0);
    result = 31 * result + (getReceiveTitleName() != null ? getReceiveTitleName().hashCode() : 0);
    result = 31 * result + (getReceiveTenseName() != null ? getReceiveTenseName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Reads through the getters, so an absent argument prints as null rather than as the default.
    return "ConjDetayFragmentArgs{"
        + "flowStepOneNumber=" + getFlowStepOneNumber()
        + ", receiveTitleName=" + getReceiveTitleName()
        + ", receiveTenseName=" + getReceiveTenseName()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(ConjDetayFragmentArgs original) {
      // Copies the original's entries, so calling setters here leaves the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public ConjDetayFragmentArgs build() {
      // The constructor copies the map with putAll, so later setter calls on this Builder do not
      // change instances already built.
      ConjDetayFragmentArgs result = new ConjDetayFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setFlowStepOneNumber(@NonNull String flowStepOneNumber) {
      // Rejects null at runtime as well as through the @NonNull annotation, matching the check in
      // fromBundle.
      if (flowStepOneNumber == null) {
        throw new IllegalArgumentException("Argument \"flowStepOneNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("flowStepOneNumber", flowStepOneNumber);
      return this;
    }

    @NonNull
    public Builder setReceiveTitleName(@NonNull String receiveTitleName) {
      if (receiveTitleName == null) {
        throw new IllegalArgumentException("Argument \"receiveTitleName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("receiveTitleName", receiveTitleName);
      return this;
    }

    @NonNull
    public Builder setReceiveTenseName(@NonNull String receiveTenseName) {
      if (receiveTenseName == null) {
        throw new IllegalArgumentException("Argument \"receiveTenseName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("receiveTenseName", receiveTenseName);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getFlowStepOneNumber() {
      // Returns null until the matching setter runs, unless the copied original already had the
      // key.
      return (String) arguments.get("flowStepOneNumber");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getReceiveTitleName() {
      return (String) arguments.get("receiveTitleName");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getReceiveTenseName() {
      return (String) arguments.get("receiveTenseName");
    }
  }
}
