/* Backend stand-in script (stubs/server/pages): what the shop pages share. api() calls the stand-in's RPC (/rest)
   as the app signs its calls: the member's app key and id from the app's bridge object mCall,
   sign = md5(appKey + memberId + timestamp); a guest's call goes unsigned. */
function md5(text) {
  var s = unescape(encodeURIComponent(text)), n = s.length, w = [], k = [], i, j;
  var r = [7, 12, 17, 22, 5, 9, 14, 20, 4, 11, 16, 23, 6, 10, 15, 21];
  for (i = 0; i < 64; i++) k[i] = Math.floor(Math.abs(Math.sin(i + 1)) * 4294967296) | 0;
  var words = ((n + 8) >> 6) * 16 + 16;
  for (i = 0; i < words; i++) w[i] = 0;
  for (i = 0; i < n; i++) w[i >> 2] |= s.charCodeAt(i) << ((i % 4) * 8);
  w[n >> 2] |= 0x80 << ((n % 4) * 8);
  w[words - 2] = n * 8;
  var h = [0x67452301, 0xefcdab89 | 0, 0x98badcfe | 0, 0x10325476];
  for (i = 0; i < words; i += 16) {
    var a = h[0], b = h[1], c = h[2], d = h[3];
    for (j = 0; j < 64; j++) {
      var q = j >> 4, f, g;
      if (q == 0) { f = (b & c) | (~b & d); g = j; }
      else if (q == 1) { f = (d & b) | (~d & c); g = (5 * j + 1) % 16; }
      else if (q == 2) { f = b ^ c ^ d; g = (3 * j + 5) % 16; }
      else { f = c ^ (b | ~d); g = (7 * j) % 16; }
      var x = (a + f + k[j] + w[i + g]) | 0, t = r[q * 4 + j % 4];
      a = d; d = c; c = b;
      b = (b + ((x << t) | (x >>> (32 - t)))) | 0;
    }
    h[0] = (h[0] + a) | 0; h[1] = (h[1] + b) | 0; h[2] = (h[2] + c) | 0; h[3] = (h[3] + d) | 0;
  }
  var out = '';
  for (i = 0; i < 16; i++) out += (((h[i >> 2] >>> ((i % 4) * 8)) & 255) | 256).toString(16).slice(1);
  return out;
}

function say(text) {
  document.getElementById('msg').textContent = text;
}

/** Calls the method with the parameters; done gets the answer when it succeeds, else its word is shown. */
function api(method, params, done) {
  var form = new URLSearchParams(params || {}), member = mCall.callMemberId(), time = String(Date.now());
  form.set('method', method);
  form.set('timestamp', time);
  if (member > 0) {
    form.set('appKey', mCall.callPrivateKey());
    form.set('sign', md5(mCall.callPrivateKey() + member + time));
  }
  fetch('/rest', {method: 'POST', body: form}).then(function (response) { return response.json(); }).then(function (answer) {
    if (answer.retCode == 1) done(answer); else say(answer.msg);
  });
}

/** A shop page's address, for the app's containers. */
function shopPage(path) {
  return location.origin + '/ttqShop/' + path;
}

/** Goods rows (goodsSearch's): a tap opens the app's goods detail, the button adds one of the first size to the cart. */
function goodsRows(list) {
  return list.map(function (g) {
    return '<li><img src="' + g.img_list[0].src + '" width="60" onclick="mCall.clickGoods(' + g.goods_id + ')">'
        + '<span onclick="mCall.clickGoods(' + g.goods_id + ')">' + g.name + ' ' + g.option + '</span> ¥' + g.price
        + ' <button onclick="addToCart(' + g.goods_id + ',' + g.goods_sku_id + ')">加入购物车</button></li>';
  }).join('');
}

function addToCart(goodsId, skuId) {
  if (mCall.callMemberId() <= 0) return mCall.AppLogin();
  api('getShopCartUrl', {type: 2, data: JSON.stringify([{goods_id: goodsId, goods_sku_id: skuId, quantity: 1}])}, function () {
    say('已加入购物车');
    cartCount();
  });
}

/** The member's cart count from the stand-in, told to the app (mCall.shopCart) and shown where the page has #count. */
function cartCount() {
  api('getShopCartCount', {}, function (answer) {
    mCall.shopCart(String(answer.data.count));
    var shown = document.getElementById('count');
    if (shown) shown.textContent = answer.data.count;
  });
}

/** Hands an order to the app's pay (its web screen's bridge): way 1 the currency, 2 WeChat, 3 Alipay; once paid the app calls the page's successPay(). */
function payOrder(way, order) {
  var json = JSON.stringify(order);
  if (way == 1) mCall.sugarPay(json); else if (way == 2) mCall.wechatPay(json); else mCall.aliPay(json);
}

/** A page of the member's own data: opened again signed as api() signs, for the stand-in to fill in the member's. */
function signedPage() {
  var member = mCall.callMemberId(), query = new URLSearchParams(location.search), time = String(Date.now());
  if (member <= 0 || query.has('sign')) return;
  query.set('appKey', mCall.callPrivateKey());
  query.set('timestamp', time);
  query.set('sign', md5(mCall.callPrivateKey() + member + time));
  location.replace('?' + query);
}

/* A shop page asks its web screen for the search, cart and menu buttons (1 + 2 + 4); the mall tab's bridge has none. */
if (mCall.showNav) mCall.showNav(7);
