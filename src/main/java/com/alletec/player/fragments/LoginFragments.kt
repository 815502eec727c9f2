/*
 * Three login forms share one layout and differ only in the type number they send to the
 * LoginViewModel shared with their activity. On click, the server, username and password texts are
 * read in that order and passed on as a list.
 */
package com.alletec.player.fragments

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.gruponexus.one.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import viewmodels.LoginViewModel

/**
 * Subclasses have no-arg constructors, which the fragment manager needs to recreate them; this
 * base class has none.
 */
open class LoginFormFragment(private val type: Int) : Fragment(R.layout.fragment_login) {
    /**
     * activityViewModel returns the host activity's instance, so sibling fragments and the
     * activity share one model.
     */
    private val viewModel: LoginViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This order fixes indices 0, 1 and 2, which login relies on; a missing id throws here.
        val fields = listOf(R.id.etServer, R.id.etUsername, R.id.etPassword).map { view.findViewById<EditText>(it)!! }
        view.findViewById<View>(R.id.btnLogin)!!.setOnClickListener {
            // Texts are read at click time, not when the view is created.
            viewModel.login(type, fields.map { it.text.toString() })
        }
    }
}

class XstreamLoginFragment : LoginFormFragment(0) {
    companion object { fun newInstance() = XstreamLoginFragment() }
}

class OneStreamLoginFragment : LoginFormFragment(1) {
    companion object { fun newInstance() = OneStreamLoginFragment() }
}

class DnsCodeLoginFragment : LoginFormFragment(10) {
    companion object { fun newInstance() = DnsCodeLoginFragment() }
}
