/*
 * Creates each inflated view itself and passes it with its XML attributes to the abstract
 * viewAttrs, so a subclass sees every view this factory makes. An AppCompatActivity's delegate is
 * asked first. When there is no delegate or it returns null, a fully qualified name is created as
 * given, and a bare name is tried under each framework package prefix in turn.
 */
package so.ttqv2.skin

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * Layout inflater factory that creates each view as the activity would (AppCompat widgets for an
 * AppCompatActivity, framework classes otherwise) and then hands it with its XML attributes to
 * [viewAttrs].
 */
abstract class SkinCreateView(private val activity: Activity) : LayoutInflater.Factory2 {

    abstract fun viewAttrs(context: Context, view: View, name: String?, attrs: AttributeSet?)

    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        val view = (activity as? AppCompatActivity)?.delegate?.createView(parent, name, context, attrs)
            ?: createFrameworkView(name, context, attrs)
        // A null view is returned as it is, and the inflater then creates the view by its own
        // means; viewAttrs only sees views made here.
        if (view != null) {
            viewAttrs(context, view, name, attrs)
        }
        return view
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        return onCreateView(null, name, context, attrs)
    }

    private fun createFrameworkView(name: String, context: Context, attrs: AttributeSet): View? {
        val inflater = LayoutInflater.from(context)
        if (name.contains('.')) {
            return try {
                inflater.createView(name, null, attrs)
            } catch (e: ClassNotFoundException) {
                null
            } catch (e: InflateException) {
                null
            }
        }
        // For "TextView", android.widget.TextView is tried first. A class missing under one prefix
        // is caught and the next prefix is tried; after the last prefix the result is null.
        for (prefix in PREFIXES) {
            try {
                return inflater.createView(name, prefix, attrs) ?: continue
            } catch (e: ClassNotFoundException) {
            } catch (e: InflateException) {
            }
        }
        return null
    }

    companion object {
        private val PREFIXES = arrayOf("android.widget.", "android.view.", "android.webkit.")
    }
}
