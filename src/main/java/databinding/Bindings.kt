/*
 * View bindings written by hand. ActivityLoginBinding looks up its two views when it is built and
 * throws if either id is absent, while ActivityOnBoardingBinding holds only the root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.gruponexus.one.R

class ActivityLoginBinding(val root: View) {
    val fragmentLoginFrame: FrameLayout = root.findViewById(R.id.fragmentLoginFrame)!!
    val txtLegalMsg: TextView = root.findViewById(R.id.txtLegalMsg)!!

    companion object {
        /**
         * Inflating with a null parent drops the layout root's layout params until the view is
         * attached.
         */
        fun inflate(inflater: LayoutInflater) = ActivityLoginBinding(inflater.inflate(R.layout.activity_login, null))
    }
}

class ActivityOnBoardingBinding(val root: View)
