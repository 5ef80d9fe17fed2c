// Stand-in for the Tencent X5 (TBS) class com.tencent.smtt.sdk.WebSettings: the settings of an X5 WebView.
// Here the X5 WebView is the system WebView, so every setting is handed on to the system WebView's own settings.
package com.tencent.smtt.sdk;

/**
 * Unlike the X5 class, this stub is itself an android.webkit.WebSettings, so it can be passed
 * wherever the system type is expected.
 */
public class WebSettings extends android.webkit.WebSettings {

    /**
     * The system WebView's own settings object; the wrapper holds no value of its own, so a
     * setting made through it is also visible through the system settings.
     */
    private final android.webkit.WebSettings s;

    WebSettings(android.webkit.WebSettings settings) {
        s = settings;
    }

    @Override public void setNavDump(boolean p) { s.setNavDump(p); }
    @Override public boolean getNavDump() { return s.getNavDump(); }
    @Override public void setSupportZoom(boolean p) { s.setSupportZoom(p); }
    @Override public boolean supportZoom() { return s.supportZoom(); }
    @Override public void setMediaPlaybackRequiresUserGesture(boolean p) { s.setMediaPlaybackRequiresUserGesture(p); }
    @Override public boolean getMediaPlaybackRequiresUserGesture() { return s.getMediaPlaybackRequiresUserGesture(); }
    @Override public void setBuiltInZoomControls(boolean p) { s.setBuiltInZoomControls(p); }
    @Override public boolean getBuiltInZoomControls() { return s.getBuiltInZoomControls(); }
    @Override public void setDisplayZoomControls(boolean p) { s.setDisplayZoomControls(p); }
    @Override public boolean getDisplayZoomControls() { return s.getDisplayZoomControls(); }
    @Override public void setAllowFileAccess(boolean p) { s.setAllowFileAccess(p); }
    @Override public boolean getAllowFileAccess() { return s.getAllowFileAccess(); }
    @Override public void setAllowContentAccess(boolean p) { s.setAllowContentAccess(p); }
    @Override public boolean getAllowContentAccess() { return s.getAllowContentAccess(); }
    @Override public void setLoadWithOverviewMode(boolean p) { s.setLoadWithOverviewMode(p); }
    @Override public boolean getLoadWithOverviewMode() { return s.getLoadWithOverviewMode(); }
    @Override public void setEnableSmoothTransition(boolean p) { s.setEnableSmoothTransition(p); }
    @Override public boolean enableSmoothTransition() { return s.enableSmoothTransition(); }
    @Override public void setUseWebViewBackgroundForOverscrollBackground(boolean p) { s.setUseWebViewBackgroundForOverscrollBackground(p); }
    @Override public boolean getUseWebViewBackgroundForOverscrollBackground() { return s.getUseWebViewBackgroundForOverscrollBackground(); }
    @Override public void setSaveFormData(boolean p) { s.setSaveFormData(p); }
    @Override public boolean getSaveFormData() { return s.getSaveFormData(); }
    @Override public void setSavePassword(boolean p) { s.setSavePassword(p); }
    @Override public boolean getSavePassword() { return s.getSavePassword(); }
    @Override public void setTextZoom(int p) { s.setTextZoom(p); }
    @Override public int getTextZoom() { return s.getTextZoom(); }
    @Override public void setAcceptThirdPartyCookies(boolean p) { s.setAcceptThirdPartyCookies(p); }
    @Override public boolean getAcceptThirdPartyCookies() { return s.getAcceptThirdPartyCookies(); }
    /**
     * ZoomDensity, LayoutAlgorithm, PluginState and RenderPriority here are the enums inherited
     * from android.webkit.WebSettings, not separate X5 enums, so a caller writing
     * WebSettings.LayoutAlgorithm gets the system values.
     */
    @Override public void setDefaultZoom(ZoomDensity p) { s.setDefaultZoom(p); }
    @Override public ZoomDensity getDefaultZoom() { return s.getDefaultZoom(); }
    @Override public void setLightTouchEnabled(boolean p) { s.setLightTouchEnabled(p); }
    @Override public boolean getLightTouchEnabled() { return s.getLightTouchEnabled(); }
    @Override public void setUserAgent(int p) { s.setUserAgent(p); }
    @Override public int getUserAgent() { return s.getUserAgent(); }
    @Override public void setUseWideViewPort(boolean p) { s.setUseWideViewPort(p); }
    @Override public boolean getUseWideViewPort() { return s.getUseWideViewPort(); }
    @Override public void setSupportMultipleWindows(boolean p) { s.setSupportMultipleWindows(p); }
    @Override public boolean supportMultipleWindows() { return s.supportMultipleWindows(); }
    @Override public void setLayoutAlgorithm(LayoutAlgorithm p) { s.setLayoutAlgorithm(p); }
    @Override public LayoutAlgorithm getLayoutAlgorithm() { return s.getLayoutAlgorithm(); }
    @Override public void setStandardFontFamily(String p) { s.setStandardFontFamily(p); }
    @Override public String getStandardFontFamily() { return s.getStandardFontFamily(); }
    @Override public void setFixedFontFamily(String p) { s.setFixedFontFamily(p); }
    @Override public String getFixedFontFamily() { return s.getFixedFontFamily(); }
    @Override public void setSansSerifFontFamily(String p) { s.setSansSerifFontFamily(p); }
    @Override public String getSansSerifFontFamily() { return s.getSansSerifFontFamily(); }
    @Override public void setSerifFontFamily(String p) { s.setSerifFontFamily(p); }
    @Override public String getSerifFontFamily() { return s.getSerifFontFamily(); }
    @Override public void setCursiveFontFamily(String p) { s.setCursiveFontFamily(p); }
    @Override public String getCursiveFontFamily() { return s.getCursiveFontFamily(); }
    @Override public void setFantasyFontFamily(String p) { s.setFantasyFontFamily(p); }
    @Override public String getFantasyFontFamily() { return s.getFantasyFontFamily(); }
    @Override public void setMinimumFontSize(int p) { s.setMinimumFontSize(p); }
    @Override public int getMinimumFontSize() { return s.getMinimumFontSize(); }
    @Override public void setMinimumLogicalFontSize(int p) { s.setMinimumLogicalFontSize(p); }
    @Override public int getMinimumLogicalFontSize() { return s.getMinimumLogicalFontSize(); }
    @Override public void setDefaultFontSize(int p) { s.setDefaultFontSize(p); }
    @Override public int getDefaultFontSize() { return s.getDefaultFontSize(); }
    @Override public void setDefaultFixedFontSize(int p) { s.setDefaultFixedFontSize(p); }
    @Override public int getDefaultFixedFontSize() { return s.getDefaultFixedFontSize(); }
    @Override public void setLoadsImagesAutomatically(boolean p) { s.setLoadsImagesAutomatically(p); }
    @Override public boolean getLoadsImagesAutomatically() { return s.getLoadsImagesAutomatically(); }
    @Override public void setBlockNetworkImage(boolean p) { s.setBlockNetworkImage(p); }
    @Override public boolean getBlockNetworkImage() { return s.getBlockNetworkImage(); }
    @Override public void setBlockNetworkLoads(boolean p) { s.setBlockNetworkLoads(p); }
    @Override public boolean getBlockNetworkLoads() { return s.getBlockNetworkLoads(); }
    @Override public void setJavaScriptEnabled(boolean p) { s.setJavaScriptEnabled(p); }
    @Override public void setAllowUniversalAccessFromFileURLs(boolean p) { s.setAllowUniversalAccessFromFileURLs(p); }
    @Override public void setAllowFileAccessFromFileURLs(boolean p) { s.setAllowFileAccessFromFileURLs(p); }
    @Override public void setPluginsEnabled(boolean p) { s.setPluginsEnabled(p); }
    @Override public void setPluginState(PluginState p) { s.setPluginState(p); }
    @Override public void setDatabasePath(String p) { s.setDatabasePath(p); }
    @Override public void setGeolocationDatabasePath(String p) { s.setGeolocationDatabasePath(p); }
    @Override public void setDatabaseEnabled(boolean p) { s.setDatabaseEnabled(p); }
    @Override public void setDomStorageEnabled(boolean p) { s.setDomStorageEnabled(p); }
    @Override public boolean getDomStorageEnabled() { return s.getDomStorageEnabled(); }
    @Override public String getDatabasePath() { return s.getDatabasePath(); }
    @Override public boolean getDatabaseEnabled() { return s.getDatabaseEnabled(); }
    @Override public void setGeolocationEnabled(boolean p) { s.setGeolocationEnabled(p); }
    @Override public boolean getJavaScriptEnabled() { return s.getJavaScriptEnabled(); }
    @Override public boolean getAllowUniversalAccessFromFileURLs() { return s.getAllowUniversalAccessFromFileURLs(); }
    @Override public boolean getAllowFileAccessFromFileURLs() { return s.getAllowFileAccessFromFileURLs(); }
    @Override public boolean getPluginsEnabled() { return s.getPluginsEnabled(); }
    @Override public PluginState getPluginState() { return s.getPluginState(); }
    @Override public void setJavaScriptCanOpenWindowsAutomatically(boolean p) { s.setJavaScriptCanOpenWindowsAutomatically(p); }
    @Override public boolean getJavaScriptCanOpenWindowsAutomatically() { return s.getJavaScriptCanOpenWindowsAutomatically(); }
    @Override public void setDefaultTextEncodingName(String p) { s.setDefaultTextEncodingName(p); }
    @Override public String getDefaultTextEncodingName() { return s.getDefaultTextEncodingName(); }
    @Override public void setUserAgentString(String p) { s.setUserAgentString(p); }
    @Override public String getUserAgentString() { return s.getUserAgentString(); }
    @Override public void setNeedInitialFocus(boolean p) { s.setNeedInitialFocus(p); }
    @Override public void setRenderPriority(RenderPriority p) { s.setRenderPriority(p); }
    @Override public void setCacheMode(int p) { s.setCacheMode(p); }
    @Override public int getCacheMode() { return s.getCacheMode(); }
    @Override public void setMixedContentMode(int p) { s.setMixedContentMode(p); }
    @Override public int getMixedContentMode() { return s.getMixedContentMode(); }
    @Override public void setVideoOverlayForEmbeddedEncryptedVideoEnabled(boolean p) { s.setVideoOverlayForEmbeddedEncryptedVideoEnabled(p); }
    @Override public boolean getVideoOverlayForEmbeddedEncryptedVideoEnabled() { return s.getVideoOverlayForEmbeddedEncryptedVideoEnabled(); }
    @Override public void setOffscreenPreRaster(boolean p) { s.setOffscreenPreRaster(p); }
    @Override public boolean getOffscreenPreRaster() { return s.getOffscreenPreRaster(); }
    @Override public void setSafeBrowsingEnabled(boolean p) { s.setSafeBrowsingEnabled(p); }
    @Override public boolean getSafeBrowsingEnabled() { return s.getSafeBrowsingEnabled(); }
    @Override public void setDisabledActionModeMenuItems(int p) { s.setDisabledActionModeMenuItems(p); }
    @Override public int getDisabledActionModeMenuItems() { return s.getDisabledActionModeMenuItems(); }
}
