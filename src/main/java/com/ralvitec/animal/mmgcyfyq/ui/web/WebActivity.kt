/*
 * Shows one web page chosen by intent extras, with a top bar whose back arrow closes the screen.
 * initView reads the url and title extras, sets up the WebView and clears its stored state, then
 * calls initAgreementList. That method refreshes agreement addresses in the key-value store from
 * the network when the privacy or app key is empty. Whether it fetches, succeeds or fails, it ends
 * in reloadWebView, which picks the address to load. The chrome client fills the title bar from
 * the title extra, or from the page's own title when that extra is empty.
 */
package com.ralvitec.animal.mmgcyfyq.ui.web

import android.annotation.SuppressLint
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.ralvitec.animal.mmgcyfyq.R
import com.ralvitec.animal.mmgcyfyq.common.BaseActivity
import unnamed.ApiFactory
import unnamed.BarStyle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.MmkvStore.INSTANCE as MmkvStore

class WebActivity : BaseActivity() {

    private var pageTitle: String? = null
    private var url: String? = null
    private var type: Int = 0

    override fun getLayoutId(): Int = R.layout.activity_web

    @SuppressLint("JavascriptInterface")
    override fun initView() {
        BarStyle.DEFAULT.applyTo(this, findViewById<RelativeLayout>(R.id.rl_web_top))
        initTopBar()
        findViewById<ImageView>(R.id.iv_left_back).setOnClickListener {
            finish()
        }
        // Without extras, url stays null and reloadWebView loads the fallback page; pageTitle
        // stays null so the page's own title is shown.
        intent.extras?.let {
            url = it.getString("url", "")
            pageTitle = it.getString("title", "")
            type = it.getInt("type", 0)
        }
        val webSetting: WebSettings = findViewById<WebView>(R.id.web).settings
        webSetting.javaScriptEnabled = true
        findViewById<WebView>(R.id.web).webViewClient = webViewClient
        findViewById<WebView>(R.id.web).webChromeClient = webChromeClient
        webSetting.cacheMode = WebSettings.LOAD_NO_CACHE
        // Clearing runs before the first load, so each opening starts with no earlier cache, form
        // data, history or cookies; flush writes the cookie removal to storage.
        findViewById<WebView>(R.id.web).clearCache(true)
        findViewById<WebView>(R.id.web).clearFormData()
        findViewById<WebView>(R.id.web).clearHistory()
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()

        //支持双击缩放
        webSetting.setSupportZoom(true)
        //使用宽画面,适应大屏幕
        webSetting.useWideViewPort = true
        // 设置布局方式
        webSetting.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        // 设置是否显示缩放按钮,默认为false
        webSetting.displayZoomControls = true
        // 设置默认字体大小
        webSetting.defaultFontSize = 12
        initAgreementList()
    }

    override fun initData() {
    }

    val webChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            // The extra wins when set: with a title extra of "" and a page titled "Help", the bar
            // shows "Help".
            findViewById<TextView>(R.id.web_title).text =
                if (pageTitle.isNullOrEmpty()) title else pageTitle
        }
    }

    val webViewClient: WebViewClient = object : WebViewClient() {}

    private fun initAgreementList(){
        // A fetch happens only when one of these two keys is empty; the SDK and personal-data keys
        // are not checked, so they are refetched only alongside the first two.
        if (MmkvStore.getString("privacy_user_agreement").isNullOrEmpty() ||
            MmkvStore.getString("app_user_agreement").isNullOrEmpty()){
            // Runs on the main dispatcher, so reloadWebView touches the WebView from the main
            // thread.
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    val agreements = ApiFactory(1).create().fetchAgreementList()
                    agreements.run {
                        // A response with a code other than 200 stores nothing but still reaches
                        // reloadWebView.
                        if (code == 200){
                            data?.forEach {
                                // protocolType 1 fills the privacy key, 2 the app key, 3 the SDK list
                                // key and 4 the personal-data list key.
                                if (it.protocolType == 1){
                                    MmkvStore.put("privacy_user_agreement", it.protocolUrl)
                                }
                                if(it.protocolType == 2){
                                    MmkvStore.put("app_user_agreement", it.protocolUrl)
                                }
                                if(it.protocolType == 3){
                                    MmkvStore.put("sdk_list_agreement", it.protocolUrl)
                                }
                                if(it.protocolType == 4){
                                    MmkvStore.put("detailed_list_agreement", it.protocolUrl)
                                }
                            }

                        }
                    }
                    // Runs after the store is filled, so reloadWebView reads the fresh addresses.
                    reloadWebView()
                }catch (e:Exception){
                    // On any exception, such as a failed request, the page still loads, using
                    // whatever the store already holds.
                    reloadWebView()
                }
            }
        }
        else{
            reloadWebView()
        }
    }
    private fun reloadWebView(){
        // The url extra is either the fixed record-query address or one of the storage keys whose
        // stored value is the real address; any other value, including null, loads the fallback
        // page.
        when(url){
            "https://beian.miit.gov.cn/#/Integrated/recordQuery" -> {
                findViewById<WebView>(R.id.web)?.loadUrl(url!!)
            }
            "privacy_user_agreement","app_user_agreement","sdk_list_agreement","detailed_list_agreement" ->{
                // url is not null here because it matched a string literal.
                val key =url!!
                // The url extra names the store key; an empty stored address loads the fallback
                // page instead.
                findViewById<WebView>(R.id.web)?.loadUrl(
                    if (MmkvStore.getString(key)!!.isEmpty()) "https://error/" else MmkvStore.getString(
                        key
                    )!!)
            }
            else ->{
                findViewById<WebView>(R.id.web)?.loadUrl("https://error/")
            }
        }
    }

}
