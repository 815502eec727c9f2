/*
 * Adds nothing of its own: an empty BaseActivity subclass that openHomeScreen starts.
 */
package com.alletec.player.activities

import base.BaseActivity

class HomeActivity : BaseActivity()
