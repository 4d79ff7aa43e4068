/*
 * Gives typed access to the seven views of fragment_home2: the word field, two buttons, two text
 * views, the RecyclerView and the Lottie animation. The inflate overloads all go to
 * ViewDataBinding.inflateInternal with R.layout.fragment_home2, and the bind overloads go to
 * ViewDataBinding.bind with the same id. That id must therefore agree with the one
 * DataBinderMapperImpl keys on. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.valvivio.japaneseverbconjugator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvivio.japaneseverbconjugator.R;

public abstract class FragmentHome2Binding extends ViewDataBinding {

  @NonNull
  public final Button btnConjugate;

  @NonNull
  public final Button btnWordContext;

  @NonNull
  public final EditText etWord;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAux;

  @NonNull
  public final TextView tvModel;

  protected FragmentHome2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConjugate, Button btnWordContext, EditText etWord, LottieAnimationView lottieView, RecyclerView recyclerView, TextView tvAux, TextView tvModel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConjugate = btnConjugate;
    this.btnWordContext = btnWordContext;
    this.etWord = etWord;
    this.lottieView = lottieView;
    this.recyclerView = recyclerView;
    this.tvAux = tvAux;
    this.tvModel = tvModel;
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false lets the root take layout params from that parent
    // without being added to it, as an onCreateView needs.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHome2Binding>inflateInternal(inflater, R.layout.fragment_home2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHome2Binding>inflateInternal(inflater, R.layout.fragment_home2, null, false, component);
  }

  @Deprecated
  public static FragmentHome2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The mapper throws IllegalArgumentException if the view's tag is not
    // "layout/fragment_home2_0".
    return (FragmentHome2Binding)bind(component, view, R.layout.fragment_home2);
  }

  public static FragmentHome2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
