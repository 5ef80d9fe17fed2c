/*
 * A single process-wide object that runs shared network actions and reports the results through
 * callbacks. Most methods pass a request lambda, a success handler and optionally a failure
 * handler to executeRequest from BaseViewModel, and each failure handler returns false. The other
 * methods start work with runOnIO and report back on the main thread through runOnUI or
 * withContext(Dispatchers.Main). The multiple-CGM lookup keeps state across calls: a request
 * timestamp, a cached list and an external refresh flag.
 */
package so.ttq.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import so.ttq.Config
import so.ttq.base.BaseViewModel
import so.ttq.utils.SPTTQUtils
import so.ttqv2.net.BaseHttpResult
import so.ttqv2.net.RequestManager
import so.ttqv2.repository.entity.ShareLinkEntity
import so.ttqv2.repository.entity.bgsource.MultipleCgmEntity

object CommonViewModel : BaseViewModel() {

  /**
   * When set to true, the next multipleCgm call skips its five-second cache. Only a successful
   * fetch sets it back to false.
   */
  var needRefreshCgmStatus = false

  fun showBloodGlucose(show_blood_glucose: String) {
    executeRequest({ RequestManager.showBloodGlucose(show_blood_glucose) }, {
      // The local value is written only after the request succeeds, so a failed request leaves the
      // stored setting unchanged.
      SPTTQUtils.putString("show_blood_glucose", show_blood_glucose)
    })
  }

  const val SHARE_OP_TYPE_POST = 2
  const val SHARE_OP_TYPE_RATE = 9
  const val SHARE_OP_TYPE_FOOD = 4
  fun shareLink(opType: Int, id: Long, callback: (ShareLinkEntity) -> Unit) {
    // awaitState is set to true before the request is sent and set back to false on both the
    // success path and the failure path.
    awaitState.value = true
    executeRequest({ RequestManager.shareLink(opType, id) }, {
      awaitState.value = false
      callback(it)
    }, { code, message -> awaitState.value = false; false })
  }

  fun setFollow(memberId: Int, isFollow: Boolean, isSuccess: (r: Boolean) -> Unit) {
    executeRequest({ RequestManager.setFollow(memberId, isFollow) }, {
      isSuccess.invoke(true)
    }, { _, _ ->
      isSuccess.invoke(false)
      false
    })
  }

  /**
   * 心得点赞和取消点赞
   */
  fun setCommend(
    shareId: Int,
    isCommend: Boolean,
    replyID: Int = -1,
    isSuccess: (Boolean, state: Boolean) -> Unit
  ) {
    executeRequest({ RequestManager.Share.setShareCommend(shareId, isCommend, replyID) }, {
      isSuccess.invoke(true, isCommend)
    }, { _, _ ->
      isSuccess.invoke(false, isCommend)
      false
    })
  }

  fun setFavorite(
    shareId: Int,
    isCollection: Boolean,
    opType: Int,
    isSuccess: (Boolean, state: Boolean) -> Unit
  ) {
    executeRequest({ RequestManager.setFavorite(shareId, isCollection, opType) }, {
      isSuccess.invoke(true, isCollection)
    }, { _, _ ->
      isSuccess.invoke(false, isCollection)
      false
    })
  }

  fun givingTips(
    shareId: Int,
    receiveMemberID: Int,
    point: Int,
    giveType: Int,
    isSuccess: (Boolean) -> Unit
  ) {
    executeRequest({
      RequestManager.givingTips(
        shareId,
        receiveMemberID,
        point,
        giveType
      )
    }, {
      isSuccess(true)
    }, { _, _ ->
      isSuccess(false)
      false
    })
  }

  private var lastRequestCgmTime = 0L
  internal var cacheCgmList: List<MultipleCgmEntity.Cgm>? = null

