/*
 * Shows a login screen that hosts one login fragment in fragmentLoginFrame and sends the user on
 * once the view model reports an outcome. The first fragment is chosen from the intent extras in
 * onCreate. Later fragments come from the view model's selectedLoginType stream. Back presses go
 * to the view model, and its backPressResult, loginSuccess and closeScreen streams decide whether
 * to open the home screen, confirm exit or just finish. onCreate must run readIntentExtras before
 * observeViewModel so the initial fragment is loaded first.
 */
package com.alletec.player.activities

import android.os.Bundle
import base.BaseActivity
import com.gruponexus.one.R
import com.alletec.player.fragments.DnsCodeLoginFragment
import com.alletec.player.fragments.OneStreamLoginFragment
import com.alletec.player.fragments.XstreamLoginFragment
import databinding.ActivityLoginBinding
import dialogs.CustomDialog
import navigation.openHomeScreen
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodels.LoginViewModel

class LoginActivity : BaseActivity(), android.view.View.OnClickListener {
    /**
     * Read from the "loginType" extra: 10 picks DnsCodeLoginFragment, and any other value,
     * including the default 0 when the extra is missing, picks OneStreamLoginFragment.
     */
    private var loginType: Int = 0
    /**
     * Holds the fragment last handed to loadFragment; it is replaced both by readIntentExtras and
     * by the selectedLoginType observer.
     */
    private var currentFragment: androidx.fragment.app.Fragment? = null
    /**
     * Set only from the "isFromPlaylist" extra, so it stays false when that extra is missing.
     */
    private var fromPlaylist: Boolean = false
    /**
     * Passed as the second argument to every openHomeScreen call in this class.
     */
    private var homeFlag = false

    lateinit var binding: ActivityLoginBinding

    private val viewModel: LoginViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before setRootView and before showLegalMessage reads
        // txtLegalMsg.
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setRootView(binding.root)

        binding.root.viewTreeObserver.addOnGlobalFocusChangeListener { oldFocus, newFocus ->
        }

        binding.fragmentLoginFrame.visibility = android.view.View.VISIBLE

        registerReceiver()

        if (settings().isAutoLoginEnabled()) setupAutoLogin()

        showLegalMessage(binding.txtLegalMsg)

        readIntentExtras()
        setupViews()
        observeViewModel()
    }

    override fun onKeyDown(keyCode: Int, event: android.view.KeyEvent?): Boolean {
        when {
            event?.action == android.view.KeyEvent.ACTION_DOWN -> return super.onKeyDown(keyCode, event)
            else -> return super.onKeyDown(keyCode, event)
        }
    }

    private fun readIntentExtras() {
        // With no extras at all, no fragment is loaded here, and the frame waits for
        // selectedLoginType to emit.
        intent.extras?.let {

            if (it.containsKey("isFromPlaylist"))
                fromPlaylist = it.getBoolean("isFromPlaylist")
            if (it.containsKey("loginType"))
                loginType = it.getInt("loginType")
            currentFragment = if (loginType == 10)
                DnsCodeLoginFragment.newInstance()
            else
                OneStreamLoginFragment.newInstance()

            currentFragment?.run {
                loadFragment(this, R.id.fragmentLoginFrame)
            }
        }
    }

    private fun setupViews() {

    }

    private fun observeViewModel() {

        // A value of 0 or less asks for confirmation: "yes" opens home and finishes, and "no" only
        // closes the dialog. Any positive value leaves at once.
        viewModel.backPressResult().observe(this) {
            when {
                it <= 0 -> {
                    CustomDialog.Builder()
                        .setTitle(resources.getString(R.string.exit))
                        .setMessage(resources.getString(R.string.exit_msg))
                        .setPositiveButton(resources.getString(R.string.yes)) {
                            openHomeScreen(false, homeFlag)
                            finish()
                        }.setNegativeButton(resources.getString(R.string.no)) { }.show(this)
                }
                else -> {
                    openHomeScreen(false, homeFlag)
                    finish()
                }
            }
        }

        viewModel.loginSuccess().observe(this) {
            if (it != null && it) {
                openHomeScreen(false, homeFlag)
                finish()
            }
        }

        // Unlike loginSuccess, this finishes without opening the home screen.
        viewModel.closeScreen().observe(this) {
            if (it != null && it)
                finish()
        }

        // Null is ignored, 0 loads the Xstream fragment, and any other value loads OneStream.
        viewModel.selectedLoginType().observe(this) {
            it?.run {
                when {
                    it == 0 -> {
                        currentFragment = XstreamLoginFragment.newInstance()
                        loadFragment(currentFragment!!, R.id.fragmentLoginFrame)
                    }
                    else -> {
                        currentFragment = OneStreamLoginFragment.newInstance()
                        loadFragment(currentFragment!!, R.id.fragmentLoginFrame)
                    }
                }
            }
        }
    }


    private fun setupAutoLogin() {
    }

    /**
     * super is not called, so the view model alone decides, and its answer comes back through
     * backPressResult.
     */
    override fun onBackPressed() {
        viewModel.onBackPress(this)
    }

    override fun onClick(view: android.view.View?) {

    }
}
