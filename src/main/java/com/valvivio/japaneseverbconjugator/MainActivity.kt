/*
 * Hosts the app's navigation drawer, toolbar and nav host, and ties them to ConjugatorViewModel
 * through LiveData observers. Conjugation counts, navigation arrivals and rewarded-ad results
 * drive counters that decide when interstitial or rewarded ads are shown. Pronunciation requests
 * become a URL, built from a native base string, a voice and the Base64-encoded text, which is
 * streamed through one ExoPlayer instance. Target-language changes made in the language dialog
 * update the drawer header and LanguagePrefs. The activity also acts as the rewarded-ad and player
 * listener, so those callbacks feed back into the same counters and player.
 */
package com.valvivio.japaneseverbconjugator

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController

import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAd
import com.google.android.gms.ads.reward.RewardedVideoAdListener
import com.google.android.material.navigation.NavigationView
import com.valvivio.japaneseverbconjugator.databinding.ActivityMainBinding
import com.valvivio.japaneseverbconjugator.dialog.DialogFragment
import com.valvivio.japaneseverbconjugator.model.CtxDrmModel
import com.valvivio.japaneseverbconjugator.model.DurumModel
import com.valvivio.japaneseverbconjugator.model.TargetLangModel
import com.valvivio.japaneseverbconjugator.utilies.LanguagePrefs
import com.valvivio.japaneseverbconjugator.viewmodels.ConjugatorViewModel

import java.net.URLEncoder
import java.nio.charset.Charset

/**
 * The activity registers itself as the drawer, rewarded-video and player listener, so the override
 * methods below are driven by those components rather than called from this class.
 */
class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener, RewardedVideoAdListener, Player.EventListener {

    private lateinit var viewModel: ConjugatorViewModel
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var navController: NavController
    private var mInterstitialAd: InterstitialAd? = null
    private var mRewardedVideoAd: RewardedVideoAd? = null
    private var exoPlayer: SimpleExoPlayer? = null
    private val mAdHandler = Handler(Looper.getMainLooper())
    /**
     * Counts positive conjugation events toward the next rewarded ad. It is reset to 0 only when a
     * reward is granted or when the rewarded ad is not loaded at show time.
     */
    private var reward: Byte = 0
    /**
     * Counts arrivals at one destination each; every counter resets independently after it
     * triggers an interstitial.
     */
    private var mdetaySay: Byte = 0
    private var mSynonymSay: Int = 0
    private var mContextSay: Int = 0
    private var title: String = ""
    /**
     * Set only by openLanguageDalog. While it is null, the langModel observer ignores language
     * emissions, so nothing is saved before the dialog has been opened.
     */
    var frg: DialogFragment?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Ads are initialized before reklamiYukle so both ad loads run against an initialized SDK.
        MobileAds.initialize(this, resources.getString(R.string.app_ads_ID))
        reklamiYukle()
        title = ""
        val binding: ActivityMainBinding = DataBindingUtil.setContentView(this,R.layout.activity_main)
        viewModel = ViewModelProvider(this).get(ConjugatorViewModel::class.java)
        this.drawerLayout = binding.drawerLayout
        val toggle = ActionBarDrawerToggle(this, drawerLayout, binding.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        this.drawerLayout.addDrawerListener(toggle)
        toggle.syncState()

        binding.navView.setNavigationItemSelectedListener(this)
        // The nav host must exist in the content view set above, so this lookup has to come after
        // setContentView.
        navController = Navigation.findNavController(this, R.id.home_dest)
        // The openable layout makes top-level destinations show the drawer icon. The fallback
        // returning false means Up does nothing beyond the graph.
        appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
                .setOpenableLayout(this.drawerLayout)
                .setFallbackOnNavigateUpListener { false }
                .build()
        // The toolbar must be the support action bar before the NavController can be bound to it.
        setSupportActionBar(binding.toolbar)
        setupActionBarWithNavController(this.navController, this.appBarConfiguration)
        binding.navView.setupWithNavController(this.navController)
        languageSesion()
        // BURADA Rewarded Videos REKLAM DİNLEMELİ YAPILMALI
        this.viewModel.conjCountLive.observe(this, Observer<Byte?> { x ->
            if (x!=null && x > 0) {
                Log.e("conjCountLive-M", " :" + reward)
                // With reward starting at 0, emissions one through seven raise it to 7, and the
                // eighth calls showRevardAdds. If an ad is shown but no reward arrives, reward
                // stays at 7 and every later emission tries again.
                if (reward >= 7) {
                    showRevardAdds()
                } else {
                    reward++
                }
            }
        })
        this.viewModel.pronuntionLive.observe(this, Observer<CtxDrmModel>{model ->
            if(model.durum>0){
                playPronuntion(model.transTxt, model.langX, model.durum)
            }
        })
        this.viewModel.langModel.observe(this, Observer<TargetLangModel>{model ->
            if(model!=null && frg!=null){
                findViewById<ImageView>(R.id.ivFlagT).setImageResource(model.resID)
                val tvTlang = findViewById<TextView>(R.id.tv_TLang)
                tvTlang.text= model.langTitle
                 Log.e("langTitle00: ",model.langCode.toString())
                val langPrefs = LanguagePrefs(this)
                // The non-null assertions throw if the model arrives without a code or title.
                langPrefs.setTargetLang(model.langCode!!, model.langTitle!!, model.resID)
                frg?.dismiss()
            }
        })

        this.navController.addOnDestinationChangedListener(NavController.OnDestinationChangedListener { _, destination, _ ->

            if(destination.id == R.id.flow_step_one_dest){
                mdetaySay++

                if(mdetaySay>7){
                    reklamiGoster()
                    mdetaySay=0
                }

                Log.e("A00"," flow_step_one_dest")
            } else if(destination.id == R.id.wordinTheContextFragment){
                mContextSay++

                if(mContextSay>7){
                    reklamiGoster()
                    mContextSay=0
                }
                Log.e("A01"," wordinTheContextFragment")
            }else if(destination.id == R.id.synonymFragment){
                mSynonymSay++

                if(mSynonymSay>7){
                    reklamiGoster()
                    mSynonymSay=0
                }
                Log.e("A01"," wordinTheContextFragment")
            }
        })

        val lnLang = findViewById<LinearLayout>(R.id.ln_lng)
        lnLang.setOnClickListener {
            openLanguageDalog()
        }
    }

