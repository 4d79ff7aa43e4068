/*
 * Provides the navigation actions that leave the home destination, each returned as a
 * NavDirections, the type NavController.navigate accepts. Two of the actions carry no arguments
 * and use ActionOnlyNavDirections with just the action id. ActionHomeToFlowOne carries three
 * string arguments in a map: callers chain its setters, and getArguments turns the map into a
 * Bundle, putting "1" for any argument never set. Its equals and hashCode take in the action id
 * together with the argument values.
 */
package com.valvivio.japaneseverbconjugator.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.valvivio.japaneseverbconjugator.R;

import java.util.HashMap;

public class HomeFragmentDirections {
  /**
   * The private constructor means no instance can be created; every method here is static.
   */
  private HomeFragmentDirections() {
  }

  @NonNull
  public static ActionHomeToFlowOne actionHomeToFlowOne() {
    // Starts with an empty map; the setters fill it, and getArguments supplies "1" for the rest.
    return new ActionHomeToFlowOne();
  }

  @NonNull
  public static NavDirections actionHomeDestToWordinTheContextFragment() {
    // No argument bundle travels with this action, only the action id.
    return new ActionOnlyNavDirections(R.id.action_home_dest_to_wordinTheContextFragment);
  }

  @NonNull
  public static NavDirections actionHomeDestToSynonymFragment() {
    return new ActionOnlyNavDirections(R.id.action_home_dest_to_synonymFragment);
  }

  public static class ActionHomeToFlowOne implements NavDirections {
    /**
     * Maps argument name to String; an absent key means its setter was not called.
     */
    private final HashMap arguments = new HashMap();

    private ActionHomeToFlowOne() {
    }

    @NonNull
    public ActionHomeToFlowOne setFlowStepOneNumber(@NonNull String flowStepOneNumber) {
      // Null is refused here at the call site, so it is never written into the bundle by
      // getArguments.
      if (flowStepOneNumber == null) {
        throw new IllegalArgumentException("Argument \"flowStepOneNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("flowStepOneNumber", flowStepOneNumber);
      return this;
    }

    @NonNull
    public ActionHomeToFlowOne setReceiveTitleName(@NonNull String receiveTitleName) {
      if (receiveTitleName == null) {
        throw new IllegalArgumentException("Argument \"receiveTitleName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("receiveTitleName", receiveTitleName);
      return this;
    }

    @NonNull
    public ActionHomeToFlowOne setReceiveTenseName(@NonNull String receiveTenseName) {
      if (receiveTenseName == null) {
        throw new IllegalArgumentException("Argument \"receiveTenseName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("receiveTenseName", receiveTenseName);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // For example, with only setReceiveTitleName("x") called, the bundle holds flowStepOneNumber
      // "1", receiveTitleName "x" and receiveTenseName "1".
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
    public int getActionId() {
      // Resource id of the action in the navigation graph; it also takes part in equals and
      // hashCode.
      return R.id.action_home_to_flow_one;
    }

    /**
     * Returns null until setFlowStepOneNumber is called, even though getArguments would send "1".
     */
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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionHomeToFlowOne that = (ActionHomeToFlowOne) object;
      // Two actions are equal only if the same arguments were set with the same values and the
      // action ids match; an unset argument differs from one set to "1".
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Uses the same 31-based mix as the args classes, then folds in the action id last: with all
      // three arguments set to "1" the value is 78448 before the step 31 * 78448 + action id.
      int result = 1;
      result = 31 * result + (getFlowStepOneNumber() != null ? getFlowStepOneNumber().hashCode() : 0);
      result = 31 * result + (getReceiveTitleName() != null ? getReceiveTitleName().hashCode() : 0);
      result = 31 * result + (getReceiveTenseName() != null ? getReceiveTenseName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows unset arguments as null, because the getters read the raw map rather than the
      // defaults.
      return "ActionHomeToFlowOne(actionId=" + getActionId() + "){"
          + "flowStepOneNumber=" + getFlowStepOneNumber()
          + ", receiveTitleName=" + getReceiveTitleName()
          + ", receiveTenseName=" + getReceiveTenseName()
          + "}";
    }
  }
}
