/*
 * Holds shared observable state with no logic of its own: callers set these public MutableLiveData
 * fields and observers react, and the values outlive configuration changes for as long as this
 * ViewModel lives.
 */
package com.valvivio.japaneseverbconjugator.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valvivio.japaneseverbconjugator.model.ConjTenseModel
import com.valvivio.japaneseverbconjugator.model.CtxDrmModel
import com.valvivio.japaneseverbconjugator.model.DurumModel
import com.valvivio.japaneseverbconjugator.model.SynonymsModel
import com.valvivio.japaneseverbconjugator.model.TargetLangModel
import com.valvivio.japaneseverbconjugator.model.VerbConjModel
import com.valvivio.japaneseverbconjugator.model.VerbConjugationModel
import com.valvivio.japaneseverbconjugator.model.WordContextModel

class ConjugatorViewModel : ViewModel() {

  /**
   * Every holder here starts empty, so observers get no callback and value reads return null until
   * a caller sets or posts a value.
   */
  val conjTenseLive = MutableLiveData<ConjTenseModel>()
  val conjuagtionList = MutableLiveData<List<VerbConjugationModel>>()
  val conjugateDurum = MutableLiveData<DurumModel>()
  val contextDurum = MutableLiveData<DurumModel>()
  val conjLiveWord = MutableLiveData<VerbConjModel>()
  val synonymDurum = MutableLiveData<DurumModel>()
  val wordContextLiveList = MutableLiveData<WordContextModel>()
  val synonymsLiveList = MutableLiveData<SynonymsModel>()
  val reklamDurumLive = MutableLiveData<DurumModel>()
  /**
   * As a Byte, this count can hold only values from -128 to 127.
   */
  val conjCountLive = MutableLiveData<Byte>()
  val pronuntionLive = MutableLiveData<CtxDrmModel>()
  val langModel = MutableLiveData<TargetLangModel>()
}
