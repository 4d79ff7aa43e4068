/*
 * Declares the typed view references for the word-in-context screen and the static ways to get a
 * binding for it. Each inflate overload ends in ViewDataBinding.inflateInternal with the
 * fragment_wordin_the_context layout, and each bind overload ends in ViewDataBinding.bind. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). Subclasses receive the
 * views already found and hand them to the protected constructor, which stores them in the final
 * fields.
 */
package com.valvivio.japaneseverbconjugator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.valvivio.japaneseverbconjugator.R;

public abstract class FragmentWordinTheContextBinding extends ViewDataBinding {

  @NonNull
  public final com.google.android.gms.ads.AdView adView1;

  @NonNull
  public final Button btnWordContext1;

  @NonNull
  public final EditText etWordCtx;

  @NonNull
  public final LottieAnimationView lottieView1;

  @NonNull
  public final RecyclerView recyclerView1;

  protected FragmentWordinTheContextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.google.android.gms.ads.AdView adView1, Button btnWordContext1,
      EditText etWordCtx, LottieAnimationView lottieView1, RecyclerView recyclerView1) {
    // _localFieldCount sizes the parent's table of observed fields; the subclass in this package
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView1 = adView1;
    this.btnWordContext1 = btnWordContext1;
    this.etWordCtx = etWordCtx;
    this.lottieView1 = lottieView1;
    this.recyclerView1 = recyclerView1;
  }

  @NonNull
  public static FragmentWordinTheContextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; attachToRoot true adds the
    // inflated layout to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWordinTheContextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWordinTheContextBinding>inflateInternal(inflater, R.layout.fragment_wordin_the_context, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWordinTheContextBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attachToRoot false: the caller must add the returned root view to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWordinTheContextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWordinTheContextBinding>inflateInternal(inflater, R.layout.fragment_wordin_the_context, null, false, component);
  }

  @Deprecated
  public static FragmentWordinTheContextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view already inflated from fragment_wordin_the_context; the layout id tells the
    // library which binding class to build.
    return (FragmentWordinTheContextBinding)bind(component, view, R.layout.fragment_wordin_the_context);
  }

  public static FragmentWordinTheContextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
