/*
 * Provides Android helpers: once-per-second countdowns bound to an activity, fragment or lifecycle
 * scope, a throttle that drops calls arriving too soon after the last accepted one, and a status
 * bar height lookup from root window insets. The three countdown versions run the same flow
 * pipeline and differ only in the scope that launches it, so each stops when that lifecycle ends.
 */
package so.ttqv2.exts

import android.app.Activity
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

// Counts from time down to 0, one step per second, reporting each value to next.
fun AppCompatActivity.countDown(
    time: Int = 30,
    start: (CoroutineScope) -> Unit,
    next: (String) -> Unit,
    end: () -> Unit,
) {
    lifecycleScope.launch {
        flow {
            // Each value follows a one-second delay, so time = 30 emits 31 values: 30 after 1 s
            // and 0 after 31 s. A negative time emits nothing, but start and end still run.
            for (i in time downTo 0) {
                delay(1000)
                emit(i)
            }
        }.onStart {
            start(this@launch)
        }.onCompletion {
            // onCompletion also fires on cancellation or upstream error, so end runs when the
            // lifecycle ends early. catch sees only upstream errors, so exceptions thrown inside
            // next propagate.
            end()
        }.catch {
            Log.e("", it.message ?: "Unkown Error")
        }.collect {
            next(it.toString())
        }
    }
}

fun Fragment.countDown(
    time: Int = 30,
    start: (CoroutineScope) -> Unit,
    next: (String) -> Unit,
    end: () -> Unit,
) {
    lifecycleScope.launch {
        flow {
            for (i in time downTo 0) {
                delay(1000)
                emit(i)
            }
        }.onStart {
            start(this@launch)
        }.onCompletion {
            end()
        }.catch {
            Log.e("", it.message ?: "Unkown Error")
        }.collect {
            next(it.toString())
        }
    }
}

fun LifecycleCoroutineScope.countDown(
    time: Int = 30,
    start: (CoroutineScope) -> Unit,
    next: (String) -> Unit,
    end: () -> Unit,
) {
    launch {
        flow {
            for (i in time downTo 0) {
                delay(1000)
                emit(i)
            }
        }.onStart {
            start(this@launch)
        }.onCompletion {
            end()
        }.catch {
            Log.e("", it.message ?: "Unkown Error")
        }.collect {
            next(it.toString())
        }
    }
}

// Returns a wrapper that runs action at most once per intervalMillis.
fun rateLimit(intervalMillis: Long, action: () -> Unit): () -> Unit {
    // The returned closure captures this, so each wrapper keeps its own timestamp. Starting at 0
    // lets the first call run.
    var lastTime = 0L

    return {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastTime >= intervalMillis) {
            action()
            // Set only after action returns. With a 500 ms interval, calls at t, t+300 and t+600
            // run, skip and run.
            lastTime = currentTimeMillis
        }
    }
}

fun Activity.getStatusBarHeight(): Int {
    val rootInsets: WindowInsetsCompat? = ViewCompat.getRootWindowInsets(window.decorView)
    // Returns 0 when the decor view has no insets yet, such as before it is attached.
    return rootInsets?.getInsets(WindowInsetsCompat.Type.statusBars())?.top ?: 0
}
