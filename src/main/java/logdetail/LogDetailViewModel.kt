/*
 * Holds a flag that gates the sharing of log text. shareLogs runs only while the flag is true. It
 * sets the flag false, writes the content under a .txt file name through an activity extension,
 * then sets the flag true again.
 */
package logdetail

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bundle2.createLiveData
import kotlinx.coroutines.launch
import ob.iobyxmoadg
import ya.zoijcleaow_2

class LogDetailViewModel: ViewModel() {

    private val mutableIsLoading: MutableLiveData<Boolean> = createLiveData(true)
    val isLoading: LiveData<Boolean> = mutableIsLoading

    fun shareLogs(activity: Activity?, content: String, timestamp: Long, id: String, fileNamePrefix: String?) {
        // A call made while the flag is false is dropped. The flag starts true, so the first call
        // goes ahead.
        if (mutableIsLoading.value == true) {
            viewModelScope.launch {
                mutableIsLoading.postValue(false)
                if (activity != null) {
                    // Without an explicit name, the file is named by the configured log formatter
                    val file = (fileNamePrefix ?: zoijcleaow_2.iobyxmoadg().yggfygwlhe().gxszxtbevo()
                        .iobyxmoadg().invoke(timestamp, id)) + ".txt"
                    activity.iobyxmoadg(file, content)
                }
                mutableIsLoading.postValue(true)
            }
        }
    }
}
