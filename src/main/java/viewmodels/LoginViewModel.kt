/*
 * Holds login screen state as LiveData that only this class writes, with read-only views for
 * observers. Credentials go into the injected preferences, and whether a login ends in closeScreen
 * or loginSuccess depends on the "isFromPlaylist" value in the saved state.
 */
package viewmodels

import android.app.Activity
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class LoginViewModel(private val logins: SharedPreferences, private val state: SavedStateHandle) : ViewModel() {
    private val backPressResult = MutableLiveData<Int>()
    private val loginSuccess = MutableLiveData<Boolean>()
    private val closeScreen = MutableLiveData<Boolean>()
    /**
     * Set to 0 only when the saved state has no keys; otherwise it stays unset and observers get
     * nothing.
     */
    private val selectedLoginType = MutableLiveData<Int>().apply { if (state.keys().isEmpty()) value = 0 }

    fun backPressResult(): LiveData<Int> = backPressResult

    fun loginSuccess(): LiveData<Boolean> = loginSuccess

    fun closeScreen(): LiveData<Boolean> = closeScreen

    fun selectedLoginType(): LiveData<Int> = selectedLoginType

    fun onBackPress(activity: Activity) {
        // Publishes the number of stored login entries, for example 2 after two distinct logins.
        backPressResult.value = logins.all.size
    }

    fun login(type: Int, fields: List<String>) {
        // The key is type, server and username joined by spaces, and the password is the value:
        // type 0 with fields a, b, c stores "0 a b" -> "c". The same trio overwrites its entry,
        // and fewer than three fields throw.
        logins.edit().putString("$type ${fields[0]} ${fields[1]}", fields[2]).apply()
        // A missing flag counts as false and leads to loginSuccess.
        if (state.get<Boolean>("isFromPlaylist") == true) closeScreen.value = true else loginSuccess.value = true
    }
}