    /**
     * Implemented in native-lib. playPronuntion loads that library before each call, because
     * calling this method before the library is loaded fails.
     */
    external fun urlSndFromJNI(): String

    private fun languageSesion(){
        // Runs after setContentView, since the flag and title views are looked up in the inflated
        // layout.
        val langModel = LanguagePrefs(this).getLanguageSesison()
        findViewById<ImageView>(R.id.ivFlagT).setImageResource(langModel.resID)
        val tvTlang = findViewById<TextView>(R.id.tv_TLang)
        tvTlang.text=langModel.langTitle
    }

    private fun openLanguageDalog(){
        // The stored code is only logged here; the dialog itself is what changes the language.
        val tLCode  = LanguagePrefs(this).getTargetLangCode()
        Log.e("langTitleXX: ",tLCode.toString())
        val transaction = supportFragmentManager.beginTransaction()
        val prev = supportFragmentManager.findFragmentByTag("dialog")

        // Removing any existing "dialog" fragment in the same transaction keeps two language
        // dialogs from stacking.
        if (prev!=null)    transaction.remove(prev)

        // Putting the transaction on the back stack lets Back dismiss the dialog.
        transaction.addToBackStack(null)
        frg = DialogFragment()
        frg!!.show(transaction,"dialog")
    }
    private fun playPronuntion(proText: String, lang: String, durum: Int){
        // Every voice string ends in "?" so the "inputText=" query follows it directly. An unknown
        // code yields "", which joins the query straight onto the native base. A durum other than
        // 1 keeps the default voice.
        var voice = "Sakura22k?"
        if(durum==1){
            voice = when (lang) {
                "ar" -> "Mehdi22k?"
                "de" -> "Klaus22k?"
                "en" -> "Heather22k?"
                "es" -> "Maria22k?"
                "fr" -> "Bruno22k?"
                "it" -> "Chiara22k?"
                "nl" -> "Femke22k?"
                "pt" -> "Celia22k?"
                "ja" -> "Sakura22k?"
                "ru" -> "Alyona22k?"
                "tr" -> "Ipek22k?"
                "pl" -> "Ania22k?"
                "he" -> "he-IL-Asaf?"
                "ro" -> "ro-RO-Andrei?"
                else -> ""
            }
        }

        // The text is Base64-encoded with NO_WRAP so no line breaks enter the URL. It is then
        // URL-encoded because Base64 can contain "+", "/" and "=", which are reserved in a query;
        // for example, "+" becomes "%2B".
        val data = proText.toByteArray(Charset.forName("UTF-8"))
        val input = URLEncoder.encode(Base64.encodeToString(data, Base64.NO_WRAP), "UTF-8")
        System.loadLibrary("native-lib")
        loadAudio(urlSndFromJNI() + voice + "inputText=" + input)
    }

    /**
     * Only one player exists at a time. Any previous instance is stopped if playing and released
     * before a new one is built for the URL.
     */
    private fun loadAudio(audioUrl: String) {
        if (exoPlayer != null) {
            if (exoPlayer!!.playWhenReady) {
                exoPlayer!!.stop()
            }
            exoPlayer!!.release()
        }
        exoPlayer = ExoPlayerFactory.newSimpleInstance(this, DefaultTrackSelector())
        val userAgent = Util.getUserAgent(this, "germanconjugator")
        val uri = Uri.parse(audioUrl)
        // The final true allows redirects that switch between http and https. The null listener
        // means transfers are not observed.
        val sourceFactory: DataSource.Factory = DefaultHttpDataSourceFactory(userAgent, null, DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS, DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS, true)
        // Registering this activity routes state changes to onPlayerStateChanged.
        exoPlayer!!.addListener(this)
        val mediaSource = ProgressiveMediaSource.Factory(sourceFactory)
                .createMediaSource(uri)
        exoPlayer!!.prepare(mediaSource)
        exoPlayer!!.playWhenReady = true
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)

