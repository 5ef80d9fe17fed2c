/*
 * Shows the bound site in a WebView. The settings are applied first, then each non-null URL from
 * the shared NsViewModel is loaded, and a bridge object is exposed to page scripts under the name
 * "android". A null URL is left alone, because NsAty swaps this fragment out at that point.
 */
package so.ttq.ui.hardwares.ns;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.lifecycle.ViewModelProvider;

import so.ttq.databinding.HardwareFgmtNsControlBinding;
import so.ttq.v3.app.fragment.AppFragment;

public class NsControlFgmt extends AppFragment {
  private HardwareFgmtNsControlBinding _binding;
  private NsViewModel _viewModel;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    _binding = HardwareFgmtNsControlBinding.inflate(inflater, container, false);
    return _binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    _viewModel = new ViewModelProvider(requireActivity()).get(NsViewModel.class);

    WebSettings settings = _binding.webview.getSettings();
    // Lets media start without a tap and enables JavaScript, without which page scripts could not
    // reach the bridge.
    settings.setMediaPlaybackRequiresUserGesture(false);
    settings.setJavaScriptEnabled(true);
    settings.setUseWideViewPort(true);
    _binding.webview.setHorizontalScrollBarEnabled(false);
    _binding.webview.setVerticalScrollBarEnabled(false);
    // Local files may be opened, but file URLs may not read other files or reach other origins.
    settings.setAllowFileAccess(true);
    settings.setAllowFileAccessFromFileURLs(false);
    settings.setAllowUniversalAccessFromFileURLs(false);
    settings.setDomStorageEnabled(true);
    settings.setSupportZoom(true);
    // No-cache mode makes every load go to the network rather than reuse stored responses.
    settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    _viewModel.getNsUrl().observe(getViewLifecycleOwner(), url -> {
      if (url != null) {
        // Loading content
        _binding.webview.loadUrl(url);
      }
    });

    // bind js native
    NativeJsBridge bridge = new NativeJsBridge(_binding.webview, getContext());
    _binding.webview.addJavascriptInterface(bridge, "android");
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Drops cached content and blanks the page when the fragment goes away.
    _binding.webview.clearCache(true);
    _binding.webview.loadUrl("");
  }

  class NativeJsBridge {
    private WebView webView;
    private Context context;

    public NativeJsBridge(WebView webView, Context context) {
      this.webView = webView;
      this.context = context;
    }
  }

}
