/*
 * Asks RequestManager for the cart count and posts the result to shopCartCountLive.
 */
package so.ttq.ui.fgmts

import androidx.lifecycle.MutableLiveData
import so.ttq.base.BaseViewModel
import so.ttqv2.net.RequestManager
import so.ttqv2.repository.entity.GetShopCartCountEntity

class ShoppingViewModel : BaseViewModel() {
	val shopCartCountLive = MutableLiveData<Int>()
	
	fun getShopCartCount() {
		executeRequest({
			RequestManager.getShopCartCount()
		}) {
			// Any null along the chain posts 0 instead of null.
			shopCartCountLive.value = it?.data?.count ?: 0
		}
	}
}