        // The player is released as soon as playback ends. loadAudio builds a new one for the next
        // request.
        if (playbackState == Player.STATE_ENDED) {
            exoPlayer!!.release()
            Log.e("exoPlayer", "Player.STATE_ENDED")
        }

    }

    /**
     * Creates and starts loading a fresh interstitial, then also reloads the rewarded ad. Every
     * reklamiGoster call therefore refreshes both ads.
     */
    private fun reklamiYukle() {
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd!!.adUnitId = resources.getString(R.string.main_gecis)
        val adRequest = AdRequest.Builder().addTestDevice("8866675154D49B7122B5C32AFBB23ACF").build()
        mInterstitialAd!!.loadAd(adRequest)
        loadRevardAdds()
    }

    private fun reklamiGoster() {
        Log.e("reklamiGoster-0", "- geçiş " + mInterstitialAd!!.isLoaded.toString())
        // When the interstitial is not loaded nothing is shown, but a new load still starts.
        if (mInterstitialAd!!.isLoaded) {
            mInterstitialAd!!.show()
        }
        reklamiYukle()
    }

    /**
     * Fetches the shared rewarded-ad instance and reattaches this activity as its listener before
     * loading.
     */
    private fun loadRevardAdds() {
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this)
        mRewardedVideoAd?.rewardedVideoAdListener = this
        mRewardedVideoAd!!.loadAd(resources.getString(R.string.main_odullu), AdRequest.Builder().addTestDevice("8866675154D49B7122B5C32AFBB23ACF").build())
    }

    private fun showRevardAdds() {
        // Without a loaded rewarded ad, the code falls back to an interstitial and treats the
        // attempt as rewarded: it posts the same DurumModel and resets the counter that odulGonder
        // does.
        if (mRewardedVideoAd!!.isLoaded)  {
            Log.e("showRevardAdds-0-", ": $reward")
            mRewardedVideoAd!!.show()
        }else{
            Log.e("showRevardAdds-1-", ": $reward")
            reklamiGoster()
            viewModel.reklamDurumLive.postValue(DurumModel(1, "O"))
            reward = 0
        }
        loadRevardAdds()
    }

    /**
     * postValue lets this run from ad callbacks on any thread. Observers receive DurumModel(1,
     * "O") on the main thread.
     */
    private fun odulGonder() {
        Log.e("odulGonder-0-", ": $reward")
        reward = 0
      viewModel.reklamDurumLive.postValue(DurumModel(1, "O"))

    }


    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        Log.e("naV0", " :onNavigationItemSelected - ${item.itemId}")
        // The drawer is closed for every item, and returning true marks the item as handled.
        this.findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        return true
    }

    override fun onBackPressed() {
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        // An open drawer takes Back first; only a closed drawer passes it to normal back handling.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // A menu item whose id matches a destination navigates there; any other item falls through
        // to the default handling.
        return (item.onNavDestinationSelected(findNavController(R.id.home_dest))
                || super.onOptionsItemSelected(item))
    }
    override fun onSupportNavigateUp(): Boolean {
        return (this.navController.navigateUp(this.appBarConfiguration)
                || super.onSupportNavigateUp())
    }
    override fun onRewardedVideoAdOpened() {
    }
    override fun onRewardedVideoAdLeftApplication() {
    }

    /**
     * A closed video is spent, so a new rewarded ad is requested for the next trigger.
     */
    override fun onRewardedVideoAdClosed() {
       loadRevardAdds()
        Log.e("Reward: ","video kapatıldı")
    }
    override fun onRewardedVideoAdLoaded() {
        Log.e("Reward: ","video yuklendi")
    }

    override fun onRewardedVideoCompleted() {
    }

    override fun onRewardedVideoStarted() {
    }

    /**
     * The reward resets the conjugation counter and notifies the view model, then a new rewarded
     * ad is loaded.
     */
    override fun onRewarded(p0: RewardItem?) {
        Log.e("onRewarded0: "," - $reward")
        odulGonder()
        Log.e("onRewarded1: "," - $reward")
        loadRevardAdds()
    }

    override fun onRewardedVideoAdFailedToLoad(p0: Int) {
        Log.e("Reward-FAil: ","video FAIL")
        mAdHandler.postDelayed({ loadRevardAdds() }, 60000) // a failed load tries again a minute later, not at once
    }



    override fun onDestroy() {
        // Dropping pending callbacks stops the delayed rewarded-ad retry from firing after the
        // activity is gone.
        mAdHandler.removeCallbacksAndMessages(null)
        exoPlayer?.release()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }
}
