// Stand-in for databinding-runtime's DataBindingUtil, which no reachable registry serves.
package androidx.databinding

import android.app.Activity
import android.view.View
import android.view.ViewGroup

object DataBindingUtil {
    inline fun <reified T> setContentView(activity: Activity, layoutId: Int): T {
        activity.setContentView(layoutId)
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        // Builds any T through a View constructor; the library's version requires a
        // ViewDataBinding.
        return T::class.java.getConstructor(View::class.java).newInstance(root)
    }
}