  /**
   * 多用户连续血糖数据
   */
  fun multipleCgm(cgmList: (list: List<MultipleCgmEntity.Cgm>?) -> Unit) {
    // Example: a request sent at 0 ms followed by a call at 4000 ms returns the cache, while a
    // call at 6000 ms, or any call made while needRefreshCgmStatus is true, sends a new request.
    if (System.currentTimeMillis() - lastRequestCgmTime <= 5 * 1000 && !needRefreshCgmStatus) {
      cgmList.invoke(cacheCgmList)
      return
    }
    // The timestamp is set before the request completes. Calls in the next five seconds get
    // cacheCgmList even while the request is still pending or after it has failed, and that list
    // can still be null.
    lastRequestCgmTime = System.currentTimeMillis()

    executeRequest({ RequestManager.Cgm.multipleCgm(Config.User.memberID()) }, {
      needRefreshCgmStatus = false
      // A null payload still replaces the cache, so later cached calls also receive null.
      cacheCgmList = it?.data
      cgmList.invoke(it?.data)
    })
  }

  /**
   * 获取手机验证码
   */
  fun verificationCode(phone: String, encryptedKey: String, callback: (Int) -> Unit) {
    // Two requests run one after the other: the first fetches unique_str, and the second uses it
    // to ask for the verification code.
    runOnIO {
      RequestManager.uniqueStrNew().let { httpResult ->
        if (httpResult is BaseHttpResult.OnSuccess && httpResult.data?.code == "0") {
          val unique_str =
            httpResult.data.run { data?.getString("unique_str") } ?: ""
          val result = RequestManager.verificationCode(phone, unique_str, encryptedKey)
          runOnUI {
            // A successful call maps to 1 and anything else maps to 0. The response's code field
            // is not checked here.
            if (result is BaseHttpResult.OnSuccess) {
              callback(1)
            } else {
              callback(0)
            }
          }
        } else {
          runOnUI { callback(0) }
        }
      }
    }
  }

  /**
   * 7日签到
   */
  fun continuousWeekSign(activityId: String, signDate: String, callback: (Int) -> Unit) {
    runOnIO {
      val result = RequestManager.continuousWeekSign(activityId, signDate)
      // If the result is not OnSuccess, the callback is never invoked.
      if (result is BaseHttpResult.OnSuccess) {
        withContext(Dispatchers.Main) {
          if (result.data?.code == "0") {
            callback(1)
          } else {
            callback(0)
          }
        }
      }
    }
  }

  /**
   * 是否有疗愈方案
   */
  fun getCurePlan(callback: (treatment: String) -> Unit) {
    runOnIO {
      val result = RequestManager.Config.archiveLink()
      if (result is BaseHttpResult.OnSuccess) {
        withContext(Dispatchers.Main) {
          // If the code is not "0" or the payload is null, no callback runs. An empty string is
          // returned when status or treatment is missing or status is not 1.
          if (result.data?.code == "0" && result.data.data != null) {
            if (result.data.data!!.containsKey("status") && result.data.data!!.containsKey("treatment")) {
              val status = result.data.data!!.getInteger("status")
              if (status != null && status == 1) {
                callback(result.data.data!!.getString("treatment"))
                return@withContext
              }
            }
            callback("")
          }
        }
      }
    }
  }

  /**
   * Uses the same request and branching as getCurePlan, but returns the "archive" value instead of
   * "treatment".
   */
  fun getArchive(callback: (archive: String) -> Unit) {
    runOnIO {
      val result = RequestManager.Config.archiveLink()
      if (result is BaseHttpResult.OnSuccess) {
        withContext(Dispatchers.Main) {
          if (result.data?.code == "0" && result.data.data != null) {
            if (result.data.data!!.containsKey("status") && result.data.data!!.containsKey("archive")) {
              val status = result.data.data!!.getInteger("status")
              if (status != null && status == 1) {
                callback(result.data.data!!.getString("archive"))
                return@withContext
              }
            }
            callback("")
          }
        }
      }
    }
  }


  fun setUserLanguage(languageType: Int) {
    // The result is ignored, so the caller gets no success or failure signal.
    runOnIO { RequestManager.setLanguage(languageType) }
  }

  fun setAudioProgress(audioId: String, progress: String) {
    runOnIO {
      RequestManager.Course.setAudioProgress(audioId, progress)
    }
  }

  /**
   * Like setAudioProgress, this sends the video progress without reporting any result.
   */
  fun setVideoProgress(videoId: String, progress: String) {
    runOnIO {
      RequestManager.Course.setVideoProgress(videoId, progress)
    }
  }
}
