/*
 * Gives activities shared helpers: setting the content view, reading the private "settings"
 * preferences, swapping fragments and showing the legal text. It also offers an optional
 * connectivity receiver that shows a toast when connectivity is lost. The receiver exists only
 * after registerReceiver() is called, and onDestroy unregisters it, so subclasses that never call
 * it register nothing.
 */
package base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.gruponexus.one.R

open class BaseActivity : FragmentActivity() {
    /**
     * Null until registerReceiver() runs; onDestroy relies on that null to skip unregistering.
     */
    private var receiver: BroadcastReceiver? = null

    fun setRootView(view: View) = setContentView(view)

    fun settings(): SharedPreferences = getSharedPreferences("settings", MODE_PRIVATE)

    fun SharedPreferences.isAutoLoginEnabled() = getBoolean("auto_login", false)

    fun registerReceiver() {
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // A missing extra reads as false, so broadcasts that don't report lost
                // connectivity show no toast.
                if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false))
                    Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show()
            }
        }
        registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    fun showLegalMessage(textView: TextView) = textView.setText(R.string.legal_msg)

    /**
     * replace removes whatever fragment the container held, and commit only schedules the
     * transaction, so the fragment is not attached yet when this returns.
     */
    fun loadFragment(fragment: Fragment, containerId: Int) =
        supportFragmentManager.beginTransaction().replace(containerId, fragment).commit()

    override fun onDestroy() {
        receiver?.let { unregisterReceiver(it) }
        super.onDestroy()
    }
}
