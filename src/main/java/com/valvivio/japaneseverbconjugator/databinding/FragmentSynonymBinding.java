/*
 * Gives typed access to the six views of fragment_synonym: a banner AdView, two buttons, the input
 * field, a Lottie animation and a RecyclerView. The inflate overloads route to
 * ViewDataBinding.inflateInternal with R.layout.fragment_synonym, and the bind overloads route to
 * ViewDataBinding.bind with that id. DataBinderMapperImpl then builds FragmentSynonymBindingImpl
 * once the root's tag matches "layout/fragment_synonym_0".
 */
package com.valvivio.japaneseverbconjugator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvivio.japaneseverbconjugator.R;

public abstract class FragmentSynonymBinding extends ViewDataBinding {

  @NonNull
  public final com.google.android.gms.ads.AdView adViewsy;

  @NonNull
  public final Button btnSynm;

  @NonNull
  public final Button btnWordContextsy;

  @NonNull
  public final EditText etSynm;

  @NonNull
  public final LottieAnimationView lottieViewsy;

  @NonNull
  public final RecyclerView recyclerViewsy;

  /**
   * Each of the six views is required and final, and the subclass supplies them in this parameter
   * order.
   */
  protected FragmentSynonymBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.google.android.gms.ads.AdView adViewsy, Button btnSynm, Button btnWordContextsy, EditText etSynm, LottieAnimationView lottieViewsy, RecyclerView recyclerViewsy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewsy = adViewsy;
    this.btnSynm = btnSynm;
    this.btnWordContextsy = btnWordContextsy;
    this.etSynm = etSynm;
    this.lottieViewsy = lottieViewsy;
    this.recyclerViewsy = recyclerViewsy;
  }

  @NonNull
  public static FragmentSynonymBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default DataBindingComponent, which is null unless the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSynonymBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSynonymBinding>inflateInternal(inflater, R.layout.fragment_synonym, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSynonymBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSynonymBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's own layout width and height are not applied at inflate time; pass
    // a parent through the three-argument overload to keep them.
    return ViewDataBinding.<FragmentSynonymBinding>inflateInternal(inflater, R.layout.fragment_synonym, null, false, component);
  }

  @Deprecated
  public static FragmentSynonymBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the mapper returns FragmentSynonymBindingImpl for this layout id; a
    // view with a wrong tag throws IllegalArgumentException before the cast is reached.
    return (FragmentSynonymBinding)bind(component, view, R.layout.fragment_synonym);
  }

  public static FragmentSynonymBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
