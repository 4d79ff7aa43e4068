/*
 * Resolves a layout resource id, together with the tag on its inflated root view, into the
 * matching binding class for four layouts of this app. INTERNAL_LAYOUT_ID_LOOKUP turns the
 * resource id into a small case number. getDataBinder then checks the root's tag against the
 * expected "layout/<name>_0" string and constructs the Impl. getLayoutId runs the same pairing
 * backwards, from tag to resource id. Unknown ids and tags give null or 0, and collectDependencies
 * passes the data binding library's base-adapters mapper on as a dependency.
 */
package com.valvivio.japaneseverbconjugator;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvivio.japaneseverbconjugator.databinding.ActivityMainBindingImpl;
import com.valvivio.japaneseverbconjugator.databinding.FragmentHome2BindingImpl;
import com.valvivio.japaneseverbconjugator.databinding.FragmentSynonymBindingImpl;
import com.valvivio.japaneseverbconjugator.databinding.FragmentWordinTheContextBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_FRAGMENTHOME2 = 2;

  private static final int LAYOUT_FRAGMENTSYNONYM = 3;

  private static final int LAYOUT_FRAGMENTWORDINTHECONTEXT = 4;

  /**
   * Keys are R.layout ids and values are the case numbers 1 to 4 tested by the switch in
   * getDataBinder.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home2, LAYOUT_FRAGMENTHOME2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_synonym, LAYOUT_FRAGMENTSYNONYM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wordin_the_context, LAYOUT_FRAGMENTWORDINTHECONTEXT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not put in the static block reads as 0, SparseIntArray's default, so the if fails and
    // the method returns null instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root with no tag cannot be matched to any layout, so this throws before the switch is
      // reached.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME2: {
          if ("layout/fragment_home2_0".equals(tag)) {
            return new FragmentHome2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSYNONYM: {
          if ("layout/fragment_synonym_0".equals(tag)) {
            return new FragmentSynonymBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_synonym is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORDINTHECONTEXT: {
          if ("layout/fragment_wordin_the_context_0".equals(tag)) {
            return new FragmentWordinTheContextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wordin_the_context is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Nothing is mapped for multi-root views, so this overload returns null for every layout id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // This is the reverse of the tag check in getDataBinder: "layout/fragment_home2_0" gives
    // R.layout.fragment_home2, while an unknown tag, like null, gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is stored, as "_all"; SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/fragment_home2_0", R.layout.fragment_home2);
      sKeys.put("layout/fragment_synonym_0", R.layout.fragment_synonym);
      sKeys.put("layout/fragment_wordin_the_context_0", R.layout.fragment_wordin_the_context);
    }
  }
}
